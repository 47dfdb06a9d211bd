/*
 * Builds the default remote config from the bundled XML resource and returns its configs as a
 * JSONObject.
 */
package com.google.ik_sdk.ads3

import android.content.Context
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import com.gps.locationtracker.phonetracker.phonefinder.location.R
import org.json.JSONException
import org.json.JSONObject

// Loads the default remote config from the XML resource
internal class LoadDefaultConfigTask(private val context: Context) {
    suspend fun run(): JSONObject? {
        val defaultsFromXml = DefaultsXmlParser.getDefaultsFromXml(context, R.xml.ik_sdk_config)
        // A JSONException while building the container gives null here, so run returns null
        // instead of throwing.
        val container = try {
            ConfigContainer.newBuilder().replaceConfigsWith(defaultsFromXml).build()
        } catch (e: JSONException) {
            null
        }
        return container?.configs
    }
}
