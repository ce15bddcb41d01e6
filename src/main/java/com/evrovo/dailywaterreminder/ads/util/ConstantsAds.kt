/*
 * Tracks the user's subscription state through an IabHelper and stores one of three status strings
 * under MyPreferenceHelperAds.PAY. initSubscription checks purchases the user already owns, and
 * buySubscription runs a new purchase flow. Both map the SKU found in FbConfigs under "key_free"
 * to ALREADY_PAYMENT and the one under "key_paid" to TRIAL_PAYMENT. Any other SKU, and any failed
 * result, is stored as NO_PAYMENT. putEvent sends a single Firebase Analytics event.
 */
package com.evrovo.dailywaterreminder.ads.util

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.evrovo.dailywaterreminder.ads.FbConfigs

object ConstantsAds {
    internal var base64EncodedPublicKey: String = "YOUR_BASE64_ENCODED_PUBLIC_KEY"
    internal var ALREADY_PAYMENT: String = "ALREADY_PAYMENT"
    private var TRIAL_PAYMENT: String = "TRIAL_PAYMENT"
    internal var NO_PAYMENT: String = "NO_PAYMENT"
    fun getALREADY_PAYMENT(): String { return ALREADY_PAYMENT }
    fun getTRIAL_PAYMENT(): String { return TRIAL_PAYMENT }
    fun getNO_PAYMENT(): String { return NO_PAYMENT }
    fun getBase64EncodedPublicKey(): String { return base64EncodedPublicKey }

    /**
     * The given string is the event name and also both the key and the value of the event's single
     * bundle parameter.
     */
    fun putEvent(string: String, context: Context) {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        bundle.putString(string, string)
        mFirebaseAnalytics.logEvent(string, bundle)
    }

    /**
     * Inventory can be queried only after setup succeeds, so the query is started inside the
     * startSetup callback; a failed setup stores NO_PAYMENT directly.
     */
    fun initSubscription(context: Activity, mBillingHelper : IabHelper): Boolean {
        var isBuy = false
        mBillingHelper.enableDebugLogging(true)
        try {
            mBillingHelper.startSetup {
                if (!it.isFailure) {

                    mBillingHelper.queryInventoryAsync { result, inventory ->
                        if (inventory.hasPurchase(FbConfigs.getInstance().config.getString("key_free"))) {
                            isBuy = true
                            MyPreferenceHelperAds.setString(
                                context,
                                MyPreferenceHelperAds.PAY,
                                ALREADY_PAYMENT
                            )

                        } else if (inventory.hasPurchase(FbConfigs.getInstance().config.getString("key_paid"))) {
                            isBuy = true

                            MyPreferenceHelperAds.setString(
                                context,
                                MyPreferenceHelperAds.PAY,
                                TRIAL_PAYMENT
                            )

                        } else {
                            isBuy = false

                            MyPreferenceHelperAds.setString(
                                context,
                                MyPreferenceHelperAds.PAY,
                                NO_PAYMENT
                            )

                        }
                    }
                } else {
                    MyPreferenceHelperAds.setString(context, MyPreferenceHelperAds.PAY, NO_PAYMENT)
                    isBuy = false

                }
            }
        } catch (e: IabHelper.IabAsyncInProgressException) {
            e.printStackTrace()
        }

        return isBuy
    }

    /**
     * An IabAsyncInProgressException thrown while starting the flow is not caught here and reaches
     * the caller. Without subscription support, the method stores NO_PAYMENT and returns false
     * before any flow is launched.
     */
    @Throws(IabHelper.IabAsyncInProgressException::class)
    fun buySubscription(context: Activity, mBillingHelper : IabHelper, key: String): Boolean {
        if (!mBillingHelper.subscriptionsSupported()) {
            MyPreferenceHelperAds.setString(
                context,
                MyPreferenceHelperAds.PAY,
                NO_PAYMENT
            )
            return false
        }
        var isBuyed = false

        try {
            // 1111 is the request code passed with the purchase flow. The callback checks the
            // purchased SKU in the same key_free-then-key_paid order as initSubscription, and a
            // failed purchase stores NO_PAYMENT.
            mBillingHelper.launchSubscriptionPurchaseFlow(
                context, key, 1111
            ) { purchase, purchaseInternal ->
                if (!purchase.isFailure) {
                    if (purchaseInternal.sku == FbConfigs.getInstance().config.getString("key_free")) {
                        isBuyed = true

                        MyPreferenceHelperAds.setString(
                            context,
                            MyPreferenceHelperAds.PAY,
                            ALREADY_PAYMENT
                        )

                    } else if (purchaseInternal.sku == FbConfigs.getInstance().config.getString("key_paid")) {
                        isBuyed = true

                        MyPreferenceHelperAds.setString(
                            context,
                            MyPreferenceHelperAds.PAY,
                            TRIAL_PAYMENT
                        )

                    } else {
                        isBuyed = false

                        MyPreferenceHelperAds.setString(
                            context,
                            MyPreferenceHelperAds.PAY,
                            NO_PAYMENT
                        )
                    }
                } else {
                    isBuyed = false

                    MyPreferenceHelperAds.setString(
                        context,
                        MyPreferenceHelperAds.PAY,
                        NO_PAYMENT
                    )
                }

                // flagEndAsync clears the helper's in-progress marker so the next asynchronous
                // helper call can start. It runs after every purchase result and also when
                // launching throws IllegalStateException.
                mBillingHelper.flagEndAsync()
            }
        } catch (e: IllegalStateException) {
            mBillingHelper.flagEndAsync()
        }
        return isBuyed
    }
}
