/*
 * Device-admin receiver whose enable and disable callbacks only forward to DeviceAdminReceiver,
 * adding no behaviour of their own.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.receiver

import android.app.admin.DeviceAdminReceiver
import android.content.Context
import android.content.Intent

class MyDeviceAdminReceiver : DeviceAdminReceiver() {
    override fun onDisabled(context: Context, intent: Intent) {
        super.onDisabled(context, intent)
    }
    override fun onEnabled(context: Context, intent: Intent) {
        super.onEnabled(context, intent)
    }
}
