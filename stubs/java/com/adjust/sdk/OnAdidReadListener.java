// Stand-in for the Adjust SDK's adid callback (com.adjust.sdk, not served).
package com.adjust.sdk;

public interface OnAdidReadListener {
    void onAdidRead(String adid);
}
