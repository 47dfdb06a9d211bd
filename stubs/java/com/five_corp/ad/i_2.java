// Stand-in for the Five (LINE Ads) SDK's internal load-error listener (com.five_corp.ad, not served).
package com.five_corp.ad;

public interface i_2 {
    void onError(FiveAdErrorCode fiveAdErrorCode);
}
