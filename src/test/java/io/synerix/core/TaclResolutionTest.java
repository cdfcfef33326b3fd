/*
 * Checks that Tacl strips step keywords, expands step definitions and replaces element
 * placeholders, using the example login files.
 */
package io.synerix.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class TaclResolutionTest {

    @Test
    void resolvesDefinitionsAndElements() {
        String dir = "src/test/resources/example/";
        Tacl tacl = new Tacl(List.of(dir + "login.feature"), List.of(dir + "login.steps"), List.of(dir + "login.pom"));
        Feature feature = tacl.getSuite().getFeatures().get(0);
        assertEquals("Login", feature.getName());
        Scenario scenario = feature.getScenarios().get(1);
        assertEquals("User signs out", scenario.getName());
        // These are the second scenario's steps in order, with keywords gone, definitions expanded
        // in place and locators such as #username filled in.
        assertEquals(List.of("type #username alice", "type #password secret", "type .greeting Welcome, alice",
                "type .greeting Goodbye", "see .greeting Goodbye", "see #username alice"), scenario.getSteps());
    }
}
