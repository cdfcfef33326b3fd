/*
 * Runs the engine registered as tacl through EngineTestKit against small annotated classes and
 * checks both the test events and the console text. Each run swaps System.out for a buffer, so the
 * report printed during execution can be asserted afterwards. The cases cover a passing example,
 * the report switched off, failures by TestExecutionException or another exception, a class
 * without runScenario, and a composed annotation.
 */
package io.synerix.junit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.platform.engine.discovery.DiscoverySelectors.selectClass;
import static org.junit.platform.testkit.engine.EventConditions.event;
import static org.junit.platform.testkit.engine.EventConditions.finishedSuccessfully;
import static org.junit.platform.testkit.engine.EventConditions.finishedWithFailure;
import static org.junit.platform.testkit.engine.EventConditions.test;
import static org.junit.platform.testkit.engine.TestExecutionResultConditions.instanceOf;

import example.LoginPage;
import example.LoginTest;
import io.synerix.core.Scenario;
import io.synerix.exception.TestExecutionException;
import io.synerix.report.ScenarioReport;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.junit.jupiter.api.Test;
import org.junit.platform.testkit.engine.EngineTestKit;
import org.junit.platform.testkit.engine.Events;

class TaclTestEngineTest {

    /**
     * JUnit Jupiter makes a new instance per test by default, so each test starts with an empty
     * buffer.
     */
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();

    private Events run(Class<?> testClass) {
        // System.out is restored in finally, so a failing run cannot leave later tests printing
        // into the buffer.
        PrintStream out = System.out;
        System.setOut(new PrintStream(console, true));
        try {
            return EngineTestKit.engine("tacl").selectors(selectClass(testClass)).execute().testEvents();
        } finally {
            System.setOut(out);
        }
    }

    @Test
    void runsTheExampleScenariosAndReportsThem() {
        run(LoginTest.class).assertStatistics(stats -> stats.started(2).succeeded(2));
        assertTrue(console.toString().contains("PASSED User signs in"), console.toString());
        assertTrue(console.toString().contains("Scenarios: 2, passed: 2, failed: 0"), console.toString());
    }

    @Test
    void consoleReportCanBeSwitchedOff() {
        // The property is cleared in finally so it does not switch off the report for the other
        // tests in the same JVM; nothing at all may be printed, not even the summary.
        System.setProperty("tacl.console.report", "false");
        try {
            run(LoginTest.class).assertStatistics(stats -> stats.succeeded(2));
        } finally {
            System.clearProperty("tacl.console.report");
        }
        assertEquals("", console.toString());
    }

    @Test
    void failedScenarioIsReportedAndTheNextStillRuns() {
        run(Failing.class).assertThatEvents().haveExactly(2, finishedWithFailure(instanceOf(TestExecutionException.class)))
                .haveExactly(1, event(test("Still runs"), finishedSuccessfully()));
        // #name shows null because no step typed into it, and LoginPage's see check compares
        // against the missing map entry.
        assertTrue(console.toString().contains("FAILED Wrong text: #name shows null, expected bob"), console.toString());
        assertTrue(console.toString().contains("Scenarios: 3, passed: 1, failed: 2"), console.toString());
    }

    @Test
    void otherExceptionFailsOnlyItsScenario() {
        // CrashingPage throws IllegalStateException in the Crash scenario, and the failure keeps
        // that type while the next scenario still passes.
        run(Crashing.class).assertThatEvents()
                .haveExactly(1, event(test("Crash"), finishedWithFailure(instanceOf(IllegalStateException.class))))
                .haveExactly(1, event(test("Still runs"), finishedSuccessfully()));
    }

    @Test
    void frameworkClassWithoutRunScenarioFailsEachScenario() {
        // Object has no runScenario, so each of the three scenarios fails with
        // NoSuchMethodException instead of the run stopping.
        run(NoRunScenario.class).assertThatEvents().haveExactly(3, finishedWithFailure(instanceOf(NoSuchMethodException.class)));
    }

    @Test
    void composedAnnotationIsDiscoveredAndRun() {
        run(Composed.class).assertStatistics(stats -> stats.started(3).succeeded(1).failed(2));
    }

    /**
     * RUNTIME retention lets the annotations on FailingSuite be found by reflection, so Composed
     * runs like Failing: three started, one passed, two failed.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @TaclTest(features = "src/test/resources/failing.feature")
    @TaclWith(LoginPage.class)
    @interface FailingSuite {
    }

    @FailingSuite
    static class Composed {
    }

    @TaclTest(features = "src/test/resources/failing.feature")
    @TaclWith(LoginPage.class)
    static class Failing {
    }

    @TaclTest(features = "src/test/resources/failing.feature")
    @TaclWith(CrashingPage.class)
    static class Crashing {
    }

    @TaclTest(features = "src/test/resources/failing.feature")
    @TaclWith(Object.class)
    static class NoRunScenario {
    }

    public static class CrashingPage extends LoginPage {
        @Override
        public ScenarioReport runScenario(Scenario scenario) {
            // Only a step that is exactly crash triggers the exception; every other scenario runs
            // as it does on LoginPage.
            if (scenario.getSteps().contains("crash")) {
                throw new IllegalStateException("crash");
            }
            return super.runScenario(scenario);
        }
    }
}
