/*
 * Shows one push notification without an image by passing null as the bitmap to the service.
 */
package com.google.ik_sdk.push

import android.content.Intent
import android.os.Bundle
import com.dortalor.android.sdk.core.fcm.IkmCoreFMService
import kotlin.jvm.internal.Ref

class ServiceMessageHandler(
    private val service: IkmCoreFMService,
    private val map: Map<String, String>,
    private val bundle: Bundle,
    private val intent: Intent,
    private val classNameRef: Ref.ObjectRef<String?>,
) {
    suspend operator fun invoke() {
        val className = classNameRef.element ?: ""
        // Null bitmap is what distinguishes this from BitmapMessageHandler; className falls back
        // to empty when unset.
        service.showNotification(map, null, bundle, intent, className)
    }
}
