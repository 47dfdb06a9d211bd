/*
 * Receives the result of an ad load: success, or failure with the SDK's ad error.
 */
package app.ads;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;

import org.jetbrains.annotations.NotNull;

public interface AdLoadListener {
    void onAdLoaded();
    void onAdLoadFail(@NotNull IKAdError error);
}
