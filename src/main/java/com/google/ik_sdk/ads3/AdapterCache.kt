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
   * Process-wide mutable state; a blank configJson makes the update check read remote config
   * instead.
   */
  var adapterMap: HashMap<String, IKAdapterDto> = HashMap()
  var configJson: String = ""
  var adLevel: String = ""

  /**
   * Only these four exact, case-sensitive strings pass; an empty level fails.
   */
  fun isAdLevelEnabled(): Boolean =
    adLevel == "lv1" ||
    adLevel == "lvSdk" ||
    adLevel == "lvAm" ||
    adLevel == "lvTracking"

  fun isAmLevel(): Boolean =
    adLevel == "lvAm"
}
