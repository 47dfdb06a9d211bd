/*
 * Shows one push notification with an already loaded bitmap by handing the message data to the
 * service.
 */
package com.google.ik_sdk.push

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import com.dortalor.android.sdk.core.fcm.IkmCoreFMService
import kotlin.jvm.internal.Ref

class BitmapMessageHandler(
    private val service: IkmCoreFMService,
    private val map: Map<String, String>,
    private val bitmap: Bitmap,
    private val bundle: Bundle,
    private val intent: Intent,
    private val classNameRef: Ref.ObjectRef<String?>,
) {
    suspend operator fun invoke() {
        // Reads the shared class-name holder only when invoked, so a value set after construction
        // is still used; null becomes an empty string.
        val className = classNameRef.element ?: ""
        service.showNotification(map, bitmap, bundle, intent, className)
    }
}
