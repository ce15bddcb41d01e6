/*
 * Sets up the process: keeps a weak reference to the running application for static lookup, hands
 * the Firebase Remote Config instance to FbConfigs, loads in-app defaults and starts an
 * asynchronous fetch whose values are activated only if it succeeds.
 */
package com.evrovo.dailywaterreminder

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.evrovo.dailywaterreminder.ads.FbConfigs
import java.lang.ref.WeakReference

class Application : android.app.Application() {
    private val TAG = "App"
    override fun onCreate() {
        super.onCreate()
        instance = WeakReference(this)

        val mRemoteConfig = FirebaseRemoteConfig.getInstance()

        FbConfigs.getInstance().setConfig(mRemoteConfig)

        mRemoteConfig.setDefaults(R.xml.remote_config_defaults)

        // The fetch cache lifetime is in seconds (one hour). Activation happens later in the
        // completion listener, not here.
        val cacheExpiration: Long = 3600
        mRemoteConfig.fetch(cacheExpiration)
            .addOnCompleteListener { task: Task<Void?> ->
                if (task.isSuccessful) {
                    FbConfigs.getInstance().config.activateFetched()
                }
            }
    }

    companion object {
        private var instance: WeakReference<android.app.Application>? = null
        fun getInstance(): android.app.Application?{
            return instance?.get()
        }
    }
}
