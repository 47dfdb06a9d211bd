/*
 * Loads the icon of the activity's own app, or null if it has no package manager.
 */
package com.google.ik_sdk.ads2

import android.graphics.drawable.Drawable
import com.dortalor.android.sdk.activity.IkmASideC

internal class AppIconFetcher(private val activity: IkmASideC) {

    suspend fun fetch(): Drawable? {
        return activity.packageManager?.getApplicationIcon(activity.packageName)
    }
}
