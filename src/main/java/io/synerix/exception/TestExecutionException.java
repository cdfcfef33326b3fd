/*
 * Signals a failed scenario and can carry that scenario's report for the executor to record.
 */
package io.synerix.exception;

import io.synerix.report.ScenarioReport;

import lombok.Getter;
import org.apiguardian.api.API;

@API(status = API.Status.EXPERIMENTAL)
public class TestExecutionException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    // The failed scenario's report, kept by the executor in its feature report.
    @Getter
    private final transient ScenarioReport scenarioReport;

    public TestExecutionException(Throwable cause) {
        super(cause);
        // Wraps another failure without a report, so callers of getScenarioReport must handle
        // null.
        this.scenarioReport = null;
    }

    public TestExecutionException(String message, ScenarioReport scenarioReport) {
        super(message);
        this.scenarioReport = scenarioReport;
    }
}
