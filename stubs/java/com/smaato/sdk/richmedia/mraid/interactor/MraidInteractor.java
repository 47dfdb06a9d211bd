// Stand-in for the Smaato SDK's MRAID interactor (not served): the open, expand and play-video requests
// reach its callback.
package com.smaato.sdk.richmedia.mraid.interactor;

public final class MraidInteractor {
    private MraidInteractor() {}

    public interface Callback {
        void onOpen(String url);

        void onExpand(String url);

        void onPlayVideo(String url);
    }

    public static void e(String url, Callback callback) {
        callback.onOpen(url);
    }

    public static void p(String url, Callback callback) {
        callback.onExpand(url);
    }

    public static void h(String url, Callback callback) {
        callback.onPlayVideo(url);
    }
}
