/*
 * Starts a set of configuration fetch tasks concurrently, each given the same JSON object, and
 * records two values from that object directly in preferences while those tasks run. Most tasks
 * run on the scope's dispatcher, three run on Dispatchers.Default, and both preference writes run
 * on Dispatchers.IO. Every Deferred is awaited before the completion marker is logged, so the
 * final log means all tasks have finished.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.storage.SetBooleanPref
import com.google.ik_sdk.storage.SetStringPref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Starts the configuration tasks in parallel, stores the NCL loading flag and the
 * mediation config, then awaits every task and logs completion.
 */
suspend fun CoroutineScope.loadConfig(JSONObject: JSONObject?) {
    // Phase 1: Create the first Deferred coroutines
    val ra = async { FetchTaskStateHost(JSONObject) }
    val rb = async { FetchTaskProductBaseEnvironment(JSONObject) }
    val rc = async { FetchTaskServerMetadata(JSONObject) }
    val rd = async { FetchTaskCallbackLogResult(JSONObject) }
    val re = async { FetchTaskId(JSONObject) }
    val rf = async { FetchTaskInstallReferrer(JSONObject) }
    val rg = async { FetchTaskDeviceId(JSONObject) }
    val rh = async { FetchTaskMadvApi(JSONObject) }
    val ri = async { FetchTaskSilence(JSONObject) }
    val rj = async { FetchTaskSwipe(JSONObject) }
    val rk = async { FetchTaskJumpWebToStore(JSONObject) }
    val rl = async { FetchTaskTwoSidedVerification(JSONObject) }
    val rm = async(Dispatchers.Default) { FetchTaskRemoteConfig(JSONObject) }
    val rn = async { FetchTaskShouldRemoteConfig(JSONObject) }

    // enable_loadingNCL sync
    try {
        // getBoolean throws when the key is missing or not a boolean, and the empty catch then
        // skips the write; a null object instead stores false.
        val enableLoadingNcl = JSONObject?.getBoolean("enable_loadingNCL") ?: false
        withContext(Dispatchers.IO) {
            SetBooleanPref("enable_loadingNCL", enableLoadingNcl)
        }
    } catch (_: Throwable) {}

    // These two tasks start only after the preference write above returns, because withContext
    // suspends this function until then.
    val ro = async(Dispatchers.Default) { FetchTaskGoogleMp(JSONObject) }
    val rp = async(Dispatchers.Default) { FetchTaskProductKey(JSONObject) }

    // max_mediation_config is logged and, when not blank, stored as aws_mediation_config
    try {
        // A missing key makes getString throw before anything is logged or stored; a null object
        // logs an empty XmlConfig and skips the store because the string is blank.
        val maxCfgResult = JSONObject?.getString("max_mediation_config") ?: ""
        RemoteConfigHolder.log("getDefaultXml", XmlConfig(maxCfgResult))
        if (maxCfgResult.isNotBlank()) {
            withContext(Dispatchers.IO) {
                SetStringPref("aws_mediation_config", maxCfgResult)
            }
        }
    } catch (_: Throwable) {}

    val rs = async { FetchTaskAppOpenAdsTtl(JSONObject) }
    val rt = async { FetchTaskResCallbackType(JSONObject) }
    val ru = async { FetchTaskChannelId(JSONObject) }
    val rv = async { FetchTaskProtocolVersion(JSONObject) }
    val rw = async { FetchTaskCallbackWhenError(JSONObject) }

    // Phase 2: Await all coroutines
    rg.await()
    rm.await()
    ro.await()
    rp.await()
    ra.await()
    rb.await()
    rc.await()
    re.await()
    rf.await()
    rh.await()
    ri.await()
    rk.await()
    rj.await()
    rl.await()
    rn.await()
    rs.await()
    rt.await()
    ru.await()
    rv.await()
    rw.await()
    rd.await()

    // Logged only after all 21 tasks have completed normally.
    RemoteConfigHolder.log("getDefaultXml", XmlConfigCompleted)
}
