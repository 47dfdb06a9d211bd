// Stand-in for the Smaato SDK's interstitial loader (not served). There is no Smaato ad server here, so nothing loads.
package com.smaato.sdk.interstitial.model.csm;

public class InterstitialCsmAdLoader {
    public void loadAd() {
    }
}
