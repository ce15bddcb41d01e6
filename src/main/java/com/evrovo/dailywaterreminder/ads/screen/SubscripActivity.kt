/*
 * Shows a subscription offer, starts the billing helper, and lets the buy button launch a purchase
 * of the paid product whose id comes from remote config key "key_paid". The cancel image and the
 * back key open Dialog1_2, and the choice made there returns through onclickString. The
 * checkClickPay preference records which action started a purchase. onResume pairs it with the PAY
 * preference to log the outcome and decide whether to close.
 */
package com.evrovo.dailywaterreminder.ads.screen

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.AppCompatImageView
import android.view.View
import android.widget.ImageButton

import com.evrovo.dailywaterreminder.R
import com.evrovo.dailywaterreminder.ads.FbConfigs
import com.evrovo.dailywaterreminder.ads.dialog.Dialog1_2
import com.evrovo.dailywaterreminder.ads.interfaces.IClickDialog
import com.evrovo.dailywaterreminder.ads.util.ConstantsAds
import com.evrovo.dailywaterreminder.ads.util.IabHelper
import com.evrovo.dailywaterreminder.ads.util.MyPreferenceHelperAds

import io.supercharge.shimmerlayout.ShimmerLayout

class SubscripActivity : AppCompatActivity(), IClickDialog {
    /**
     * Kotlin's equals on a nullable String is false for null, so a null or unknown choice does
     * nothing. Declining stores "exit", turns the reminder flag on and closes the screen; the
     * trial choice buys the "key_free" product.
     */
    override fun onclickString(check: String?) {
        if (check.equals("sub1_2_free")){
            MyPreferenceHelperAds.setString(this@SubscripActivity, MyPreferenceHelperAds.checkClickPay,"exit")
            MyPreferenceHelperAds.putBooleanValue(MyPreferenceHelperAds.checkReminder,true,this@SubscripActivity)
            finish()
        }else if (check.equals("sub1_2_try")){
            ConstantsAds.buySubscription(this@SubscripActivity,mHelper!!,FbConfigs.getInstance().config.getString("key_free"))
        }
    }

    var dialog1_2: Dialog1_2? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)
        dialog1_2  = Dialog1_2(this@SubscripActivity)
        dialog1_2!!.setClick(this)
        // Keeps the cancel image invisible for the first three seconds: onTick runs at start and
        // about every 1000 ms, and onFinish shows the image at 3000 ms.
        object : CountDownTimer(3000,1000){
            override fun onTick(millisUntilFinished: Long) {
                findViewById<AppCompatImageView>(com.google.samples.apps.sunflower.R.id.imgCancel).visibility = View.INVISIBLE
            }

            override fun onFinish() {
                findViewById<AppCompatImageView>(com.google.samples.apps.sunflower.R.id.imgCancel).visibility = View.VISIBLE
            }

        }.start()
        mHelper = IabHelper(this@SubscripActivity, ConstantsAds.base64EncodedPublicKey)
        // Click handlers are attached only when initSubscription returns false.
        if (!ConstantsAds.initSubscription(this@SubscripActivity, mHelper!!)){
            findViewById<AppCompatImageView>(com.google.samples.apps.sunflower.R.id.imgCancel).setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    findViewById<ShimmerLayout>(com.google.samples.apps.sunflower.R.id.shimmer_text).stopShimmerAnimation()
                    dialog1_2!!.show()
                }
            })
            findViewById<ImageButton>(com.google.samples.apps.sunflower.R.id.btnBuy).setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    ConstantsAds.putEvent("sub1_1_buy",this@SubscripActivity)
                    ConstantsAds.buySubscription(this@SubscripActivity, mHelper!!, FbConfigs.getInstance().config.getString("key_paid"))
                    // Lets onResume tell, once billing returns, that the paid purchase was the one
                    // attempted.
                    MyPreferenceHelperAds.setString(this@SubscripActivity,MyPreferenceHelperAds.checkClickPay, "sub1_1_buy")
                }

            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // With no helper, the result is dropped entirely rather than passed to super.
        if (mHelper == null)
            return

        // Pass on the activity result to the helper for handling
        if (!mHelper!!.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
    private var mHelper: IabHelper? = null
    /**
     * Back never closes the screen; leaving goes through the dialog or a paid result.
     */
    override fun onBackPressed() {
        dialog1_2!!.show()
    }

    override fun onResume() {
        super.onResume()

        // Runs on first show and again after billing returns. Android calls onActivityResult
        // before onResume, so anything stored while handling the result is readable here. A null
        // PAY skips every check.
        if (MyPreferenceHelperAds.getString(MyPreferenceHelperAds.PAY,this@SubscripActivity) != null){
            // A PAY value ending in NO_PAYMENT is a failure: a failed buy is only logged, while a
            // failed trial also reopens the dialog.
            if (MyPreferenceHelperAds.getString(MyPreferenceHelperAds.PAY,this@SubscripActivity).endsWith(ConstantsAds.NO_PAYMENT)){
                val clickPay: String? = MyPreferenceHelperAds.getString(MyPreferenceHelperAds.checkClickPay,this@SubscripActivity)
                if (clickPay.equals("sub1_1_buy")){
                    ConstantsAds.putEvent("sub1_1_buyfail",this@SubscripActivity)
                }else if (clickPay.equals("sub1_2_try")){
                    ConstantsAds.putEvent("sub1_2_tryfail",this@SubscripActivity)
                    dialog1_2!!.show()
                }
            }else{
                // Any other non-null PAY counts as paid and closes the screen, even when
                // checkClickPay is "exit" or null and nothing is logged.
                val clickPay: String? = MyPreferenceHelperAds.getString(MyPreferenceHelperAds.checkClickPay,this@SubscripActivity)
                if (clickPay.equals("sub1_1_buy")){
                    MyPreferenceHelperAds.setString(this@SubscripActivity, MyPreferenceHelperAds.PAY, ConstantsAds.ALREADY_PAYMENT)
                    ConstantsAds.putEvent("sub1_1_buysuccess",this@SubscripActivity)
                }else if (clickPay.equals("sub1_2_try")){
                    MyPreferenceHelperAds.setString(this@SubscripActivity, MyPreferenceHelperAds.PAY, ConstantsAds.ALREADY_PAYMENT)
                    ConstantsAds.putEvent("sub1_2_trysuccess",this@SubscripActivity)
                }
                finish()
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Written on every destroy, whatever the outcome.
        MyPreferenceHelperAds.setString(this@SubscripActivity,MyPreferenceHelperAds.mainSub, "Sub")
    }
}
