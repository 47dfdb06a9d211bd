// Stand-in for a Five (LINE Ads) SDK internal request context (obfuscated, not served); nothing is fetched here.
package com.five_corp.ad.internal.context;

public final class i_2 {
}
