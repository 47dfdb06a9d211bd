// Stand-in for the Smaato SDK's native-ad repository (not served): a loaded image uri is set on its view.
package com.smaato.sdk.nativead.repository;

import android.net.Uri;
import android.widget.ImageView;

public final class NativeAdRepository {
    public static void t(NativeAdRepository repository, Uri uri, ImageView imageView) {
        imageView.setImageURI(uri);
    }
}
