// Stand-in for Firebase Remote Config's update listener (see FirebaseRemoteConfig).
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
