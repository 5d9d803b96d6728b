/*
 * Stand-in for the Audience Network SDK, which is not served here: the members this app calls.
 * No ad is ever filled; each load reports "no fill" to its listener on the main looper.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private final String placementId;
    private final LoadAdConfig<InterstitialAdListener> config = new LoadAdConfig<>();

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public LoadAdConfig<InterstitialAdListener> buildLoadAdConfig() {
        return config;
    }

    public void loadAd() {
        config.noFill(this);
    }

    /**
     * Always false here; the SDK reports true once filled.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}
