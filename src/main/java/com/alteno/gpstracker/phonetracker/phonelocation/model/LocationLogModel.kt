/*
 * One logged place with its address, time and stay time, each nullable with a default.
 */
package com.alteno.gpstracker.phonetracker.phonelocation.model

import androidx.annotation.Keep

@Keep
class LocationLogModel(val cityStateCountry: String? = "", var locationAddress: String? = "", var time: String? = "", var totalStayTime: Long? = 0)
