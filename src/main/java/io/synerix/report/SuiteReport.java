/*
 * Holds the feature reports of one run, which PrintConsole walks to print its summary.
 */
package io.synerix.report;

import java.util.List;

import lombok.Builder;
import lombok.Getter;
import org.apiguardian.api.API;

@Builder
@Getter
@API(status = API.Status.EXPERIMENTAL)
public class SuiteReport {
    private final List<FeatureReport> featureReport;
}
