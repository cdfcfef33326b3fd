package io.synerix.core;

import org.apiguardian.api.API;

@API(status = API.Status.EXPERIMENTAL)
public final class TaclConfiguration {

    private TaclConfiguration() {}

    /**
     * On unless the system property tacl.console.report is false.
     */
    public static boolean isConsoleReportEnabled() {
        return !"false".equals(System.getProperty("tacl.console.report"));
    }
}
