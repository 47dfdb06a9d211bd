/*
 * Null-safe visibility setters for views, plus a keyboard hider that uses the view's window token.
 */
package app.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun View?.gone() {
    // A null receiver is ignored.
    this?.let { it.visibility = View.GONE }
}

fun View?.invisible() {
    this?.let { it.visibility = View.INVISIBLE }
}

fun View?.visible() {
    this?.let { it.visibility = View.VISIBLE }
}

/** Hides the soft keyboard shown for this view's window. */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flags 0 hides the keyboard however it was shown.
    imm.hideSoftInputFromWindow(windowToken, 0)
}
