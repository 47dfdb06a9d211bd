/*
 * Receives the result of an ad load: on success the loaded ad's holder, which may be null, and on
 * failure the SDK ad error.
 */
package app.ads;

import adobject.AdObjectHolder;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdLoadWithDataListener {
    void onAdLoaded(@Nullable AdObjectHolder data);
    void onAdLoadFail(@NotNull IKAdError error);
}
