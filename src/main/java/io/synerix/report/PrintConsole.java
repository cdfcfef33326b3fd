/*
 * Prints each feature name, then one PASSED or FAILED line per scenario with its error, and a
 * closing count over the whole suite.
 */
package io.synerix.report;

import org.apiguardian.api.API;

@API(status = API.Status.EXPERIMENTAL)
public final class PrintConsole {

    private PrintConsole() {}

    public static void printConsoleReport(SuiteReport suiteReport) {
        int scenarios = 0;
        int passed = 0;
        for (FeatureReport featureReport : suiteReport.getFeatureReport()) {
            System.out.println(featureReport.getName());
            for (ScenarioReport scenarioReport : featureReport.getScenarioReport()) {
                scenarios++;
                if (scenarioReport.isPassed()) {
                    passed++;
                    System.out.println("    PASSED " + scenarioReport.getName());
                } else {
                    System.out.println("    FAILED " + scenarioReport.getName() + ": " + scenarioReport.getError());
                }
            }
        }
        // Failed is derived rather than counted: with 3 scenarios and 1 passed, it prints
        // Scenarios: 3, passed: 1, failed: 2.
        System.out.println("Scenarios: " + scenarios + ", passed: " + passed + ", failed: " + (scenarios - passed));
    }
}
