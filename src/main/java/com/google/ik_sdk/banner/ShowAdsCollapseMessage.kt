/*
 * Gives the fixed log text for the start of a collapse show.
 */
package com.google.ik_sdk.banner

internal object ShowAdsCollapseMessage : () -> String {
    override fun invoke() = "showAdsCollapse"
}
