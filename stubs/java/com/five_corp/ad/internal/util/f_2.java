// Stand-in for the Five (LINE Ads) SDK's internal result holder (not served): the error it carries, if any.
package com.five_corp.ad.internal.util;

import com.five_corp.ad.FiveAdErrorCode;

public final class f_2 {
    public final FiveAdErrorCode error;

    public f_2(FiveAdErrorCode error) {
        this.error = error;
    }
}
