package com.google.ik_sdk.listener;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;

public interface AdErrorCallback {
    /**
     * Data is an untyped Object; receivers cast it to the type they expect.
     */
    void onResult(Object data);
    void onError(IKAdError ikAdError);
}
