package testing

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.alteno.gpstracker.phonetracker.phonelocation.activity.MainActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment

/**
 * A job test class on one backend replacement for the class, in place before each test's application fetches its
 * config; [phone] calls it as another phone would.
 */
abstract class BackendTest {
    companion object {
        var port = 0
            private set

        @JvmStatic
        @BeforeClass
        fun backend() {
            port = Harness.startBackend(mapOf("sessionOpenlanguage" to "1"))
        }
    }

    protected val app: Application get() = RuntimeEnvironment.getApplication()
    protected val prefs: SharedPreferences get() = app.getSharedPreferences("gpslocation_pref", Context.MODE_PRIVATE)

    /** This user's code, as the app keeps it. */
    protected val me: String get() = prefs.getString("MY_CODE", "")!!

    /** The launcher, on a later launch, reaches home; waits until the server knows this user. */
    protected fun launchHome(): MainActivity {
        val home = Harness.launch<MainActivity>(Harness.startFromLauncher())
        assertTrue(Harness.idleUntil { prefs.getBoolean("IS_USER_REGISTER", false) })
        return home
    }

    /** A REST call to the backend as another phone makes it. */
    protected fun phone(name: String, vararg fields: Pair<String, Any>) = Harness.phone(port, name, *fields)
}
