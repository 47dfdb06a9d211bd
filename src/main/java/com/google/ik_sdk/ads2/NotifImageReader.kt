/*
 * Reads the image reference from the extras map, null when missing or failing.
 */
package com.google.ik_sdk.ads2

class NotifImageReader(private val extras: HashMap<String, String>?) {
    fun read(): String? = runCatching {
        extras?.get("ik_hp_ntf_image")
    }.getOrNull()
}
