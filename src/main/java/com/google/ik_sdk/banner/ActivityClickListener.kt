/*
 * Returns the fixed message "showAdsCollapse_ onAdShowed" each time it is invoked.
 */
package com.google.ik_sdk.banner

object ActivityClickListener : () -> Any? {
    override fun invoke(): Any = "showAdsCollapse_ onAdShowed"
}
