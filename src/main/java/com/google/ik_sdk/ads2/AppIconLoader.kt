/*
 * Fetches the hosting activity's own application icon, or null without a package manager.
 */
package com.google.ik_sdk.ads2

import android.graphics.drawable.Drawable
import com.dortalor.android.sdk.activity.IkmASideLock

class AppIconLoader(private val activity: IkmASideLock) {
    fun load(): Drawable? =
        activity.packageManager?.getApplicationIcon(activity.packageName)
}
