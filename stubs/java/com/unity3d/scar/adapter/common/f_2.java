// Stand-in for Unity Ads' SCAR banner ad listener wrapper (renamed f_2, not served).
package com.unity3d.scar.adapter.common;

public interface f_2 {
    void onAdLoaded();

    void onAdFailedToLoad(int code, String message);
}
