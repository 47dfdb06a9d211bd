// Stand-in for the Five (LINE Ads) SDK's internal ad controller whose steps run on posted tasks (not served).
package com.five_corp.ad;

public interface f_2 {
    void p();

    void l();

    void i();
}
