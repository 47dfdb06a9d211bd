/*
 * Wraps a Remote Config value as a nullable string plus its source code, built from a Firebase
 * value or any object, and parses it into a double, long or boolean when asked.
 */
package com.dortalor.android.firebase_sdk

import androidx.annotation.Keep
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

@Keep
data class IKRmConfigValue(
    var value: String? = "",
    var source: Int = 0,
) {
    constructor(value: FirebaseRemoteConfigValue?) : this(
        value?.asString(),
        value?.source ?: 0
    )

    constructor(any: Any? = "", source: Int = 0) : this(
        any.toString(), source
    )

    val string
        get() = try {
            value
        } catch (e: Exception) {
            null
        }

    val double: Double?
        get() = try {
            // Null or unparsable text gives 0.0, so "abc" yields 0.0 rather than null.
            value?.toDoubleOrNull() ?: 0.0
        } catch (e: Exception) {
            null
        }

    val long: Long?
        get() {
            return try {
                value?.toLongOrNull() ?: 0L
            } catch (e: Exception) {
                null
            }
        }

    val boolean: Boolean?
        get() {
            return try {
                // Only "true" in any letter case gives true, so "1" yields false, and a null value
                // yields null.
                value?.toBoolean()
            } catch (e: Exception) {
                null
            }
        }
}
