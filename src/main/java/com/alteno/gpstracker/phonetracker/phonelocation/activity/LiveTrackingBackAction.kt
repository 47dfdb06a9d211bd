/*
 * A function object used as a back action for LiveLocationTrackingActivity, chosen by
 * remainingChunks. In the default branch, it shows the activity's currentFragment again, either at
 * once or by posting a DispatchRunnable to the main looper when FragmentManager state is saved. It
 * then registers a fresh BackStackChangeListener. The weak reference to that listener lives in a
 * companion object shared by every instance, so a later call on any instance removes the listener
 * added by the previous one.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.activity

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.dispatch2.DispatchRunnable
import java.lang.ref.WeakReference

// Indices 0 to 3 close the screen; any other index restores the selected fragment.
class LiveTrackingBackAction(
    val activity: LiveLocationTrackingActivity,
    val remainingChunks: Int
) : () -> Any? {

    /**
     * The companion holds only a WeakReference, so it never keeps the listener alive; once the
     * listener is collected, get() returns null and no removal happens.
     */
    private companion object {
        private var backStackListener: WeakReference<BackStackChangeListener>? = null
    }

    override fun invoke(): Any? = when (remainingChunks) {
        0 -> {
            val defaultTab = LiveLocationTrackingActivity.DEFAULT_TAB
            activity.finish()
        }

        1 -> {
            val defaultTab = LiveLocationTrackingActivity.DEFAULT_TAB
            activity.finish()
        }

        2 -> {
            val defaultTab = LiveLocationTrackingActivity.DEFAULT_TAB
            activity.finish()
        }

        3 -> {
            val defaultTab = LiveLocationTrackingActivity.DEFAULT_TAB
            activity.finish()
        }

        else -> {
            val defaultTab = LiveLocationTrackingActivity.DEFAULT_TAB
            val selectedFragment = activity.currentFragment
            Log.e(
                "TEST",
                "LiveLocationTrackingActivity selectedFragment: $selectedFragment"
            )

            // When currentFragment is null, no fragment change happens, but the listener below is
            // still replaced.
            if (selectedFragment != null) {
                // After onSaveInstanceState, isStateSaved is true, and a fragment transaction
                // committed then throws IllegalStateException.
                if (!activity.supportFragmentManager.isStateSaved) {
                    Log.e(
                        "TEST",
                        "LiveLocationTrackingActivity: if (!supportFragmentManager.isStateSaved)"
                    )
                    activity.replaceFragment(selectedFragment)
                } else {
                    Log.e("TEST", "LiveLocationTrackingActivity: elseeee")
                    // State already saved: defer the fragment change to the main looper.
                    Handler(Looper.getMainLooper()).post(
                        DispatchRunnable(
                            20,
                            activity,
                            selectedFragment
                        )
                    )
                }
            }
            // This runs on every call of this branch; the listener from the previous call is replaced.
            backStackListener?.get()?.let {
                // Removal runs on the current activity's FragmentManager, so a listener added
                // through another activity instance stays on that activity's manager.
                activity.supportFragmentManager.removeOnBackStackChangedListener(it)
            }
            val listener = BackStackChangeListener(
                activity,
                0
            )
            backStackListener = WeakReference(listener)
            activity.supportFragmentManager.addOnBackStackChangedListener(
                listener
            )
        }
    }
}
