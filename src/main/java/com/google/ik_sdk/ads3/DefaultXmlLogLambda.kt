/*
 * Builds a log message whose status label reflects whether otherConfigData is non-empty.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.core.AppUtils

class DefaultXmlLogLambda(private val otherConfigData: String) : Function0<String> {

    override fun invoke(): String = "getDefaultXml_ otherConfigData=${AppUtils.statusLabel(otherConfigData.length > 0)}"
}
