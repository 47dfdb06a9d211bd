// Stand-in for the Five (LINE Ads) SDK's internal listener for a signal context (not served).
package com.five_corp.ad.internal.context;

public interface q_2 {
    void a(t_2 signalContext);
}
