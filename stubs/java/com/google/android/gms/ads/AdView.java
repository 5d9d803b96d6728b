/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: the members this app calls.
 * No ad is ever filled; each load reports "no fill" to its listener on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Never fills, unlike the SDK.
     */
    public void loadAd(AdRequest request) {
        AdRequest.noFill(listener);
    }
}
