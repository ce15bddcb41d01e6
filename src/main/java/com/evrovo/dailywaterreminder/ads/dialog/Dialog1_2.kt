/*
 * Shows a non-cancelable offer dialog with two outcomes. The try button stores a pay-click marker
 * in preferences, logs an event and reports "sub1_2_try" to the registered IClickDialog. The exit
 * button and back both log and report "sub1_2_free". Every path then dismisses the dialog.
 * setClick must be called before the user can press anything, because each path uses the listener
 * with !! and throws if it is missing.
 */
package com.evrovo.dailywaterreminder.ads.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.evrovo.dailywaterreminder.R
import com.evrovo.dailywaterreminder.ads.interfaces.IClickDialog
import com.evrovo.dailywaterreminder.ads.util.ConstantsAds
import com.evrovo.dailywaterreminder.ads.util.MyPreferenceHelperAds

class Dialog1_2(context: Context) : Dialog(context, R.style.DialogCustomTheme), View.OnClickListener {
    internal var context: Context
    private var firebaseAnalytics: FirebaseAnalytics? = null
    var time: Long? = null
    private var iClickDialog: IClickDialog? = null
    init {
        this.context = context
        this.time = MyPreferenceHelperAds.getLongValue(MyPreferenceHelperAds.time,context)
    }


    /**
     * Branches on the view id. A null view or any other id does nothing.
     */
    override fun onClick(v: View?) {
        if (v != null && v.id == R.id.btnTry) {
            // Only the try path writes the checkClickPay marker. The free path leaves whatever
            // value was stored before.
            MyPreferenceHelperAds.setString(context, MyPreferenceHelperAds.checkClickPay, "sub1_2_try")
            ConstantsAds.putEvent("sub1_2_try", context)
            this.iClickDialog!!.onclickString("sub1_2_try")
            dismiss()
        } else if (v != null && v.id == R.id.btnExit) {
            ConstantsAds.putEvent("sub1_2_free", context)
            this.iClickDialog!!.onclickString("sub1_2_free")
            dismiss()

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = layoutInflater
        setCancelable(false)
        val dialogView = inflater.inflate(R.layout.dialog1_2, null)
        this.setContentView(dialogView)
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        findViewById<Button>(R.id.btnExit).setOnClickListener(this)
        findViewById<ImageButton>(R.id.btnTry).setOnClickListener(this)
    }


    fun setClick(iClickDialog: IClickDialog) {
        this.iClickDialog = iClickDialog


    }


    /**
     * Back gives the caller the same "sub1_2_free" result and event as the exit button.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        ConstantsAds.putEvent("sub1_2_free", context)
        this.iClickDialog!!.onclickString("sub1_2_free")
        dismiss()
    }
}
