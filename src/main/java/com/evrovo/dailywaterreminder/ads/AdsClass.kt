package com.evrovo.dailywaterreminder.ads

import android.content.Context
import android.widget.RelativeLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd

class AdsClass {
    companion object {
        /**
         * Puts a banner of the given size into layout and starts loading it. The caller keeps the
         * returned view to pause, resume and destroy it.
         */
        fun loadAdmobBannerTo(context: Context, layout: RelativeLayout, adUnitId: String, adSize: AdSize): AdView {
            val adView = AdView(context)
            adView.setAdSize(adSize)
            adView.setAdUnitId(adUnitId)
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            params.addRule(RelativeLayout.CENTER_HORIZONTAL)
            layout.addView(adView, params)
            adView.loadAd(AdRequest.Builder().build())
            return adView
        }

        /**
         * Loads a full-screen ad and shows it as soon as it has loaded.
         */
        fun showAdmobInterstitialAd(context: Context, adUnitId: String) {
            val interstitialAd = InterstitialAd(context)
            interstitialAd.setAdUnitId(adUnitId)
            interstitialAd.setAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    if (interstitialAd.isLoaded) {
                        interstitialAd.show()
                    }
                }
            })
            interstitialAd.loadAd(AdRequest.Builder().build())
        }
    }
}
