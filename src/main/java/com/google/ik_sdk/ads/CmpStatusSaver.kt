/*
 * Copies the consent check canRequestAds() into the boolean preference key_cmp_status, doing the
 * write on the IO dispatcher.
 */
package com.google.ik_sdk.ads

import com.google.android.ump.ConsentInformation
import com.google.ik_sdk.storage.SetBooleanPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Stores the CMP status (canRequestAds) under "key_cmp_status" on the IO dispatcher. */
class CmpStatusSaver(private val consentInfo: ConsentInformation) {
  suspend operator fun invoke() {
    // Either branch writes the same key, so the stored value always equals canRequestAds() at call
    // time.
    if (consentInfo.canRequestAds()) {
      withContext(Dispatchers.IO) {
        SetBooleanPref("key_cmp_status", true).invoke()
      }
    } else {
      withContext(Dispatchers.IO) {
        SetBooleanPref("key_cmp_status", false).invoke()
      }
    }
  }
}
