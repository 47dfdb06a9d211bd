/*
 * Caller side of ExpressIntegrityService: each method writes the interface descriptor, the request
 * Bundle and the callback binder into a new Parcel and sends it with its own transaction code.
 * Results return through the callback, not through a reply parcel.
 */
package integrity.protocol;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ExpressIntegrityServiceProxy extends BinderProxy implements ExpressIntegrityService {
    public ExpressIntegrityServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    @Override
    public final void requestIntegrityTokenAsync(Bundle requestBundle, ExpressIntegrityServiceCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        ParcelHelper.writeBundle(data, requestBundle);
        // The cast requires the callback to also be an IBinder, as subclasses of
        // ExpressIntegrityServiceCallbackStub are through InterfaceStub extending Binder.
        data.writeStrongBinder((IBinder) callback);
        // Async requests go out as code 3 and standard requests as code 2, so the receiving side
        // must use the same numbering.
        transact(3, data);
    }

    @Override
    public final void requestIntegrityTokenStandard(Bundle requestBundle, ExpressIntegrityServiceCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        ParcelHelper.writeBundle(data, requestBundle);
        data.writeStrongBinder((IBinder) callback);
        transact(2, data);
    }
}
