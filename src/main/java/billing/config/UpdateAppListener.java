/*
 * Two-part callback: onUpdateAvailable receives a possibly null update object, and onUpdateFail
 * reports a failure without details.
 */
package billing.config;

import com.dortalor.android.sdk.data.dto.pub.UpdateAppDto;

import org.jetbrains.annotations.Nullable;

public interface UpdateAppListener {
    void onUpdateAvailable(@Nullable UpdateAppDto updateAppDto);

    void onUpdateFail();
}
