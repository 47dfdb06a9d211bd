// Stand-in for the Smaato SDK's MRAID presenter (not served): an ad violation that the page reports
// goes to the content view's callback.
package com.smaato.sdk.richmedia.mraid.presenter;

import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class MraidPresenterImpl {
    private final RichMediaAdContentView.Callback callback;

    public MraidPresenterImpl(RichMediaAdContentView.Callback callback) {
        this.callback = callback;
    }

    public static void d(MraidPresenterImpl presenter, String violationType, String url) {
        if (presenter.callback != null) presenter.callback.onAdViolation(violationType, url);
    }
}
