/*
 * Wraps the private "MyShared" preferences to record whether the app has been launched before;
 * isFirstTimeLaunch reads true until the setter first runs.
 */
package com.evrovo.dailywaterreminder.ads.util

import android.content.Context
import android.content.SharedPreferences

class PrefManagerAds(_context: Context) {

    private var PRIVATE_MODE: Int = 0
    private var pref: SharedPreferences =  _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
    private var editor: SharedPreferences.Editor = pref.edit()



    var isFirstTimeLaunch: Boolean
        get() =  pref.getBoolean(IS_FIRST_TIME_LAUNCH, true)
        set(isFirstTime) {
            // Every write also stores "Intensity" as "#32", and commit() saves synchronously
            // through the single editor created with this object.
            editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime)
            editor.putString("Intensity","#32")
            editor.commit()
        }

    companion object {
        private var PREF_NAME = "MyShared"
        private var IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch"
    }
}
