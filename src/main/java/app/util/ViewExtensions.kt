package app.util

import android.view.View

/**
 * Null receivers are ignored, so these can be called on missing views.
 */
fun View?.gone() {
    this?.let { it.visibility = View.GONE }
}

fun View?.invisible() {
    this?.let { it.visibility = View.INVISIBLE }
}

fun View?.visible() {
    this?.let { it.visibility = View.VISIBLE }
}
