/*
 * Shows the VIP subscription offer with the same flow as the other offer screen, using Dialog2_2
 * and event names that start with sub2. The billing helper is started in onCreate. The buy button
 * purchases the "key_paid" product from remote config and stores "sub2_1_buy" in checkClickPay.
 * onResume later reads that together with PAY to log success or failure. The cancel image and the
 * back key open the dialog instead of closing the screen.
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
import com.evrovo.dailywaterreminder.ads.dialog.Dialog2_2
import com.evrovo.dailywaterreminder.ads.interfaces.IClickDialog
import com.evrovo.dailywaterreminder.ads.util.ConstantsAds
import com.evrovo.dailywaterreminder.ads.util.IabHelper
import com.evrovo.dailywaterreminder.ads.util.MyPreferenceHelperAds

class VipActivity : AppCompatActivity(), IClickDialog {
    /**
     * A null or unmatched choice is ignored, since equals on a nullable String returns false for
     * null. "sub2_2_free" records "exit", sets the reminder flag and finishes; "sub2_2_try" buys
     * the "key_free" product.
     */
    override fun onclickString(check: String?) {
        if (check.equals("sub2_2_free")){
            MyPreferenceHelperAds.setString(this@VipActivity, MyPreferenceHelperAds.checkClickPay,"exit")
            MyPreferenceHelperAds.putBooleanValue(MyPreferenceHelperAds.checkReminder,true,this@VipActivity)
            finish()
        }else if (check.equals("sub2_2_try")){
            ConstantsAds.buySubscription(this@VipActivity,mHelper!!,FbConfigs.getInstance().config.getString("key_free"))
        }
    }
    var dialog2_2: Dialog2_2? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sub_vip)
        dialog2_2  = Dialog2_2(this@VipActivity)
        dialog2_2!!.setClick(this)
        // onTick fires immediately and roughly each second, so the cancel image stays hidden until
        // onFinish reveals it about 3 seconds after onCreate.
        object : CountDownTimer(3000,1000){
            override fun onTick(millisUntilFinished: Long) {
                findViewById<AppCompatImageView>(com.google.samples.apps.sunflower.R.id.imgCancel).visibility = View.INVISIBLE
            }

            override fun onFinish() {
                findViewById<AppCompatImageView>(com.google.samples.apps.sunflower.R.id.imgCancel).visibility = View.VISIBLE
            }

        }.start()
        mHelper = IabHelper(this@VipActivity, ConstantsAds.base64EncodedPublicKey)
        if (!ConstantsAds.initSubscription(this@VipActivity,mHelper!!)){
            // Handlers exist only if initSubscription returned false; a cancel tap opens the
            // dialog.
            findViewById<AppCompatImageView>(com.google.samples.apps.sunflower.R.id.imgCancel).setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    dialog2_2!!.show()
                }
            })
            findViewById<ImageButton>(com.google.samples.apps.sunflower.R.id.btnBuy).setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    ConstantsAds.putEvent("sub2_1_buy",this@VipActivity)
                    ConstantsAds.buySubscription(this@VipActivity, mHelper!!, FbConfigs.getInstance().config.getString("key_paid"))
                    MyPreferenceHelperAds.setString(this@VipActivity,MyPreferenceHelperAds.checkClickPay, "sub2_1_buy")
                }

            })
        }


    }
    private var mHelper: IabHelper? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The helper handles its own purchase results first; super sees only the rest, and sees
        // nothing when the helper is null.
        if (mHelper == null) return
        if (!mHelper!!.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // Back is redirected to the dialog, so the screen never closes from this key.
        dialog2_2!!.show()
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume, including the first, so a PAY that already holds a value not
        // ending in NO_PAYMENT finishes the screen right away.
        if (MyPreferenceHelperAds.getString(MyPreferenceHelperAds.PAY,this@VipActivity) != null){
            if (MyPreferenceHelperAds.getString(MyPreferenceHelperAds.PAY,this@VipActivity).endsWith(ConstantsAds.NO_PAYMENT)){
                val clickPay: String? = MyPreferenceHelperAds.getString(MyPreferenceHelperAds.checkClickPay,this@VipActivity)
                if (clickPay.equals("sub2_1_buy")){
                    ConstantsAds.putEvent("sub2_1_buyfail",this@VipActivity)
                }else if (clickPay.equals("sub2_2_try")){
                    ConstantsAds.putEvent("sub2_2_tryfail",this@VipActivity)
                    // Only a failed trial reopens the dialog to offer another choice; a failed buy
                    // is logged and the screen stays open.
                    dialog2_2!!.show()
                }
            }else{
                val clickPay: String? = MyPreferenceHelperAds.getString(MyPreferenceHelperAds.checkClickPay,this@VipActivity)
                // Success writes ALREADY_PAYMENT only for a recognized click, but the finish below
                // runs for any non-failure PAY.
                if (clickPay.equals("sub2_1_buy")){
                    MyPreferenceHelperAds.setString(this@VipActivity, MyPreferenceHelperAds.PAY, ConstantsAds.ALREADY_PAYMENT)
                    ConstantsAds.putEvent("sub2_1_buysuccess",this@VipActivity)
                }else if (clickPay.equals("sub2_2_try")){
                    MyPreferenceHelperAds.setString(this@VipActivity, MyPreferenceHelperAds.PAY, ConstantsAds.ALREADY_PAYMENT)
                    ConstantsAds.putEvent("sub2_2_trysuccess",this@VipActivity)
                }
                finish()
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Set regardless of how the screen ended.
        MyPreferenceHelperAds.setString(this@VipActivity,MyPreferenceHelperAds.mainSub, "Sub")
    }
}
