/*
 * Binder base shared by the stub classes: the constructor attaches the object under a descriptor,
 * asBinder returns the object itself, and onTransact passes each call-range transaction to
 * dispatchTransaction after checking the caller's interface token.
 */
package integrity.protocol;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceStub extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    public InterfaceStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    // Subclasses handle their own transaction codes.
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        throw null;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions handled by Binder.
        if (code > 16777215) {
            // System transactions that the base Binder does not handle still fall through to
            // dispatchTransaction.
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws when the incoming parcel's token differs from this
            // descriptor, so mismatched callers never reach dispatchTransaction.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(code, data, reply, flags);
    }
}
