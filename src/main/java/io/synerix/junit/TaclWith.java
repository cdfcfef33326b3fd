/*
 * Names the framework class that runs each scenario; it needs a no-argument constructor and a
 * public runScenario method returning a ScenarioReport.
 */
package io.synerix.junit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.apiguardian.api.API;
import org.junit.platform.commons.annotation.Testable;

@Target({ ElementType.ANNOTATION_TYPE, ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
@Testable
@API(status = API.Status.EXPERIMENTAL)
public @interface TaclWith {
    Class<?> value();

}
