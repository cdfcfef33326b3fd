/*
 * Plugs the framework into the JUnit Platform: discovery turns each selected class carrying
 * @TaclTest into a suite subtree under one engine node, and execution hands the root to a fresh
 * executor, which walks that tree.
 */
package io.synerix.junit;

import org.apiguardian.api.API;
import org.junit.platform.commons.support.AnnotationSupport;
import org.junit.platform.engine.EngineDiscoveryRequest;
import org.junit.platform.engine.ExecutionRequest;
import org.junit.platform.engine.TestDescriptor;
import org.junit.platform.engine.TestEngine;
import org.junit.platform.engine.UniqueId;
import org.junit.platform.engine.discovery.ClassSelector;
import org.junit.platform.engine.support.descriptor.EngineDescriptor;

@API(status = API.Status.EXPERIMENTAL)
public final class TaclTestEngine implements TestEngine {

    public String getId() {
        // The platform uses this ID to root the unique IDs passed to discover.
        return "tacl";
    }

    /**
     * Looks for selected classes annotated with {@link TaclTest}.
     */
    public TestDescriptor discover(EngineDiscoveryRequest discoveryRequest, UniqueId uniqueId) {
        TestDescriptor engineDescriptor = new EngineDescriptor(uniqueId, "Tacl Test");
        // Only class selectors are considered; package, method and other selectors select nothing
        // here.
        discoveryRequest.getSelectorsByType(ClassSelector.class).forEach(selector -> {
            if (AnnotationSupport.isAnnotated(selector.getJavaClass(), TaclTest.class)) {
                engineDescriptor.addChild(new TaclSuiteDescriptor(selector.getJavaClass(), engineDescriptor));
            }
        });
        return engineDescriptor;
    }

    /**
     * Executes the discovered tests.
     */
    public void execute(ExecutionRequest request) {
        new TaclTestExecutor().execute(request, request.getRootTestDescriptor());
    }
}
