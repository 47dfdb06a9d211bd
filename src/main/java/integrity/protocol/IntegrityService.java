/*
 * Binder interface with one token request that takes a request Bundle and a callback for the
 * result.
 */
package integrity.protocol;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IntegrityService extends IInterface {
    void requestIntegrityToken(Bundle requestBundle, IntegrityServiceCallback callback) throws RemoteException;
}
