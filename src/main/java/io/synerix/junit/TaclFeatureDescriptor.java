/*
 * Builds the container node for one feature under a suite node, creating at construction one
 * scenario child per scenario, in the feature's own order.
 */
package io.synerix.junit;

import io.synerix.core.Feature;
import io.synerix.core.Scenario;

import org.apiguardian.api.API;
import org.junit.platform.engine.TestDescriptor;
import org.junit.platform.engine.support.descriptor.AbstractTestDescriptor;

@API(status = API.Status.EXPERIMENTAL)
final class TaclFeatureDescriptor extends AbstractTestDescriptor {

    private final Feature feature;
    private final Class<?> testClass;

    public TaclFeatureDescriptor(Class<?> testClass, TestDescriptor parent, Feature feature) {
        // The ID segment is the feature name, so two same-named features under one suite would
        // share an ID.
        super(parent.getUniqueId().append("feature", feature.getName()), feature.getName(), TaclFeatureSource.from(testClass));
        this.feature = feature;
        this.testClass = testClass;
        setParent(parent);
        addAllChildren();
    }

    private void addAllChildren() {
        for (Scenario scenario : feature.getScenarios()){
            addChild(new TaclScenarioDescriptor(testClass, this, scenario));
        }
    }

    @Override
    public Type getType() {
        return Type.CONTAINER;
    }
}
