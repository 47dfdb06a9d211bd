@file:JvmName("a_2")

package androidx.activity.compose

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.savedstate.ViewTreeSavedStateRegistryOwner

// Wrap-content layout params for a newly added ComposeView
private val a = ViewGroup.LayoutParams(
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
)

/**
 * Sets the [content] of this [ComponentActivity] to the given Compose-defined content.
 *
 * If the first child of the `ViewGroup` with ID `android.R.id.content` is already a
 * [ComposeView], it is reused; otherwise a new [ComposeView] is created and set as the
 * activity's content view.
 *
 * @param parent [CompositionContext] from the parent composition.
 * @param content The content to be displayed in the activity.
 */
fun ComponentActivity.setContent(
    parent: CompositionContext? = null,
    content: @Composable () -> Unit
) {
    // Only the first child of the content frame is checked. A ComposeView at any other index is
    // not reused, and a new one replaces the content.
    val existingComposeView = window.decorView
        .findViewById<ViewGroup>(android.R.id.content)
        .getChildAt(0) as? ComposeView

    // A reused view keeps whatever owners are already on the decor view, so setOwners runs only
    // for a new view.
    if (existingComposeView != null) with(existingComposeView) {
        setParentCompositionContext(parent)
        setContent(content)
    } else ComposeView(this).apply {
        // Set content and parent before setContentView
        setParentCompositionContext(parent)
        setContent(content)
        // Set the view tree owners before setting the content view
        setOwners()
        // The wrap-content params apply only to a newly created view; a reused view keeps its
        // existing params.
        setContentView(this, a)
    }
}

private fun ComponentActivity.setOwners() {
    val decorView = window.decorView
    // Owners that are already set are kept, and the activity fills in only the missing ones, so
    // calling this more than once changes nothing.
    if (ViewTreeLifecycleOwner.get(decorView) == null) {
        ViewTreeLifecycleOwner.set(decorView, this)
    }
    if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
        ViewTreeViewModelStoreOwner.set(decorView, this)
    }
    if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
        ViewTreeSavedStateRegistryOwner.set(decorView, this)
    }
}
