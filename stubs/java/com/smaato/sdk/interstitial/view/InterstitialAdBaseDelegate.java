// Stand-in for a Smaato SDK internal (not served). No Smaato ad runs here, so its outlined task does nothing.
package com.smaato.sdk.interstitial.view;

public class InterstitialAdBaseDelegate {
    public static void h(InterstitialAdBaseDelegate delegate) {
    }
}
