/*
 * Refreshes locally stored ad and app settings from a remote config object by running many loaders
 * concurrently inside the caller's coroutine scope. The invoke extension first stores the
 * "update_app_config" string and starts one loader. It then either ends early when the last
 * recorded fetch time is recent, or records a new time and starts the rest. onDone fires once a
 * first group of six tasks finishes, and the remaining tasks are awaited after it, so a caller can
 * resume while slower loaders still run.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.storage.SetBooleanPref
import com.google.ik_sdk.storage.SetStringPref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * A null onDone simply skips every notification.
 */
class ConfigFetchLambda(
    private val onDone: kotlin.jvm.functions.Function0<Unit>?
) {

    /**
     * Because this is an extension on the caller's CoroutineScope, every async here is a child of
     * that scope, so cancelling the scope or a child failing affects all of them.
     */
    suspend operator fun CoroutineScope.invoke() {
        // Failures here are swallowed so the loaders still start, and a missing config or value is
        // stored as an empty string.
        kotlin.runCatching {
            SdkConfigState.setConfigJson(
                RemoteConfigHolder.getRemoteConfig()?.getString("update_app_config").orEmpty()
            )
        }
        // t0 starts before the recency check, so it also runs on the early-exit path, where it is
        // never awaited here.
        val t0 = async(Dispatchers.Default) { launchParallelConfigF0() }
        // 1) Bỏ qua nếu lần fetch trước chưa quá 30 giây
        if (System.currentTimeMillis() - RemoteConfigHolder.lastFetchTime() < 30_000) {
            RemoteConfigHolder.logEvent("getDataRemoteConfig", RecentFetchLogBlock)
            // On this path onDone is called after half a second rather than immediately.
            delay(500)
            onDone?.invoke()
            return // kết thúc sớm
        }
        // The time is stamped before loading, so a call made 10,000 ms after a fetch gives 10000 <
        // 30000 and exits early even if that fetch is still running.
        RemoteConfigHolder.setLastFetchTime(System.currentTimeMillis())

        // 2) Spawn các task chạy song song
        val t1 = async { launchParallelConfigF1() }
        val t2 = async(Dispatchers.Default) { launchParallelConfigF2() }
        val inter = async { loadInterSdkData() }
        val regResv = async { RewardConfigLoader().load() }
        val regResvInt = async { preloadRewardInter() }
        val native = async { prefetchNativeConfig() }
        val banner = async { BannerConfigLoader.load() }
        val back = async { BackupConfigLoader()(this) }
        val first = async { LoadFirstConfigTask()(this) }
        val inter2 = async { InterConfigLoader.load() }
        val resv = async { whenProductPurchasedLog() }
        val prodo = async { ProdOpenDataLoader().load() }
        val pre = async { PrefetchWidgetData().run() }
        val t3 = async(Dispatchers.Default) { PurchaseIgnoreLoader().run() }
        val customNcl = async { CustomNclLoader.load() }

        // A missing config stores false.
        kotlin.runCatching {
            val enableLoadingNcl =
                RemoteConfigHolder.getRemoteConfig()?.getBoolean("enable_loadingNCL") ?: false
            withContext(Dispatchers.IO) {
                SetBooleanPref("enable_loadingNCL", enableLoadingNcl)
            }
        }

        val otherConfig = async(Dispatchers.Default) { OtherConfigLoader.load() }
        val cacheConfig = async(Dispatchers.Default) { CacheConfigSaver().run() }
        val remoteVersion = async(Dispatchers.Default) { RemoteVersionUpdater().run() }
        kotlin.runCatching {
            val awsCfg = RemoteConfigHolder.getRemoteConfig()?.getString("max_mediation_config").orEmpty()
            // A blank value leaves any previously stored "aws_mediation_config" unchanged.
            if (awsCfg.isNotBlank()) {
                withContext(Dispatchers.IO) { SetStringPref("aws_mediation_config", awsCfg) }
            }
        }
        val sdkData = async(Dispatchers.Default) { SdkDataLoader(this).load() }
        val audioIcon = async { loadAudioIcon() }
        val nativeFullScreen = async { FetchNativeFullScreenTask().run() }
        val bannerCollapse = async { BannerCollapseConfigLoader.load() }
        val bannerInline = async { BannerInlineConfigLoader().load() }
        val mrec = async { MrecConfigLoader2().load() }

        // 3) AWAIT THEO MẢNG ĐẦU TIÊN → onDone()
        awaitAll(t0, remoteVersion, t2, back, t3, otherConfig).also {
            // awaitAll throws on the first failed task, so onDone runs only if all six succeed.
            onDone?.invoke()
        }


        // 4) Tiếp tục AWAIT PHẦN CÒN LẠI (đảm bảo hoàn thành trước khi exit)
        awaitAll(
            cacheConfig, t1, inter, regResv, native, banner, first, inter2, prodo, resv, pre, customNcl,
            sdkData, audioIcon, nativeFullScreen, bannerCollapse, bannerInline, mrec
        )
        // regResvInt is awaited on its own, after the second group completes.
        regResvInt.await()

        // This is reached only if every awaited task completed without throwing.
        RemoteConfigHolder.logEvent("getDataRemoteConfig", OnDoneLogBlock)
    }
}
