package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.IKSdkController
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

// The steps of loadConfig (ConfigLoader): each one stores one part of the SDK config from the JSON
// it is given, through the JSON-taking ("getDefaultXml") loader of that part. They stand where
// ConfigFetchLambda starts its loader of the same part over the fetched remote config, in the same
// start order, dispatcher and await order; the key each one reads is named beside it.

internal suspend fun CoroutineScope.FetchTaskStateHost(json: JSONObject?) = OpenAdConfigLoader(json).load() // sdk_data_open
internal suspend fun CoroutineScope.FetchTaskProductBaseEnvironment(json: JSONObject?) = SdkInterPreloader(json)() // sdk_data_inter
internal suspend fun CoroutineScope.FetchTaskServerMetadata(json: JSONObject?) = LoadRewardConfigTask(json)(this) // sdk_data_reward
internal suspend fun CoroutineScope.FetchTaskCallbackLogResult(json: JSONObject?) = RewardInterConfigLoader(json).load() // sdk_data_reward_inter
internal suspend fun CoroutineScope.FetchTaskId(json: JSONObject?) = NativeDataLoader(json).run() // sdk_data_native
internal suspend fun CoroutineScope.FetchTaskInstallReferrer(json: JSONObject?) = IKSdkController.parseBannerCoroutine(json) // sdk_data_banner
internal suspend fun CoroutineScope.FetchTaskDeviceId(json: JSONObject?) = LoadBackupAdSuspend(json).run() // sdk_data_backup_config
internal suspend fun CoroutineScope.FetchTaskMadvApi(json: JSONObject?) = LoadFirstAdConfig(json).run() // sdk_data_first_config
internal suspend fun CoroutineScope.FetchTaskSilence(json: JSONObject?) = ProdInterLoader(json)() // prod_data_inter
internal suspend fun CoroutineScope.FetchTaskSwipe(json: JSONObject?) = loadProdReward(json) // prod_data_reward
internal suspend fun CoroutineScope.FetchTaskJumpWebToStore(json: JSONObject?) = ProdOpenDataLoader2.load(json) // prod_data_open
internal suspend fun CoroutineScope.FetchTaskTwoSidedVerification(json: JSONObject?) = ProdWidgetLoader(json).load() // prod_data_widget
internal suspend fun CoroutineScope.FetchTaskRemoteConfig(json: JSONObject?) = UserIgnoreLoader(json).load() // purchase_user_ignore
internal suspend fun CoroutineScope.FetchTaskShouldRemoteConfig(json: JSONObject?) = CustomNclLoader2(json).load() // sdk_data_ncl
internal suspend fun CoroutineScope.FetchTaskGoogleMp(json: JSONObject?) = json.parseOtherConfig() // other_config_data
internal suspend fun CoroutineScope.FetchTaskProductKey(json: JSONObject?) = CacheConfigSaver2(json).save() // cache_config
internal suspend fun CoroutineScope.FetchTaskAppOpenAdsTtl(json: JSONObject?) = AudioIconLoader(json)() // sdk_data_adi
internal suspend fun CoroutineScope.FetchTaskResCallbackType(json: JSONObject?) = loadNativeFullScreen(json) // sdk_data_nt_fs
internal suspend fun CoroutineScope.FetchTaskChannelId(json: JSONObject?) = BannerCollapseLoader(json).load() // sdk_data_bn_cl
internal suspend fun CoroutineScope.FetchTaskProtocolVersion(json: JSONObject?) = BannerInlineLoader(json).load() // sdk_data_banner_inline
internal suspend fun CoroutineScope.FetchTaskCallbackWhenError(json: JSONObject?) = MrecConfigLoader(json)(this) // sdk_data_mrec

/** The "getDefaultXml" line of max_mediation_config: only whether it is set (ConfigMapLog's xmlConfig). */
internal typealias XmlConfig = ConfigMapLog

/** The "getDefaultXml" line once every step has finished, as ConfigFetchLambda ends with "on done". */
internal typealias XmlConfigCompleted = OnDoneLogBlock
