// Stand-in for the Smaato SDK's VAST element presenter (companion or icon, not served): it tells its
// listener when the element is rendered, clicked, or its page process is gone, and keeps the last error.
package com.smaato.sdk.video.vast.widget.element;

public class VastElementPresenter {
    public interface Listener {
        void onVastElementRendered();

        void onVastElementClicked(String url);

        void onRenderProcessGone();
    }

    protected final Listener listener;
    public boolean attached = true;
    public VastElementLoadingException lastError;

    public VastElementPresenter(Listener listener) {
        this.listener = listener;
    }

    public void onContentStartedToLoad() {
        lastError = null;
    }

    public void onContentLoaded() {
        if (listener != null) listener.onVastElementRendered();
    }

    public void onConfigurationChanged() {
    }

    public void onClicked(String url) {
        if (listener != null) listener.onVastElementClicked(url);
    }

    public void detachView() {
        attached = false;
    }

    public void logError(VastElementLoadingException error) {
        lastError = error;
    }
}
