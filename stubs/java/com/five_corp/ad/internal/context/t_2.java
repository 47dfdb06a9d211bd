// Stand-in for the Five (LINE Ads) SDK's internal signal context (not served); nothing is fetched here.
package com.five_corp.ad.internal.context;

public final class t_2 {
}
