/*
 * Holds the shared state for forwarding SDK log payloads to a bound logging service, and answers a
 * few config-driven feature checks. sendData pushes a string through connectInterface when one is
 * set and swallows any failure, so callers such as SdkLogger never see errors from that link.
 * setMode stores the given level in SdkConfigState.adLevel, which the logger's level checks read,
 * and then logs the change. The two enable checks return false when there is no AdConfigRepository
 * instance or the named custom entry is missing.
 */
package com.google.ik_sdk.core

import android.util.Log
import com.google.ik_sdk.ads3.SdkConfigState
import com.google.ik_sdk.dao.AdConfigRepository
import com.dortalor.android.sdk.ik_log.IKSdkConnectInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object ConnectionManager {
    var connectInterface: IKSdkConnectInterface? = null
    var ready = false
    val pendingData = mutableListOf<String>()
    val job = SupervisorJob()
    val scope = CoroutineScope(Dispatchers.Main + job)
    var enabled = false

    val serviceConnection = SdkServiceConnection()

    @JvmStatic
    fun setMode(mode: String?) {
        SdkConfigState.adLevel = mode ?: ""
        val log = BdmValueLog(mode)
        SdkLogger.log(Log.DEBUG, "_dn", "bdm", true, log)
    }

    suspend fun isInterstitialEnabled(): Boolean {
        val config = AdConfigRepository.instance ?: return false
        val customValue = config.getCustomNCLDetail("ik_native_ct_it")
        return customValue?.enable == true
    }

    suspend fun isOpenAdEnabled(): Boolean {
        val config = AdConfigRepository.instance ?: return false
        val customValue = config.getCustomNCLDetail("ik_native_ct_op")
        return customValue?.enable == true
    }

    fun sendData(data: String) {
        try {
            connectInterface?.sendData(data)
        } catch (_: Throwable) {
        }
    }

    /**
     * Whether a network is up, as the older splash flow (ads.SplashAdFlow) checks it at its start: the
     * ad-ready check (AdReadyCheck), which reloads the network state when offline.
     */
    suspend fun checkNetworkAvailability(): Boolean = AdReadyCheck()()
}
