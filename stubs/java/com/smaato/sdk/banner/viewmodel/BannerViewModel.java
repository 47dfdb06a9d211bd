// Stand-in for the Smaato SDK's banner view model (not served): j hands the banner view to the consumer.
package com.smaato.sdk.banner.viewmodel;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.util.fi.Consumer;

public class BannerViewModel {
    @SuppressWarnings("unchecked")
    public static void j(Consumer consumer, BannerView view) {
        if (consumer != null) consumer.accept(view);
    }
}
