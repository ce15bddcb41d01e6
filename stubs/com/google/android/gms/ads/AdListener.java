// Stand-in for the mobile ads SDK's ad listener: no ad server here, so the stand-in ads never
// call it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
