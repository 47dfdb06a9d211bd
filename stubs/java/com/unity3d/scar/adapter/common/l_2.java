// Stand-in for Unity Ads' SCAR adapter error (renamed l_2, not served).
package com.unity3d.scar.adapter.common;

public final class l_2 {
    public final int code;
    public final String message;

    public l_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
