/*
 * Stand-in for the Audience Network SDK, which is not served here: the members this app calls.
 * No ad is ever filled; each load reports "no fill" to its listener on the main looper.
 */
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {

    private final String placementId;
    private final LoadAdConfig<NativeAdListener> config = new LoadAdConfig<>();

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public LoadAdConfig<NativeAdListener> buildLoadAdConfig() {
        return config;
    }

    /**
     * Never fills, unlike the SDK.
     */
    public void loadAd() {
        config.noFill(this);
    }

    public String getAdHeadline() {
        return null;
    }
}
