// Stand-in for the Adjust SDK's purchase verification result (com.adjust.sdk, not served).
package com.adjust.sdk;

public class AdjustPurchaseVerificationResult {}
