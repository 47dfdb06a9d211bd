/*
 * Formats the screen name and ad format into one line when invoked, using the format's toString().
 */
package com.google.ik_sdk.ads

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat

class LogScreenAdsType(val screenName: String, val adsType: IKAdFormat): () -> Any {
    override fun invoke(): String = "screenName=$screenName adsType=$adsType"
}
