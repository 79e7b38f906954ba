/*
 * Row model wrapping one ad unit so it can sit among other rows.
 */
package com.bralerix.data.model;

import ads.AdUnit;

public class NativeAdItem implements Item {
    private final AdUnit ad;

    public NativeAdItem(AdUnit ad) {
        this.ad = ad;
    }

    public AdUnit getAd() {
        return ad;
    }
}
