/*
 * Forwards a recall click straight to the listener's own onAdClick and adds nothing.
 */
package com.dortalor.android.sdk.widgets

private suspend fun ReCallLoadAdListener.reCallOnAdClickCore() = onAdClick()
