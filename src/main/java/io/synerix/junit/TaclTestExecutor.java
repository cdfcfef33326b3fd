/*
 * Runs the descriptor tree built at discovery and collects reports along the way. execute recurses
 * from the engine node into each suite; a suite runs its features, each feature its scenarios, and
 * every container reports start and finish to the listener around its children. The framework
 * class is kept in a field set just before a suite runs and read by each scenario call, so a
 * suite's scenarios use that suite's @TaclWith class. Scenario results land in a feature report,
 * feature reports in a suite report, printed to the console when enabled.
 */
package io.synerix.junit;

import io.synerix.core.Scenario;
import io.synerix.core.TaclConfiguration;
import io.synerix.exception.TestExecutionException;
import io.synerix.report.FeatureReport;
import io.synerix.report.PrintConsole;
import io.synerix.report.ScenarioReport;
import io.synerix.report.SuiteReport;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.apiguardian.api.API;
import org.junit.platform.engine.ExecutionRequest;
import org.junit.platform.engine.TestDescriptor;
import org.junit.platform.engine.TestExecutionResult;
import org.junit.platform.engine.support.descriptor.EngineDescriptor;

@API(status = API.Status.EXPERIMENTAL)
final class TaclTestExecutor {

    private Class<?> frameworkClass;

    public void execute(ExecutionRequest request, TestDescriptor descriptor) {
        // Descriptors that are neither the engine node nor a suite are ignored here; lower levels
        // are driven by executeSuite and executeFeature.
        if(descriptor instanceof EngineDescriptor) {
            this.executeContainer(request, descriptor);
        }
        if(descriptor instanceof TaclSuiteDescriptor suiteDescriptor) {
            this.frameworkClass = suiteDescriptor.getFrameworkClass();
            this.executeSuite(request, suiteDescriptor);
        }
    }

    private void executeTest(ExecutionRequest request, TaclScenarioDescriptor testDescriptor, FeatureReport featureReport) {
        request.getEngineExecutionListener().executionStarted(testDescriptor);
        TestExecutionResult result = this.executeScenario(testDescriptor, featureReport);
        request.getEngineExecutionListener().executionFinished(testDescriptor, result);
    }

    private TestExecutionResult executeScenario(TaclScenarioDescriptor testDescriptor, FeatureReport featureReport) {
        Scenario scenario = testDescriptor.getScenario();
        try {
            // getMethod matches the scenario's runtime class exactly, so the framework class needs
            // a public runScenario with that parameter type.
            Method testMethod = frameworkClass.getMethod("runScenario", scenario.getClass());
            // A new framework instance is made per scenario through its no-argument constructor,
            // and the returned value must be a ScenarioReport.
            ScenarioReport scenarioReport = (ScenarioReport) testMethod.invoke(this.frameworkClass.getDeclaredConstructor().newInstance(), scenario);
            featureReport.getScenarioReport().add(scenarioReport);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            return TestExecutionResult.failed(e);
        } catch (InvocationTargetException e){
            // A TestExecutionException carries its scenario report, so the failure still lands in
            // the feature report; any other cause fails the scenario without a report.
            if (e.getCause() instanceof TestExecutionException testExecutionException) {
                featureReport.getScenarioReport().add(testExecutionException.getScenarioReport());
            }
            return TestExecutionResult.failed(e.getCause());
        } catch (InstantiationException e) {
            // An instantiation failure is rethrown rather than returned, so executionFinished is
            // not called for this scenario.
            throw new TestExecutionException(e);
        }
        return TestExecutionResult.successful();
    }

    private void executeContainer(ExecutionRequest request, TestDescriptor containerDescriptor) {
        request.getEngineExecutionListener().executionStarted(containerDescriptor);
        containerDescriptor.getChildren().forEach(child -> execute(request, child));
        // Containers always finish as successful; failures show only on scenario nodes.
        request.getEngineExecutionListener().executionFinished(containerDescriptor, TestExecutionResult.successful());
    }

    private void executeSuite(ExecutionRequest request, TaclSuiteDescriptor suiteDescriptor) {
        SuiteReport suiteReport = SuiteReport.builder().featureReport(new ArrayList<>()).build();
        request.getEngineExecutionListener().executionStarted(suiteDescriptor);
        for (TestDescriptor featureDescriptor : suiteDescriptor.getChildren()){
            // The cast holds because suite nodes hold only feature nodes.
            FeatureReport featureReport = executeFeature(request, (TaclFeatureDescriptor) featureDescriptor);
            suiteReport.getFeatureReport().add(featureReport);
        }
        request.getEngineExecutionListener().executionFinished(suiteDescriptor, TestExecutionResult.successful());
        // The report is printed after the listener hears the suite finish.
        if (TaclConfiguration.isConsoleReportEnabled()){
            PrintConsole.printConsoleReport(suiteReport);
        }
    }

    private FeatureReport executeFeature(ExecutionRequest request, TaclFeatureDescriptor featureDescriptor) {
        FeatureReport featureReport = FeatureReport.builder()
                .name(featureDescriptor.getDisplayName())
                .scenarioReport(new ArrayList<>())
                .build();
        request.getEngineExecutionListener().executionStarted(featureDescriptor);
        featureDescriptor.getChildren()
                .forEach(child -> executeTest(request, (TaclScenarioDescriptor) child, featureReport));
        request.getEngineExecutionListener().executionFinished(featureDescriptor, TestExecutionResult.successful());
        return featureReport;
    }
}
