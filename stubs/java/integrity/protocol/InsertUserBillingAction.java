// Stand-in for the Play Integrity client's service connection (not served): the bound service, its
// death recipient and whether it is connected. Nothing binds to a Play Store here.
package integrity.protocol;

import android.os.IBinder;
import android.os.IInterface;
import java.util.logging.Logger;

public final class InsertUserBillingAction {
    public final Logger logger = Logger.getLogger("IntegrityService");
    public IInterface binder;
    public IBinder.DeathRecipient deathRecipient;
    public boolean connected;
}
