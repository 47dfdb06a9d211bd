// Stand-in for Amazon Publisher Services' ApsAdNetwork (not served).
package com.amazon.aps.ads.model;

public enum ApsAdNetwork {
    GOOGLE_AD_MANAGER, ADMOB, MAX, UNITY_LEVELPLAY, OTHER
}
