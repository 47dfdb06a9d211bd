/*
 * Reports the progress and end of an attempt to show an ad; failure carries no error detail.
 */
package app.ads;

public interface AdShowListener {
    void onShowAdComplete();

    void onAdDismiss();

    void onAdsShowTimeout();

    void onShowAdFail();

    void onAdLoading();
}
