/*
 * Process-wide mutable store kept on a singleton object for ad adapter configs, built-in backup
 * adapters, the remote other_config_data map, a raw config JSON string and the current ad level
 * label. adapterMap reads and writes the same otherConfigData map that remoteValues and
 * configValues expose.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

object AdapterCache {
  var adapterA: IKAdapterDto? = null
  var adapterB: IKAdapterDto? = null
  var adapterC: IKAdapterDto? = null
  var adapterD: IKAdapterDto? = null
  var adapterE: IKAdapterDto? = null
  var adapterF: IKAdapterDto? = null
  var adapterG: IKAdapterDto? = null
  var adapterH: IKAdapterDto? = null
  /**
   * The setter builds a new HashMap that drops entries with a null key or value and turns keys
   * into strings, so {1: "a", null: "b"} becomes {"1": "a"}.
   */
  var adapterMap: HashMap<*, *>
    get() = otherConfigData
    set(value) { otherConfigData = HashMap(value.entries.filter { it.key != null && it.value != null }.associate { it.key.toString() to it.value!! }) }
  var configJson: String = ""
  var adLevel: String = ""

  /**
   * The match is exact and case-sensitive, so "LV1" or the default empty level gives false.
   */
  fun isAdLevelEnabled(): Boolean =
    adLevel == "lv1" ||
    adLevel == "lvSdk" ||
    adLevel == "lvAm" ||
    adLevel == "lvTracking"

  fun isAmLevel(): Boolean =
    adLevel == "lvAm"

  /** The built-in backup adapters, parsed once each (a failed parse stays null). */
  var defaultBanner: IKAdapterDto? = null
  var fallbackAdapter: IKAdapterDto? = null
  var defaultRewardedInter: IKAdapterDto? = null
  var defaultNativeAdapter: IKAdapterDto? = null
  var defaultOpenAdapter: IKAdapterDto? = null
  var bannerInlineAdapter: IKAdapterDto? = null

  /** The remote key other_config_data as a map (also read as remoteValues and configValues). */
  var otherConfigData: HashMap<String, Any> = HashMap()
  val remoteValues: HashMap<String, Any> get() = otherConfigData
  val configValues: HashMap<String, Any> get() = otherConfigData

  /**
   * The configJson property already produces a JVM setter named setConfigJson(String), so this
   * function is renamed to avoid a platform declaration clash.
   */
  @JvmName("updateConfigJson")
  fun setConfigJson(json: String) {
    configJson = json
  }
}
