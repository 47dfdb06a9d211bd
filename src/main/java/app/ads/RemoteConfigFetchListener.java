/*
 * Receives the fetched remote config map on success; unlike RemoteConfigCallback, failure carries
 * no error at all.
 */
package app.ads;

import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public interface RemoteConfigFetchListener {
    void onSuccess(@NotNull HashMap<String, IKRemoteConfigValue> remoteConfig);
    void onFail();
}
