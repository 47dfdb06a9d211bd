/*
 * Flattens a push message Bundle into a string map, with the notification title, body and image
 * under fixed output keys, then routing and payload fields copied by name. Bundle.getString with a
 * default turns missing or null strings into empty text. Each of the two copy groups sits in its
 * own try block, so an exception stops only the rest of that group.
 */
package com.google.ik_sdk.push

import android.os.Bundle
import com.dortalor.android.sdk.core.SDKDataHolder.FFun

internal class NotificationDataMapper(private val bundle: Bundle) {
    operator fun invoke(): Map<String, String> {
        val content = bundle.getString("gcm.notification.body", "")
        val title =
            if (bundle.containsKey("gcm.notification.title")) bundle.getString("gcm.notification.title", "") else ""
        val image =
            if (bundle.containsKey("gcm.notification.image")) bundle.getString("gcm.notification.image", "") else ""
        val map = hashMapOf<String, String>()

        map["ik_hp_ntf_title"] = title
        map["ik_hp_ntf_des"] = content
        map["ik_hp_ntf_image"] = image

        try {
            map["ikn_f_fr"] = bundle.getString("from", "")
            map["hp_mode"] = bundle.getString("hp_mode", "")
            // Keys from FFun are used both to read and to write, so these entries keep the
            // bundle's own names.
            map[FFun.firstMetaKey()] = bundle.getString(FFun.firstMetaKey(), "")
            map[FFun.secondMetaKey()] = bundle.getString(FFun.secondMetaKey(), "")
            // Stored as decimal text, so a missing or non-long value becomes "0".
            map["sent_time"] = bundle.getLong("google.sent_time", 0).toString()
        } catch (_: Throwable) {
        }

        try {
            map[FFun.firstPayloadKey()] = bundle.getString(FFun.firstPayloadKey(), "")
            map[FFun.secondPayloadKey()] = bundle.getString(FFun.secondPayloadKey(), "")
            map["feature"] = bundle.getString("feature", "")
            map["wait_unlock"] = bundle.getString("wait_unlock", "")
            map["notify_send_id"] = bundle.getString("notify_send_id", "")
            map["data_value"] = bundle.getString("data_value", "")
        } catch (_: Throwable) {
        }

        return map
    }
}
