/*
 * Shows the same two-outcome offer dialog as Dialog1_2, with its own layout and "sub2_2" event
 * names. Try stores the pay-click marker, logs the event and reports "sub2_2_try". Exit or back
 * logs and reports "sub2_2_free", then asks AdsClass to show an AdMob interstitial before
 * dismissing. The listener from setClick must be set before any of these paths run, since each one
 * uses it with !!.
 */
package com.evrovo.dailywaterreminder.ads.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.evrovo.dailywaterreminder.R
import com.evrovo.dailywaterreminder.ads.AdsClass
import com.evrovo.dailywaterreminder.ads.interfaces.IClickDialog
import com.evrovo.dailywaterreminder.ads.util.ConstantsAds
import com.evrovo.dailywaterreminder.ads.util.MyPreferenceHelperAds
import io.supercharge.shimmerlayout.ShimmerLayout

class Dialog2_2(context: Context) : Dialog(context, R.style.DialogCustomTheme), View.OnClickListener {
    internal var context: Context
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var iClickDialog: IClickDialog? = null
    init {
        this.context = context
    }


    override fun onClick(v: View?) {
        if (v != null && v.id == R.id.btnTry) {
            MyPreferenceHelperAds.setString(context, MyPreferenceHelperAds.checkClickPay, "sub2_2_try")
            ConstantsAds.putEvent("sub2_2_try", context)
            this.iClickDialog!!.onclickString("sub2_2_try")
            dismiss()
        } else if (v != null && v.id == R.id.btnExit) {
            ConstantsAds.putEvent("sub2_2_free", context)
            this.iClickDialog!!.onclickString("sub2_2_free")
            // The interstitial is requested after the listener has been notified and before
            // dismiss, so the caller's reaction runs first.
            AdsClass.showAdmobInterstitialAd(context, "YOUR_AD_UNIT_ID")
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = layoutInflater
        // Touching outside does not close the dialog. The user leaves through a button or back,
        // and each of those reports a result.
        setCancelable(false)
        val dialogView = inflater.inflate(R.layout.dialog_2_2, null)
        this.setContentView(dialogView)
        // The shimmer starts only after setContentView, because the view must exist before it can
        // be found.
        findViewById<ShimmerLayout>(R.id.shimmer_text).startShimmerAnimation()
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        findViewById<ConstraintLayout>(R.id.lnln).setOnClickListener(this)
        findViewById<ImageButton>(R.id.btnTry).setOnClickListener(this)
        findViewById<Button>(R.id.btnExit).setOnClickListener(this)
    }


    fun setClick(iClickDialog: IClickDialog) {
        this.iClickDialog = iClickDialog


    }


    override fun onBackPressed() {
        super.onBackPressed()
        ConstantsAds.putEvent("sub2_2_free", context)
        this.iClickDialog!!.onclickString("sub2_2_free")
        AdsClass.showAdmobInterstitialAd(context, "YOUR_AD_UNIT_ID")
        dismiss()
    }
}
