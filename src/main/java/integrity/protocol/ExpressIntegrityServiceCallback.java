/*
 * Binder callback interface through which results, standard tokens, errors and warm-up completion
 * are delivered, each as a Bundle.
 */
package integrity.protocol;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ExpressIntegrityServiceCallback extends IInterface {
    void onResult(Bundle resultData) throws RemoteException;

    void onStandardTokenReceived(Bundle resultData) throws RemoteException;

    void onError(Bundle errorData) throws RemoteException;

    void onWarmUpComplete(Bundle resultData) throws RemoteException;
}
