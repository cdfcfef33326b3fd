# Run by example.LoginTest through example.LoginPage.
Feature: Login

Scenario: User signs in
    Given I sign in as alice
    Then see {greeting} Welcome, alice

Scenario: User signs out
    Given I sign in as alice
    When type {greeting} Goodbye
    Then see {greeting} Goodbye
    And see {username} alice
