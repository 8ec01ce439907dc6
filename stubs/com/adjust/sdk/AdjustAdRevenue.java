// Stand-in for the Adjust SDK (adjust-android, not served): an ad revenue record.
package com.adjust.sdk;

public class AdjustAdRevenue {
    public static final String SOURCE_ADMOB = "admob_sdk";

    final String source;
    Double revenue;
    String currency;

    public AdjustAdRevenue(String source) {
        this.source = source;
    }

    public void setRevenue(Double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    /**
     * Ignores the unit; the Adjust SDK stores it.
     */
    public void setAdRevenueUnit(String unit) {}
}
