package com.google.ik_sdk.core

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.dortalor.android.sdk.ik_log.IKSdkConnectInterface

/** The connection to the debug-log companion app that SdkServiceBinder binds; ConnectionManager sends through it. */
class SdkServiceConnection : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        ConnectionManager.connectInterface = IKSdkConnectInterface.Stub.asInterface(service)
        ConnectionManager.ready = ConnectionManager.connectInterface != null
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        ConnectionManager.connectInterface = null
        ConnectionManager.ready = false
    }
}

/** ConnectionManager in the Java-style forms its callers use. */
fun ConnectionManager.getInstance(): ConnectionManager = this

fun ConnectionManager.isEnabled(): Boolean = enabled

fun ConnectionManager.setEnabled(value: Boolean) {
    enabled = value
}
