/*
 * Declares one binder call, sendData, for passing log text between processes. Proxy writes the
 * interface token and the text into a Parcel and sends it one-way, so the caller never waits or
 * gets a reply; Stub checks the token and hands the text to its own sendData.
 */
package com.dortalor.android.sdk.ik_log;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder interface of the SDK's debug-log companion app (package com.dortalor.android.sdk.ik_log):
 * the SDK hands it its log lines with sendData. Written as its AIDL compiler would (one one-way call).
 */
public interface IKSdkConnectInterface extends IInterface {
    /**
     * Proxy writes this text as the interface token and Stub checks it with enforceInterface, so
     * both processes must use the same string or the receiver rejects the call.
     */
    String DESCRIPTOR = "com.dortalor.android.sdk.ik_log.IKSdkConnectInterface";

    void sendData(String data) throws RemoteException;

    abstract class Stub extends Binder implements IKSdkConnectInterface {
        /**
         * The first user transaction code; Proxy sends it and onTransact dispatches on it, so both
         * sides must agree.
         */
        static final int TRANSACTION_sendData = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IKSdkConnectInterface asInterface(IBinder obj) {
            if (obj == null) return null;
            // In the same process the binder is the Stub itself, so calls go straight to it
            // without parcelling.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IKSdkConnectInterface) return (IKSdkConnectInterface) local;
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_sendData) {
                data.enforceInterface(DESCRIPTOR);
                sendData(data.readString());
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static final class Proxy implements IKSdkConnectInterface {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void sendData(String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(value);
                    // The reply parcel is null because a FLAG_ONEWAY call returns nothing to the
                    // caller.
                    remote.transact(TRANSACTION_sendData, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
