/*
 * Base class for a local ExpressIntegrityService implementation, plus asInterface, which turns a
 * raw IBinder into that interface.
 */
package integrity.protocol;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public abstract class ExpressIntegrityServiceStub extends InterfaceStub implements ExpressIntegrityService {
    public static ExpressIntegrityService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // If the binder was attached in this process under the service descriptor, its local
        // object is returned directly; otherwise a proxy is built around the binder so calls go
        // out as transactions. A null binder yields null.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.integrity.protocol.IExpressIntegrityService");
        return queryLocalInterface instanceof ExpressIntegrityService
                ? (ExpressIntegrityService) queryLocalInterface
                : new ExpressIntegrityServiceProxy(iBinder, "com.google.android.play.core.integrity.protocol.IExpressIntegrityService");
    }

    @Override
    public abstract void requestIntegrityTokenAsync(Bundle requestBundle, ExpressIntegrityServiceCallback callback) throws RemoteException;

    @Override
    public abstract void requestIntegrityTokenStandard(Bundle requestBundle, ExpressIntegrityServiceCallback callback) throws RemoteException;

    protected ExpressIntegrityServiceStub() {
        super(null);
    }
}
