/*
 * Represents one scenario as a leaf test node under a feature node; the executor reads the
 * scenario back through getScenario to run it.
 */
package io.synerix.junit;

import io.synerix.core.Scenario;

import org.apiguardian.api.API;
import org.junit.platform.engine.TestDescriptor;
import org.junit.platform.engine.support.descriptor.AbstractTestDescriptor;

@API(status = API.Status.EXPERIMENTAL)
final class TaclScenarioDescriptor extends AbstractTestDescriptor {
    private final Scenario scenario;

    public TaclScenarioDescriptor(Class<?> testClass, TestDescriptor parent, Scenario scenario) {
        // As with features, the scenario name is the ID segment, and the source is built from the
        // test class.
        super(parent.getUniqueId().append("scenario", scenario.getName()), scenario.getName(), TaclFeatureSource.from(testClass));
        this.scenario = scenario;
        setParent(parent);
    }

    public Scenario getScenario() {
        return scenario;
    }

    @Override
    public Type getType() {
        return Type.TEST;
    }
}
