package com.evrovo.dailywaterreminder.ads.interfaces;

/**
 * Receives the button key chosen in the subscription dialogs, e.g. "sub1_2_try" or "sub1_2_free".
 */
public interface IClickDialog {
    void onclickString(String check);
}
