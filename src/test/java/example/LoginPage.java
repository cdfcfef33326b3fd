package example;

import io.synerix.core.Scenario;
import io.synerix.exception.TestExecutionException;
import io.synerix.report.ScenarioReport;

import java.util.HashMap;
import java.util.Map;

/**
 * The example's framework class. It plays the page under test: a map of locator to text, where
 * "type <locator> <text>" sets a locator's text and "see <locator> <text>" checks it.
 */
public class LoginPage {

    private final Map<String, String> page = new HashMap<>();

    public ScenarioReport runScenario(Scenario scenario) {
        for (String step : scenario.getSteps()) {
            String[] words = step.split(" ", 3);
            String text = words.length > 2 ? words[2] : "";
            if (words[0].equals("type")) {
                page.put(words[1], text);
            } else if (!words[0].equals("see")) {
                throw failed(scenario, "unknown action: " + step);
            } else if (!text.equals(page.get(words[1]))) {
                throw failed(scenario, words[1] + " shows " + page.get(words[1]) + ", expected " + text);
            }
        }
        return ScenarioReport.builder().name(scenario.getName()).passed(true).build();
    }

    private static TestExecutionException failed(Scenario scenario, String error) {
        return new TestExecutionException(error, ScenarioReport.builder().name(scenario.getName()).passed(false).error(error).build());
    }
}
