Feature: Failures
Scenario: Wrong text
    Then see #name bob
Scenario: Crash
    When crash
Scenario: Still runs
    When type #name bob
    Then see #name bob
