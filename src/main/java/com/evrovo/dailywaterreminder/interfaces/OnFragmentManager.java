/*
 * Two no-argument callbacks, named for leaving settings and opening reminder settings.
 */
package com.evrovo.dailywaterreminder.interfaces;

public interface OnFragmentManager {
    void onClickImageBackInSetting();

    void onClickRemenderSetting();
}
