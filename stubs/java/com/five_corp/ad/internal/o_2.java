// Stand-in for the Five (LINE Ads) SDK's internal step result (not served): the error it failed with, if any.
package com.five_corp.ad.internal;

import com.five_corp.ad.FiveAdErrorCode;

public final class o_2 {
    public final FiveAdErrorCode error;

    public o_2(FiveAdErrorCode error) {
        this.error = error;
    }
}
