/*
 * Receiving side of the express callback interface: subclasses implement the four handlers, and
 * dispatchTransaction turns each incoming transaction into one handler call. The constructor
 * registers the descriptor string through InterfaceStub, whose onTransact checks that descriptor
 * before calling dispatchTransaction.
 */
package integrity.protocol;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ExpressIntegrityServiceCallbackStub extends InterfaceStub implements ExpressIntegrityServiceCallback {
    public ExpressIntegrityServiceCallbackStub() {
        super("com.google.android.play.core.integrity.protocol.IExpressIntegrityServiceCallback");
    }

    @Override
    public abstract void onResult(Bundle resultData) throws RemoteException;

    @Override
    public abstract void onStandardTokenReceived(Bundle resultData) throws RemoteException;

    @Override
    public abstract void onError(Bundle errorData) throws RemoteException;

    @Override
    public abstract void onWarmUpComplete(Bundle resultData) throws RemoteException;

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code mapping: 2 calls onResult, 3 onStandardTokenReceived, 4 onError and 5
        // onWarmUpComplete; any other code returns false, so the transaction counts as unhandled.
        if (code != 2) {
            if (code != 3) {
                if (code != 4) {
                    if (code != 5) {
                        return false;
                    }
                    // Every branch follows the same order: read one Bundle, call checkFullyRead on
                    // the parcel, then invoke the handler; the reply parcel is never written.
                    Bundle bundle = (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR);
                    ParcelHelper.checkFullyRead(data);
                    onWarmUpComplete(bundle);
                } else {
                    Bundle bundle2 = (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR);
                    ParcelHelper.checkFullyRead(data);
                    onError(bundle2);
                }
            } else {
                Bundle bundle3 = (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR);
                ParcelHelper.checkFullyRead(data);
                onStandardTokenReceived(bundle3);
            }
        } else {
            Bundle bundle4 = (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR);
            ParcelHelper.checkFullyRead(data);
            onResult(bundle4);
        }
        return true;
    }
}
