/*
 * Turns plain-text files into a Suite. Steps files fill a map of named step definitions, pom files
 * load element properties, and then feature files are read line by line. Each step loses a leading
 * Given, When, Then, And or But. If a definition has that name, the step expands to the
 * definition's lines. Every {name} placeholder is then replaced by that element's value.
 */
package io.synerix.core;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;

import lombok.Getter;
import org.apiguardian.api.API;

/**
 * Reads feature, steps and pom files, paths relative to the working directory, into a suite.
 */
@API(status = API.Status.EXPERIMENTAL)
public class Tacl {

    @Getter
    private final Suite suite = new Suite(new ArrayList<>());
    /**
     * Maps a step name to its lines. A later Step: line with the same name, in any file, replaces
     * the earlier one.
     */
    private final Map<String, List<String>> definitions = new HashMap<>();
    private final Properties elements = new Properties();

    public Tacl(List<String> features, List<String> steps, List<String> pom) {
        // Definitions and elements come first, so that every scenario step resolves as it is read.
        for (String path : steps) {
            // Lines before a file's first Step: line have no definition to join, so each steps
            // file must open with one.
            List<String> definition = null;
            for (String line : lines(path)) {
                if (line.startsWith("Step:")) {
                    definition = new ArrayList<>();
                    definitions.put(line.substring(5).trim(), definition);
                } else {
                    definition.add(line);
                }
            }
        }
        for (String path : pom) {
            try (Reader reader = Files.newBufferedReader(Path.of(path))) {
                // Keys read later overwrite the same keys from earlier pom files.
                elements.load(reader);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        features.forEach(this::readFeatures);
    }

    private void readFeatures(String path) {
        // Feature and scenario are tracked per file. A Scenario: line therefore needs an earlier
        // Feature: line in the same file, and a step needs an earlier Scenario: line.
        Feature feature = null;
        Scenario scenario = null;
        for (String line : lines(path)) {
            if (line.startsWith("Feature:")) {
                feature = new Feature(line.substring(8).trim(), new ArrayList<>());
                suite.getFeatures().add(feature);
            } else if (line.startsWith("Scenario:")) {
                scenario = new Scenario(line.substring(9).trim(), new ArrayList<>());
                feature.getScenarios().add(scenario);
            } else {
                String step = line.replaceFirst("^(Given|When|Then|And|But)\\s+", "");
                // Definition lines are used as written, keyword and all, and are not looked up
                // again, so definitions do not nest. An unknown step stands for itself.
                for (String resolved : definitions.getOrDefault(step, List.of(step))) {
                    for (String element : elements.stringPropertyNames()) {
                        // For example, with username=#username in a pom file, type {username}
                        // alice becomes type #username alice.
                        resolved = resolved.replace("{" + element + "}", elements.getProperty(element));
                    }
                    scenario.getSteps().add(resolved);
                }
            }
        }
    }

    // Trimmed lines, blank lines and # comments left out.
    private static List<String> lines(String path) {
        try {
            return Files.readAllLines(Path.of(path)).stream()
                    .map(String::trim)
                    .filter(line -> !line.isEmpty() && !line.startsWith("#"))
                    .collect(Collectors.toList());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
