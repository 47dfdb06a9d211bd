// Stand-in for the Five (LINE Ads) SDK's load error codes (com.five_corp.ad, not served).
package com.five_corp.ad;

public enum FiveAdErrorCode {
    NO_AD
}
