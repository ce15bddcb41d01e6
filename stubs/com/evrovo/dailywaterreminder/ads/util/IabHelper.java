// Stand-in for the Play billing helper: no billing service here; setup always fails, nothing is
// owned, so the app stays unpaid.
package com.evrovo.dailywaterreminder.ads.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class IabHelper {
    private static final String TAG = "IabHelper";
    private static final String NO_SERVICE = "Billing service unavailable";

    private boolean debugLog = false;

    public IabHelper(Context ctx, String base64Key) {
    }

    public void enableDebugLogging(boolean enable) {
        debugLog = enable;
    }

    /**
     * Calls back at once, before returning, with a failure result.
     */
    public void startSetup(OnIabSetupFinishedListener listener) {
        logDebug("startSetup: " + NO_SERVICE);
        if (listener != null) {
            listener.onIabSetupFinished(new IabResult(false, NO_SERVICE));
        }
    }

    public boolean subscriptionsSupported() {
        return false;
    }

    /**
     * Calls back at once with a failure result and an empty inventory.
     */
    public void queryInventoryAsync(QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        logDebug("queryInventoryAsync: " + NO_SERVICE);
        if (listener != null) {
            listener.onQueryInventoryFinished(new IabResult(false, NO_SERVICE), new Inventory());
        }
    }

    /**
     * Calls back at once with a failure result and no purchase.
     */
    public void launchSubscriptionPurchaseFlow(Activity act, String sku, int requestCode,
                                               OnIabPurchaseFinishedListener listener) throws IabAsyncInProgressException {
        logDebug("launchSubscriptionPurchaseFlow " + sku + ": " + NO_SERVICE);
        if (listener != null) {
            listener.onIabPurchaseFinished(new IabResult(false, NO_SERVICE), null);
        }
    }

    /**
     * No purchase flow is ever started, so no result belongs to this helper.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void flagEndAsync() {
    }

    private void logDebug(String msg) {
        if (debugLog) Log.d(TAG, msg);
    }

    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }
}
