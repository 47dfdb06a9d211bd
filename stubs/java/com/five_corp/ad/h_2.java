// Stand-in for the Five (LINE Ads) SDK's internal listener for a fetched ad context (not served).
package com.five_corp.ad;

import com.five_corp.ad.internal.context.l_2;

public interface h_2 {
    void a(l_2 context);
}
