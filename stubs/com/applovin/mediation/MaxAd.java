// Stand-in for a filled AppLovin MAX ad: its unit id, its format, the network that filled it and a small revenue.
package com.applovin.mediation;

public class MaxAd {
    private final String adUnitId;
    private final MaxAdFormat format;

    public MaxAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public String getNetworkName() {
        return "Stand-in Network";
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    /**
     * Fixed here; the real MaxAd reports actual revenue.
     */
    public double getRevenue() {
        return 0.002;
    }
}
