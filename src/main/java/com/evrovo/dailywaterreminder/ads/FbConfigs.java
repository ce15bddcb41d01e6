package com.evrovo.dailywaterreminder.ads;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Holds the remote config instance that Application sets up. The subscription product ids are
 * read from it under "key_free" and "key_paid".
 */
public class FbConfigs {
    private static FbConfigs instance;
    private FirebaseRemoteConfig config;

    private FbConfigs() {
    }

    public static synchronized FbConfigs getInstance() {
        if (instance == null) {
            instance = new FbConfigs();
        }
        return instance;
    }

    public FirebaseRemoteConfig getConfig() {
        return config;
    }

    public void setConfig(FirebaseRemoteConfig config) {
        this.config = config;
    }
}
