/*
 * Caller side of IntegrityService: requestIntegrityToken packs the descriptor, the request Bundle
 * and the callback binder into a Parcel and sends it as transaction code 2.
 */
package integrity.protocol;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class IntegrityServiceProxy extends BinderProxy implements IntegrityService {
    public IntegrityServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    @Override
    public final void requestIntegrityToken(Bundle requestBundle, IntegrityServiceCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        ParcelHelper.writeBundle(data, requestBundle);
        // The callback must be an IBinder, such as an IntegrityServiceCallbackStub, or this cast
        // fails.
        data.writeStrongBinder((IBinder) callback);
        transact(2, data);
    }
}
