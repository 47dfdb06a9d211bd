/*
 * Receiving side of IntegrityServiceCallback: subclasses implement onResult, and
 * dispatchTransaction routes incoming transactions to it after InterfaceStub has checked the
 * descriptor.
 */
package integrity.protocol;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IntegrityServiceCallbackStub extends InterfaceStub implements IntegrityServiceCallback {
    public IntegrityServiceCallbackStub() {
        super("com.google.android.play.core.integrity.protocol.IIntegrityServiceCallback");
    }

    @Override
    public abstract void onResult(Bundle resultData) throws RemoteException;

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only transaction code 2 is handled; any other code returns false, meaning unhandled.
        if (code != 2) {
            return false;
        }
        Bundle bundle = (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR);
        ParcelHelper.checkFullyRead(data);
        onResult(bundle);
        return true;
    }
}
