/*
 * Supplies the fixed log message used when loading starts.
 */
package com.dortalor.android.sdk.widgets

object IKWidgetAdViewCoreShowWithDisplayAdViewCore1 :()-> String {
    override fun invoke(): String {
       return "start load"
    }
}
