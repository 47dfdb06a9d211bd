/*
 * Gives the fixed log message for an ad click.
 */
package com.dortalor.android.sdk.widgets

internal object IKWidgetAdViewCoreShowWithDisplayAdViewCore2SdkAdListener1OnAdClick1 :() -> String {
    override fun invoke(): String {
       return "onAdClick"
    }

}
