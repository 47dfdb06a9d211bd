// Stand-in for the Smaato SDK's watermark button (not served). Its outside privacy page is not opened here.
package com.smaato.sdk.core.ui;

import android.view.View;

public class WatermarkImageButton {
    public static void a(WatermarkImageButton target, View view) {
    }
}
