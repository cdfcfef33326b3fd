package io.synerix.report;

import lombok.Builder;
import lombok.Getter;
import org.apiguardian.api.API;

@Builder
@Getter
@API(status = API.Status.EXPERIMENTAL)
public class ScenarioReport {
    private final String name;
    private final boolean passed;
    // Why the scenario failed; null when it passed.
    private final String error;
}
