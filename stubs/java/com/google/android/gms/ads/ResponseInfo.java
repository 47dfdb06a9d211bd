// Stand-in for Google Mobile Ads' ResponseInfo (not served): the stand-in serves every ad itself.
package com.google.android.gms.ads;

public final class ResponseInfo {
    static final ResponseInfo STAND_IN = new ResponseInfo();

    public String getMediationAdapterClassName() {
        return "com.google.ads.mediation.admob.AdMobAdapter";
    }
}
