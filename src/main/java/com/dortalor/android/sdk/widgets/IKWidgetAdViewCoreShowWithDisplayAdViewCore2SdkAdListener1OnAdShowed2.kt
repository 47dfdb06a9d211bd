/*
 * Gives the fixed log message for a shown ad.
 */
package com.dortalor.android.sdk.widgets

internal object IKWidgetAdViewCoreShowWithDisplayAdViewCore2SdkAdListener1OnAdShowed2 : ()-> String{
    override fun invoke(): String {
        return "showed"
    }

}
