// Stand-in for the Smaato SDK's VAST element presenter implementation (not served).
package com.smaato.sdk.video.vast.widget.element;

public class VastElementPresenterImpl extends VastElementPresenter {
    public VastElementPresenterImpl(Listener listener) {
        super(listener);
    }

    public static void c(String url, Listener listener) {
        listener.onVastElementClicked(url);
    }
}
