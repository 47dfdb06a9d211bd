// Stand-in for the Five (LINE Ads) SDK's internal listener for a step result (not served).
package com.five_corp.ad.internal.context;

import com.five_corp.ad.internal.o_2;

public interface r_2 {
    void a(o_2 result);
}
