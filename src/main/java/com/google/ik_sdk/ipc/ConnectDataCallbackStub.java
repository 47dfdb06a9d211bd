/*
 * Receives binder calls for the IKSdkConnectDataCallback descriptor and turns its one supported
 * call into ConnectionManager.setMode with a string from the parcel. The constructor registers
 * this object under that descriptor; onTransact answers interface queries and defers other codes
 * to Binder.
 */
package com.google.ik_sdk.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.ik_sdk.core.ConnectionManager;

public abstract class ConnectDataCallbackStub extends Binder implements ConnectDataCallback {
    public ConnectDataCallbackStub() {
        attachInterface(this, "com.dortalor.android.sdk.ik_log.IKSdkConnectDataCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
            // Consumes the interface token the caller wrote first, so the later readString starts
            // at the actual argument.
            parcel.enforceInterface("com.dortalor.android.sdk.ik_log.IKSdkConnectDataCallback");
        }
        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString("com.dortalor.android.sdk.ik_log.IKSdkConnectDataCallback");
            return true;
        }
        // Only the first call code is handled here; other codes go to Binder's default handling.
        if (code != IBinder.FIRST_CALL_TRANSACTION) {
            return super.onTransact(code, parcel, reply, flags);
        }
        ConnectionManager.setMode(parcel.readString());
        // The reply carries no result, only the no-exception header the calling proxy reads.
        reply.writeNoException();
        return true;
    }
}
