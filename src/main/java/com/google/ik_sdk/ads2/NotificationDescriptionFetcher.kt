/*
 * Returns the description entry as a String; a null map, absent key or non-String value gives
 * null.
 */
package com.google.ik_sdk.ads2

internal class NotificationDescriptionFetcher(private val data: HashMap<String, Any>?) {

    suspend fun fetch(): String? {
        return try {
            data?.get("ik_hp_ntf_des") as String?
        } catch (ex: Throwable) {
            null
        }
    }
}
