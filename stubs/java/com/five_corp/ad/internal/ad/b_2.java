// Stand-in for a Five (LINE Ads) SDK internal ad descriptor (obfuscated, not served); no ad exists here.
package com.five_corp.ad.internal.ad;

public final class b_2 {
}
