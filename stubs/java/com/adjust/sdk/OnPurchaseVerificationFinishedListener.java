// Stand-in for the Adjust SDK's purchase verification callback (com.adjust.sdk, not served).
package com.adjust.sdk;

public interface OnPurchaseVerificationFinishedListener {
    void onVerificationFinished(AdjustPurchaseVerificationResult verificationResult);
}
