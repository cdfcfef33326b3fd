/*
 * Declares the example login feature with its steps and pom files, run through LoginPage.
 */
package example;

import io.synerix.junit.TaclTest;
import io.synerix.junit.TaclWith;

@TaclTest(features = "src/test/resources/example/login.feature",
        steps = "src/test/resources/example/login.steps",
        pom = "src/test/resources/example/login.pom")
@TaclWith(LoginPage.class)
public class LoginTest {
}
