/*
 * Routes a two-argument callback to one of three targets, chosen by an integer tag fixed at
 * construction, so one class can stand in for several different callbacks. On each accept call,
 * the target and both arguments are cast to the types the tag's branch expects and passed on.
 */
package app.ads.callbacks;

import android.net.Uri;
import android.widget.ImageView;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.nativead.repository.NativeAdRepository;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class AdEventConsumer implements BiConsumer {
    /**
     * Selects the branch in accept: 0 and 1 each have their own case, and any other value takes
     * the default branch.
     */
    public final int type;
    public final Object target;

    public AdEventConsumer(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void accept(Object first, Object second) {
        switch (this.type) {
            case 0:
                NativeAdRepository.t((NativeAdRepository) target, (Uri) first, (ImageView) second);
                return;
            case 1:
                MraidPresenterImpl.d((MraidPresenterImpl) target, (String) first, (String) second);
                return;
            // Every tag other than 0 or 1 lands here, so the target must be a content-view
            // callback and both arguments must be strings; a mismatch shows up as a
            // ClassCastException when accept runs, not at construction.
            default:
                ((RichMediaAdContentView.Callback) target).onAdViolation((String) first, (String) second);
                return;
        }
    }
}
