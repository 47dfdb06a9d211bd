// Stand-in for the Smaato SDK's click-through link handler (not served): a url opens in the app that
// handles it; an empty url, or one that no app handles, runs the error action. There is no Smaato ad
// server here, so c fires no tracking urls.
package com.smaato.sdk.core.linkhandler;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import com.smaato.sdk.core.util.fi.Consumer;
import java.util.List;

public class LinkHandler {
    private final Context context;

    public LinkHandler(Context context) {
        this.context = context;
    }

    public void handleUrlOnBackGround(String url, Consumer<Intent> onOpened, Runnable onError) {
        if (TextUtils.isEmpty(url)) {
            if (onError != null) onError.run();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (onError != null) onError.run();
            return;
        }
        onOpened.accept(intent);
    }

    public static void c(LinkHandler handler, List<String> trackingUrls) {
    }
}
