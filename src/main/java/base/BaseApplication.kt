package base

import android.app.Application
import com.google.ik_sdk.ads3.IKSdkApplication
import com.google.ik_sdk.ads3.NotificationPermissionReporter
import com.google.ik_sdk.ads3.UserSessionTask
import com.google.ik_sdk.core.SessionInitJob
import com.google.ik_sdk.storage.BillPrefs
import com.google.ik_sdk.storage.Prefs
import kotlinx.coroutines.coroutineScope

/**
 * The SDK's Application base: opens the SDK preferences, and holds the two start-up jobs that
 * IKSdkApplication launches (the notification-permission report and the session check).
 */
abstract class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        Prefs.prefs = getSharedPreferences("ik_sdk_lc", MODE_PRIVATE)
        BillPrefs.initialize(this)
    }

    /** Once the first screen is up, reports whether notifications are allowed. */
    protected suspend fun requestPostNotification() {
        NotificationPermissionReporter(this as IKSdkApplication).report()
    }

    /** Counts the session and binds the SDK's debug-log service when it is installed. */
    protected suspend fun startCheckSession() {
        UserSessionTask().run()
        coroutineScope { SessionInitJob(this@BaseApplication)(this) }
    }
}
