package com.google.ik_sdk.listener;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;

public interface AdErrorCallback<T> {
    /**
     * Data is the loaded object; the callbacks typed Any cast it to the type they expect.
     */
    void onResult(T data);
    void onError(IKAdError ikAdError);
}
