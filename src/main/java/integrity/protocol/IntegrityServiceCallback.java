/*
 * Binder callback interface with a single handler that receives the result Bundle.
 */
package integrity.protocol;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IntegrityServiceCallback extends IInterface {
    void onResult(Bundle resultData) throws RemoteException;
}
