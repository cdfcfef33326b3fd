/*
 * Represents one annotated test class as the suite container directly under the engine node.
 * Construction reads the framework class from @TaclWith, then loads the features named by
 * @TaclTest through Tacl and adds a feature node for each, so the whole subtree exists once
 * discovery returns.
 */
package io.synerix.junit;

import io.synerix.core.Feature;
import io.synerix.core.Tacl;

import java.util.List;

import org.apiguardian.api.API;
import org.junit.platform.commons.support.AnnotationSupport;
import org.junit.platform.engine.TestDescriptor;
import org.junit.platform.engine.support.descriptor.AbstractTestDescriptor;
import org.junit.platform.engine.support.descriptor.ClassSource;

@API(status = API.Status.EXPERIMENTAL)
final class TaclSuiteDescriptor extends AbstractTestDescriptor {

    private final Class<?> testClass;
    Class<?> frameworkClass;

    public TaclSuiteDescriptor(Class<?> testClass, TestDescriptor parent) {
        super(parent.getUniqueId().append("class", testClass.getName()), testClass.getSimpleName(), ClassSource.from(testClass));
        this.testClass = testClass;
        // The test class must carry @TaclWith, directly or through a composed annotation; without it
        // construction throws NoSuchElementException.
        this.frameworkClass = AnnotationSupport.findAnnotation(testClass, TaclWith.class).get().value();
        setParent(parent);
        addAllChildren();
    }

    private void addAllChildren() {
        // get() is reached only for classes the engine already found annotated with @TaclTest;
        // empty arrays in it become empty lists.
        TaclTest taclTest = AnnotationSupport.findAnnotation(testClass, TaclTest.class).get();
        Tacl tacl = new Tacl(List.of(taclTest.features()), List.of(taclTest.steps()), List.of(taclTest.pom()));
        for (Feature testFeature : tacl.getSuite().getFeatures()){
            addChild(new TaclFeatureDescriptor(testClass, this, testFeature));
        }
    }

    @Override
    public Type getType() {
        return Type.CONTAINER;
    }


    /**
     * Read by the executor before it runs this suite's scenarios.
     */
    public Class<?> getFrameworkClass() {
        return frameworkClass;
    }
}
