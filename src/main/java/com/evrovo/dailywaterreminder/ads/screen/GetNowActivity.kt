/*
 * Shows a timed subscription offer. onCreate builds an IabHelper, and only when
 * ConstantsAds.initSubscription returns false does it wire buy (purchase with the remote
 * "key_paid" string) and cancel (go home). A one-second countdown from 24 hours fills the hour,
 * minute and second views. Purchase results reach IabHelper through onActivityResult. onResume
 * moves on to MainActivity once the stored PAY value is anything other than null or "NO_PAYMENT".
 */
package com.evrovo.dailywaterreminder.ads.screen

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.TextView
import com.evrovo.dailywaterreminder.R
import com.evrovo.dailywaterreminder.ads.FbConfigs
import com.evrovo.dailywaterreminder.ads.util.ConstantsAds
import com.evrovo.dailywaterreminder.ads.util.IabHelper
import com.evrovo.dailywaterreminder.ads.util.MyPreferenceHelperAds
import com.evrovo.dailywaterreminder.ads.util.PrefManagerAds
import com.evrovo.dailywaterreminder.ui.MainActivity
import com.evrovo.dailywaterreminder.utilities.CountDownTimer

class GetNowActivity : AppCompatActivity() {
    private var mBillingHelper: IabHelper? = null
    private var prefManagerAds: PrefManagerAds? = null

    /**
     * Milliseconds left on the displayed countdown. 86400000 is 24 hours, which fits in an Int.
     * The tick handler lowers it by 1000 each time.
     */
    var time = 86400000
    private var timer: CountDownTimer? = null

    private val btnBuy by lazy { findViewById<View>(R.id.btnBuy) }
    private val imgCancel by lazy { findViewById<View>(R.id.imgCancel) }
    private val txtHour by lazy { findViewById<TextView>(R.id.txtHour) }
    private val txtMinute by lazy { findViewById<TextView>(R.id.txtMinute) }
    private val txtSeconds by lazy { findViewById<TextView>(R.id.txtSeconds) }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_get_now)




        mBillingHelper = IabHelper(this, ConstantsAds.base64EncodedPublicKey)
        if (!ConstantsAds.initSubscription(this, mBillingHelper!!)) {

            btnBuy.setOnClickListener(View.OnClickListener {
                // Records "sub_vip_buy" under checkClickPay before the purchase flow starts.
                MyPreferenceHelperAds.setString(this, MyPreferenceHelperAds.checkClickPay, "sub_vip_buy")
                ConstantsAds.putEvent("sub_vip_buy", this)
                ConstantsAds.buySubscription(this, mBillingHelper!!, FbConfigs.getInstance().config.getString("key_paid"))

            })
            imgCancel.setOnClickListener(View.OnClickListener {
                ConstantsAds.putEvent("sub_vip_free", this)
                launchHomeScreen()
            })

        }


        showTime(86400000)

        // The timer's own remaining time is ignored; the display uses the time field, so every
        // onCreate restarts the count at 24 hours. onDestroy cancels it.
        timer = object : CountDownTimer(time.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                showTime(time.toLong())
                time -= 1000
            }


            override fun onFinish() {

            }
        }.start()
    }

    /**
     * Splits milliseconds into hours, minutes and seconds, each zero-padded to two digits. For
     * example, 3725000 shows 01:02:05 and 86400000 shows 24:00:00. Hours are not capped.
     */
    private fun showTime(time: Long) {
        var time = time
        val hour = time / (60 * 60 * 1000)
        time -= hour * 60 * 60 * 1000

        val min = time / (60 * 1000)
        time -= min * 60 * 1000

        val second = time / 1000

        if (hour < 10)
            txtHour.setText("0" + hour)
        else
            txtHour.setText(hour.toString() + "")

        if (min < 10)
            txtMinute.setText("0" + min)
        else
            txtMinute.setText(min.toString() + "")

        if (second < 10)
            txtSeconds.setText("0" + second)
        else
            txtSeconds.setText(second.toString() + "")
    }


    /**
     * Sets checkReminder, opens MainActivity and finishes this screen so that back does not return
     * here.
     */
    private fun launchHomeScreen() {
        MyPreferenceHelperAds.putBooleanValue(MyPreferenceHelperAds.checkReminder, true, this)

        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * Does not call super. Back does the same as launchHomeScreen instead of just closing the
     * screen.
     */
    public override fun onBackPressed() {
        MyPreferenceHelperAds.putBooleanValue(MyPreferenceHelperAds.checkReminder, true, this)
        startActivity(Intent(this, MainActivity::class.java))
        finish()

    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()


    }


    override fun onResume() {
        super.onResume()

        // A null value changes nothing, and "NO_PAYMENT" is written back unchanged. Any other
        // value is normalized to "PAY", logged as a successful purchase, and sends the user home.
        val pay = MyPreferenceHelperAds.getString(MyPreferenceHelperAds.PAY, this)
        if (pay != null)
            if (pay == "NO_PAYMENT")
                MyPreferenceHelperAds.setString(this, MyPreferenceHelperAds.PAY, "NO_PAYMENT")
            else {
                MyPreferenceHelperAds.setString(this, MyPreferenceHelperAds.PAY, "PAY")


                ConstantsAds.putEvent("sub_vip_buysuccess", this)
                launchHomeScreen()
            }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {


        // With no helper, the result is dropped rather than passed to super. Otherwise the helper
        // gets the first chance, and super sees only requests the helper did not handle.
        if (mBillingHelper == null) return
        if (!mBillingHelper!!.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }


}
