/*
 * Reports only whether a billing operation succeeded or failed, with no detail either way.
 */
package app.ads;

public interface BillingResultListener {
    void onBillingSuccess();

    void onBillingFail();
}
