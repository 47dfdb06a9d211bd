package com.google.ik_sdk.ipc;

import android.os.IInterface;

/**
 * The debug-logger app's callback interface (com.dortalor.android.sdk.ik_log.IKSdkConnectDataCallback):
 * the binder that ConnectDataCallbackStub answers its transactions on.
 */
public interface ConnectDataCallback extends IInterface {
}
