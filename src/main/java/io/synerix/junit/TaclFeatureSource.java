/*
 * Supplies the test source given to feature and scenario nodes, built by from out of the test
 * class alone.
 */
package io.synerix.junit;

import org.apiguardian.api.API;
import org.junit.platform.engine.TestSource;

@API(status = API.Status.EXPERIMENTAL)
final class TaclFeatureSource implements TestSource {

    private static final long serialVersionUID = 1L;

    public TaclFeatureSource(String className, String fieldName) {}

    public static TaclFeatureSource from(Class<?> testClass) {
        return new TaclFeatureSource(testClass.getName(),
                testClass.getName());
    }
}
