// Stand-in for Unity Ads' SCAR adapter error handler (renamed c_2, not served).
package com.unity3d.scar.adapter.common;

public interface c_2<T> {
    void handleError(T error);
}
