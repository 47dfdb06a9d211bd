// Stand-in for a Smaato SDK internal (not served). No Smaato ad runs here, so its outlined task does nothing.
package com.smaato.sdk.core.mvvm.view;

public class ViewVisibilityObserver {
    public static void c(ViewVisibilityObserver observer) {
    }
}
