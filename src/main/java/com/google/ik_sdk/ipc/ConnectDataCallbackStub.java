package com.google.ik_sdk.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.ik_sdk.core.ConnectionManager;

public abstract class ConnectDataCallbackStub extends Binder implements ConnectDataCallback {
    public ConnectDataCallbackStub() {
        // Lets queryLocalInterface return this object to in-process callers.
        attachInterface(this, "com.dortalor.android.sdk.ik_log.IKSdkConnectDataCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Transaction codes between FIRST_CALL_TRANSACTION and LAST_CALL_TRANSACTION
        if (code >= 1 && code <= 16777215) {
            // Throws when the caller wrote a different interface token.
            parcel.enforceInterface("com.dortalor.android.sdk.ik_log.IKSdkConnectDataCallback");
        }
        // INTERFACE_TRANSACTION
        if (code == 1598968902) {
            reply.writeString("com.dortalor.android.sdk.ik_log.IKSdkConnectDataCallback");
            return true;
        }
        // Only code 1 is handled here; other codes go to Binder's default handling.
        if (code != 1) {
            return super.onTransact(code, parcel, reply, flags);
        }
        // The mode string may be null and is passed on as read.
        ConnectionManager.setMode(parcel.readString());
        reply.writeNoException();
        return true;
    }
}
