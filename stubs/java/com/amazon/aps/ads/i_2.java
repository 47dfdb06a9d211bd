// Stand-in for Amazon Publisher Services' ad view (renamed i_2, not served): a plain container.
package com.amazon.aps.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class i_2 extends FrameLayout {
    public i_2(Context context) {
        super(context);
    }
}
