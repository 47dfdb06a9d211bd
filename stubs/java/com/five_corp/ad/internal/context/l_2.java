// Stand-in for the Five (LINE Ads) SDK's internal ad context (not served); nothing is fetched here.
package com.five_corp.ad.internal.context;

public final class l_2 {
}
