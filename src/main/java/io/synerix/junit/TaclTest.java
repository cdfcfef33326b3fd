/*
 * Marks a class for this engine and names its feature, step and pom inputs; it may also sit on
 * another annotation, and @Testable lets IDEs offer to run it.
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
public @interface TaclTest {
    String[] features() default {};

    String[] steps() default {};

    String[] pom() default {};

}
