/*
 * Forwards the dismiss event to the listener; a null listener does nothing.
 */
package com.google.ik_sdk.ads

import app.ads.AdsListener

internal fun adsDismissCoroutine(adsListener: AdsListener?) {
    adsListener?.onAdsDismiss()
}
