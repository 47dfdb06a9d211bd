/*
 * Parses a list of custom cache entries through SDKDataHolder and logs it. When the list is
 * non-empty and the AdConfigRepository singleton exists, it hands the list to CacheIfEmptyLambda
 * on the IO dispatcher. A parse that throws or yields null leaves an empty list, so the write step
 * is skipped.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.dao.AdConfigRepository
import com.google.ik_sdk.dao.CacheIfEmptyLambda
import com.dortalor.android.sdk.core.DefaultXmlCustomCacheType
import com.dortalor.android.sdk.core.SDKDataHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultXmlCacheLoader {

    suspend fun load() {
        // The log message receives this Ref rather than the list, so it reads whatever element
        // holds after the parse step has run.
        val ref = Ref.ObjectRef<List<MutableDefaultXmlCustomCache>>().apply {
            element = ArrayList()
        }
        runCatching {
            val any = SDKDataHolder.getObjectSdk<Any>(
                "".trim(),
                DefaultXmlCustomCacheType().type
            )
            ref.element = any as ArrayList<MutableDefaultXmlCustomCache>? ?: ArrayList<MutableDefaultXmlCustomCache>()
        }
        RemoteConfigHolder.logD("getDefaultXmlCustomCache", ListOpenDefaultLog(ref))
        val list = ref.element
        if (!list.isNullOrEmpty() && AdConfigRepository.instanceOrNull() != null) {
            withContext(Dispatchers.IO, CacheIfEmptyLambda(list))
        }
    }
}
