/*
 * Glide target for a notification image that shows the notification whether or not the image
 * loads. Each callback launches a coroutine in the service scope. A loaded bitmap goes through
 * BitmapMessageHandler, and a failed load goes through ServiceMessageHandler with no image. The
 * class-name holder is passed along unchanged.
 */
package com.google.ik_sdk.push

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import com.dortalor.android.sdk.core.fcm.IkmCoreFMService
import com.google.ik_sdk.core.ScopedBlockRunner
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class NotificationIconTarget(
    private val service: IkmCoreFMService,
    private val map: Map<String, String>,
    private val bundle: Bundle,
    private val intent: Intent,
    private val classNameRef: Ref.ObjectRef<String?>,
) : com.bumptech.glide.request.target.CustomTarget<Bitmap>() {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        // A failed load still shows the notification, only without an image. SupervisorJob keeps a
        // failure in this launch from cancelling the service scope's other coroutines.
        service.scope.launch(SupervisorJob(), CoroutineStart.DEFAULT,
            ScopedBlockRunner { ServiceMessageHandler(service, map, bundle, intent, classNameRef)() }
        )
    }

    /**
     * No bitmap is held beyond onResourceReady, so there is nothing to release here.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        // No-op
    }

    override fun onResourceReady(
        resource: Bitmap,
        transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
    ) {
        // Passes the bitmap Glide delivered straight into the handler that shows the notification.
        service.scope.launch(SupervisorJob(), CoroutineStart.DEFAULT,
            ScopedBlockRunner { BitmapMessageHandler(service, map, resource, bundle, intent, classNameRef)() }
        )
    }
}
