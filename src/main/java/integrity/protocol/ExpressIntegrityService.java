/*
 * Binder interface with two token requests, each taking a request Bundle and a callback object
 * that receives the results, since both methods return void.
 */
package integrity.protocol;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ExpressIntegrityService extends IInterface {
    void requestIntegrityTokenAsync(Bundle requestBundle, ExpressIntegrityServiceCallback callback) throws RemoteException;

    void requestIntegrityTokenStandard(Bundle requestBundle, ExpressIntegrityServiceCallback callback) throws RemoteException;
}
