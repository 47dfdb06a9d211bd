/*
 * Receives fetched remote config as a map from key to value on success, or an error on failure.
 */
package app.ads;

import com.dortalor.android.sdk.data.dto.pub.IKError;
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RemoteConfigCallback {

    void onSuccess(@NotNull HashMap<String, IKRemoteConfigValue> params);


    /**
     * The error may be null, so failure handling cannot rely on its details.
     */
    void onFail(@Nullable IKError error);
}
