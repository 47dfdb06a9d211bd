package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto
import com.google.gson.reflect.TypeToken

// The three config jobs that ConfigFetchLambda starts beside its per-table loaders.

/** Syncs the app-facing values; runs even when the fetch is throttled. */
internal suspend fun launchParallelConfigF0() = RemoteConfigSyncer().sync()

/** The app-open ad config (sdk_data_open). */
internal suspend fun launchParallelConfigF1() = OpenConfigLoader().load()

/** Whether the consent form is requested (key_cmp_request_enable). */
internal suspend fun launchParallelConfigF2() = CmpConfigSaver()()

internal object RecentFetchLogBlock : () -> Any {
    override fun invoke(): Any = "skip, last fetch under 30s ago"
}

/** A stored default (local) app-open ad row, as the open-default loaders name it. */
typealias DataLocal = IKSdkDataOpLocalDto
typealias MutableDefaultXmlCustomCache = IKSdkDataOpLocalDto

class DataLocalTypeToken : TypeToken<ArrayList<DataLocal>>()
