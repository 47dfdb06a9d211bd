/*
 * Resolves a landing URL, falling back to the clickThrough of the stored VideoClicks. It passes
 * that URL to the LinkHandler for background handling, with success and failure callbacks. A
 * shared handled flag makes later calls skip the handler.
 */
package video.vast;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.model.VideoClicks;

import java.util.concurrent.atomic.AtomicReference;

import app.dispatch2.RunnableDispatcher2;

/**
 * Opens the click-through URL of a video ad, at most once.
 */
public final class VastClickHandler {

    @NonNull
    public final LinkHandler linkHandler;
    @NonNull
    public final Logger logger;
    public final @Nullable VideoClicks videoClicks;
    /**
     * Starts as false and is only ever set to true; once it is true, openClickThrough no longer
     * calls the link handler.
     */
    @NonNull
    public final AtomicReference<Boolean> handled = new AtomicReference<>(false);

    public VastClickHandler(@NonNull Logger logger, @NonNull LinkHandler handler, @Nullable VideoClicks videoClicks) {
        this.linkHandler = Objects.requireNonNull(handler);
        this.logger = Objects.requireNonNull(logger);
        this.videoClicks = videoClicks;
    }

    public final void openClickThrough(@Nullable String landingUrl, @NonNull final Runnable onSuccess, @Nullable final Runnable onFailure) {

        // A null or empty landingUrl falls back to videoClicks.clickThrough.uri. If videoClicks or
        // its clickThrough is null, the URL stays null; for example, "" with no clickThrough sends
        // null to the handler.
        if (TextUtils.isEmpty(landingUrl)) {
            landingUrl = this.videoClicks == null ? null : videoClicks.clickThrough == null ? null : videoClicks.clickThrough.uri;
        }
        if (!handled.get()) {
            handled.set(true);

            linkHandler.handleUrlOnBackGround(landingUrl, new com.smaato.sdk.core.mvvm.repository.a_2(15, this, onSuccess), new RunnableDispatcher2(this, 25, onFailure, landingUrl));
        } else {
            // Repeat calls never reach the link handler. Instead, onFailure is passed to
            // Objects.onNotNull together with a consumer.
            Objects.onNotNull(onFailure, new com.smaato.sdk.richmedia.widget.m_2(17));
        }
    }
}
