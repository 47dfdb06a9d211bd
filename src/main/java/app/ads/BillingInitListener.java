/*
 * Reports whether billing setup finished, or failed with an SDK billing error code rather than an
 * error object.
 */
package app.ads;

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode;

import org.jetbrains.annotations.NotNull;

public interface BillingInitListener {
    void onInitialized();

    void onInitError(@NotNull IKSdkBillingErrorCode error);
}
