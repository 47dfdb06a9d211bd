/*
 * Builds the Intent a push notification opens, choosing the splash activity and recording its
 * class in SplashActivityHolder and the shared class-name holder. It tries the service's own
 * splash class first, then a class name stored in preferences, then the app's launcher activity.
 * Any unexpected exception makes it return null.
 */
package com.google.ik_sdk.push

import android.content.Intent
import com.google.ik_sdk.core.SplashActivityHolder
import com.google.ik_sdk.storage.GetStringPref as ReadPrefStringTask
import com.dortalor.android.sdk.core.fcm.IkmCoreFMService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SplashActivityResolver(
    private val map: Map<String, String>?,
    private val service: IkmCoreFMService,
    private val classNameRef: Ref.ObjectRef<String?>,
) {
    suspend operator fun invoke(): Intent? = runCatching {
        // The returns exit invoke directly, because runCatching is inline. With no data map or a
        // blank title, no Intent is built.
        if (map == null) return null
        val title = map["ik_hp_ntf_title"]
        if (title.isNullOrBlank()) return null
        if (service.splashActivityClass() != null) {
            SplashActivityHolder.activityClass = service.splashActivityClass()
            classNameRef.element = service.splashActivityClass()?.name
            return Intent(service, service.splashActivityClass()!!)
        }
        // A missing preference value fails the String cast, and an unknown name makes
        // Class.forName throw; either way the launcher fallback is used.
        try {
            val splashName = withContext(Dispatchers.IO) {
                ReadPrefStringTask("splash_name_shf").invoke()
            }
            val splashClass = Class.forName(splashName as String)
            SplashActivityHolder.activityClass = splashClass
            classNameRef.element = splashClass.name
            return Intent(service, splashClass)
        } catch (e: Exception) {
            // Fall back to the launcher activity below
        }
        // May be null when the package has no launcher activity, and that null is returned.
        val launchIntent = service.packageManager.getLaunchIntentForPackage(service.packageName)
        runCatching {
            // If the launcher class can't be loaded, both holders keep their earlier values, but
            // launchIntent is still returned.
            SplashActivityHolder.activityClass = Class.forName(launchIntent?.component?.className ?: "")
            classNameRef.element = launchIntent?.component?.className ?: ""
        }
        launchIntent
    }.getOrNull()
}
