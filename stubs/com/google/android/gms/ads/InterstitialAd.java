// Stand-in for the mobile ads SDK's full-screen ad: no ad server here, so loading never
// completes; isLoaded() stays false, onAdLoaded() never fires and show() does nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
    private static final String TAG = "InterstitialAd";
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        Log.d(TAG, "loadAd " + adUnitId + ": no ad server, nothing will load");
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        Log.d(TAG, "show " + adUnitId + ": nothing loaded");
    }
}
