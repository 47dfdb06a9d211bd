/*
 * Applies an adjustViewBounds setting to the first child added to a media view, if that child is
 * an ImageView, and then detaches itself.
 */
package com.google.ik_sdk.ads5

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView

internal class MediaViewHierarchyListener(
    private val mediaView: IkmWidgetMediaView,
    private val adjustBounds: Boolean
): ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View, child: View) {
        if (child is ImageView) {
            // Any exception thrown by the setter is swallowed.
            runCatching { child.adjustViewBounds = adjustBounds }
        }
        // The listener is removed after the first child of any type, so later children are left
        // untouched.
        mediaView.setOnHierarchyChangeListener(null)
    }

    override fun onChildViewRemoved(parent: View, child: View) = Unit
}
