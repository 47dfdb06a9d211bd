// Stand-in for the Smaato SDK's VAST element web view (not served): a click and a load failure of the
// page reach its presenter.
package com.smaato.sdk.video.vast.widget.element;

public final class VastElementView {
    private VastElementView() {}

    public static void f(String url, VastElementPresenter presenter) {
        presenter.onClicked(url);
    }

    public static void d(String message, VastElementPresenter presenter) {
        presenter.logError(new VastElementLoadingException(message));
    }
}
