package com.dortalor.android.sdk.core

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Turns the config payloads (remote config, XML defaults, database columns) into DTOs and back.
 * Payloads are read as plain JSON with Gson; text that is not JSON gives null, and the callers'
 * fallbacks run.
 */
object SDKDataHolder {
    private val gson = Gson()

    /** The JSON helper for plain config text. */
    @JvmField
    val jsonHelper = JsonHelper(gson)

    class JsonHelper(private val gson: Gson) {
        fun <T> getObject(json: String?, type: Type): T? = parse(json, type)
    }

    @JvmStatic
    fun <T> getObjectSdk(payload: String?, cls: Class<T>): T? = parse(payload, cls)

    @JvmStatic
    fun <T> getObjectSdk(payload: String?, type: Type): T? = parse(payload, type)

    @JvmStatic
    fun <T> getObject(payload: String?, cls: Class<T>): T? = parse(payload, cls)

    @JvmStatic
    fun <T> getObject(payload: String?, type: Type): T? = parse(payload, type)

    /** The text a database column stores for obj. */
    @JvmStatic
    fun encryptObjectDb(obj: Any?, type: Type): String? = obj?.let { gson.toJson(it, type) }

    @JvmStatic
    fun <T> getObjectDb(text: String?, type: Type): T? = parse(text, type)

    private fun <T> parse(text: String?, type: Type): T? {
        if (text.isNullOrBlank()) return null
        return try {
            gson.fromJson<T>(text, type)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The names of the intent extras and push-data keys that the SDK's notification and lock
     * screens pass between them, and the tests on their values.
     */
    class FFun {
        fun splashClassKey(): String = "ik_splash_class"

        fun actionKey(): String = "ik_notify_action"

        companion object {
            @JvmStatic
            val instance = FFun()

            @JvmStatic
            fun d(): String = "ik_notify_data"

            @JvmStatic
            fun getTargetClassKey(): String = "ik_target_class"

            @JvmStatic
            fun firstMetaKey(): String = "ik_meta_title"

            @JvmStatic
            fun secondMetaKey(): String = "ik_meta_content"

            @JvmStatic
            fun firstPayloadKey(): String = "ik_payload_type"

            @JvmStatic
            fun secondPayloadKey(): String = "ik_payload_value"

            @JvmStatic
            fun transContainerKey(): String = "ik_trans_container"

            @JvmStatic
            fun closeKey(): String = "ik_close_action"

            /** "true" or "1", in any case. */
            @JvmStatic
            fun isEnabled(value: String?): Boolean =
                value != null && (value.trim().equals("true", ignoreCase = true) || value.trim() == "1")

            /** The push asks for the expanded (custom) notification. */
            @JvmStatic
            fun isFFunExpand(value: String): Boolean = isEnabled(value)
        }
    }
}
