/*
 * Stand-in for the Audience Network SDK, which is not served here: the members this app calls.
 * No ad is ever filled; each load reports "no fill" to its listener on the main looper.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {

    private final String placementId;
    private final LoadAdConfig<AdListener> config = new LoadAdConfig<>();

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public LoadAdConfig<AdListener> buildLoadAdConfig() {
        return config;
    }

    /**
     * Never fills, unlike the SDK.
     */
    public void loadAd() {
        config.noFill(this);
    }
}
