/*
 * Forwards each lifecycle event of an observed owner to a LifecycleCallback. It also sends
 * onHandleResume on every start after the first, which tells a later start apart from the first
 * one.
 */
package com.google.ik_sdk.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import applifecycle.LifecycleCallback

class LifecycleCallbackObserver(
    val callback: LifecycleCallback
) : DefaultLifecycleObserver {
    
    /**
     * Set by the first onStart and never reset, so a single observer sends onHandleResume on each
     * later start.
     */
    var hasStarted = false

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        callback.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        callback.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        callback.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        callback.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Plain onStart is always sent before onHandleResume for the same start.
        callback.onStart(owner)
        
        // Chỉ gọi onHandleResume từ lần started thứ hai trở đi
        if (!hasStarted) {
            hasStarted = true
        } else {
            callback.onHandleResume(owner)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        callback.onStop(owner)
    }
}
