/*
 * Single-method callback that is handed an attribution object through onChanged. The argument may
 * be null.
 */
package billing.config;

import com.dortalor.android.sdk.data.dto.pub.IKAdjustAttribution;

import org.jetbrains.annotations.Nullable;

public interface AdjustAttributionListener {
    void onChanged(@Nullable IKAdjustAttribution adjustAttribution);
}
