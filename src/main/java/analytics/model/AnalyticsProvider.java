/*
 * Enumerates three analytics provider constants, one of which is named All.
 */
package analytics.model;

public enum AnalyticsProvider {
    NBA_RT("nba rt"),
    OMNITURE("omniture"),
    All("all");

    private AnalyticsProvider(String label) {
    }
}
