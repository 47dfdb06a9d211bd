/*
 * Base class for a local IntegrityService, with asInterface converting an IBinder into that
 * interface.
 */
package integrity.protocol;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public abstract class IntegrityServiceStub extends InterfaceStub implements IntegrityService {
    public static IntegrityService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // Returns the binder's local object when it was attached in this process under the
        // matching descriptor; otherwise the binder is wrapped in an IntegrityServiceProxy. A null
        // input gives null.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.integrity.protocol.IIntegrityService");
        return queryLocalInterface instanceof IntegrityService
                ? (IntegrityService) queryLocalInterface
                : new IntegrityServiceProxy(iBinder, "com.google.android.play.core.integrity.protocol.IIntegrityService");
    }

    @Override
    public abstract void requestIntegrityToken(Bundle requestBundle, IntegrityServiceCallback callback) throws RemoteException;

    protected IntegrityServiceStub() {
        super(null);
    }
}
