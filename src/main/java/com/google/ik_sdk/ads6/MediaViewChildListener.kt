/*
 * Sets adjustViewBounds on the first child added to the media view, if that child is an ImageView.
 * The listener then unregisters itself, so later children are left unchanged.
 */
package com.google.ik_sdk.ads6

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.dortalor.android.sdk.widgets.IkmWidgetMediaView

class MediaViewChildListener(
    private val mediaView: IkmWidgetMediaView,
    private val adjustViewBounds: Boolean
) : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewRemoved(parent: View, child: View) = Unit
    override fun onChildViewAdded(parent: View, child: View) {
        if (child is ImageView) {
            // Any exception from the setter is swallowed.
            runCatching { child.adjustViewBounds = adjustViewBounds }
        }
        mediaView.setOnHierarchyChangeListener(null)
    }
}
