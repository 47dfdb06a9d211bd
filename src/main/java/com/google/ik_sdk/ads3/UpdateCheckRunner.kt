/*
 * Decides whether the app should be told an update exists. On the Default dispatcher it takes the
 * update config JSON from AdapterCache.configJson, or else from the remote value
 * update_app_config. It parses that JSON with Gson into UpdateAppDto and compares minVersionCode
 * with the installed version code. It then logs the verdict and, back on the caller's context,
 * calls onUpdateAvailable(null) or onUpdateFail on the callback if one is given.
 */
package com.google.ik_sdk.ads3

import android.content.pm.PackageManager
import billing.config.UpdateAppListener
import com.google.gson.Gson
import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.ads3.IKSdkApplication
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import com.dortalor.android.sdk.data.dto.pub.UpdateAppDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun updateCheckRunner(manager: AdsManager, callback: UpdateAppListener?) {
  val hasUpdate = withContext(Dispatchers.Default) {
    manager.showLogD("checkUpdateApp", StartRunMessage)
    try {
      var configString = AdapterCache.configJson
      // A failed lookup or cast here leaves configString blank, so the check ends with false.
      runCatching {
        if (configString.isBlank()) {
          val updateValue =
            (RemoteConfigHolder.configValues["update_app_config"] as IKRemoteConfigValue?)?.string
          configString = updateValue ?: ""
        }
      }

      if (configString.isNotBlank()) {
        val updateAppConfig =
          Gson().fromJson<UpdateAppDto>(configString, UpdateAppDto::class.java)
        try {
          val currentVersionCode = PremiumChecker.getVersionCode(IKSdkApplication.context())
          // A minimum of 12 against an installed 10 gives true, while equal codes give false.
          if (updateAppConfig.minVersionCode > currentVersionCode) {
            return@withContext true
          }
        } catch (e: PackageManager.NameNotFoundException) {
          e.printStackTrace()
        }
      }
    } catch (e: Exception) {
      manager.showLogD(tag = "checkUpdateApp", message = ExceptionMessage(e))
    }
    false
  }

  manager.showLogD("checkUpdateApp", HasUpdateLogMessage(hasUpdate))

  if (hasUpdate) {
    callback?.onUpdateAvailable(null)
  } else {
    callback?.onUpdateFail()
  }
}
