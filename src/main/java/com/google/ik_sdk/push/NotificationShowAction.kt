/*
 * Posts the built notification under the fixed id 899896 when run, so a later post with that id
 * replaces the earlier one.
 */
package com.google.ik_sdk.push

import android.app.NotificationManager
import androidx.core.app.NotificationCompat

internal class NotificationShowAction(
    private val notificationManager: NotificationManager,
    private val notificationBuilder: NotificationCompat.Builder,
) : Runnable {
    override fun run() {
        notificationManager.notify(899896, notificationBuilder.build())
    }
}
