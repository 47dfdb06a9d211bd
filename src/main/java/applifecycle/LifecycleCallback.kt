package applifecycle

import androidx.lifecycle.LifecycleOwner

/** A listener for a lifecycle owner's events, as LifecycleCallbackObserver hands them on (onHandleResume: every start after the first). */
interface LifecycleCallback {
    fun onCreate(owner: LifecycleOwner)

    fun onStart(owner: LifecycleOwner)

    fun onResume(owner: LifecycleOwner)

    fun onPause(owner: LifecycleOwner)

    fun onStop(owner: LifecycleOwner)

    fun onDestroy(owner: LifecycleOwner)

    fun onHandleResume(owner: LifecycleOwner)
}
