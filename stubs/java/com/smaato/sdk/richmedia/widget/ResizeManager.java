// Stand-in for the Smaato SDK's MRAID resize manager (not served): only its listener type.
package com.smaato.sdk.richmedia.widget;

public final class ResizeManager {
    private ResizeManager() {}

    public interface Listener {
        void onResizeFailed(String reason);
    }
}
