// Stand-in for Unity Ads' SCAR rewarded ad listener wrapper (renamed h_2, not served).
package com.unity3d.scar.adapter.common;

public interface h_2 {
    void onAdLoaded();

    void onAdFailedToLoad(int code, String message);
}
