/*
 * Binds ConnectionManager.serviceConnection to the logging service only when the package holding
 * IKSdkConnectInterface is installed. That package name is taken from the interface class's Java
 * package and looked up through PackageManager. A NameNotFoundException gives false and any other
 * error gives null, and either one skips binding. The bind uses an explicit package and
 * BIND_AUTO_CREATE, and any failure during it is caught.
 */
package com.google.ik_sdk.core

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.dortalor.android.sdk.ik_log.IKSdkConnectInterface
import kotlinx.coroutines.CoroutineScope

class SdkServiceBinder(private val scope: CoroutineScope, private val context: Context){
    fun bind(){
        val isInstalled = try {
            IKSdkConnectInterface::class.java.`package`?.let { pkg ->
                try {
                    context.packageManager.getPackageInfo(pkg.name, 0)
                    true
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
            }
        } catch (_: Throwable) {
            null
        }
        if (isInstalled == true) {
            try {
                Intent("com.dortalor.android.sdk.ik_log.IKSdkConnectInterface").apply {
                    setPackage("com.dortalor.android.sdk.ik_log")
                    context.bindService(
                        this,
                        ConnectionManager.serviceConnection,
                        Context.BIND_AUTO_CREATE
                    )
                }
            } catch (_: Throwable) {}
        }
    }

}
