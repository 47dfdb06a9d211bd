/*
 * Records the widget config with a timestamp in SdkCacheState.configOpenCache, then deletes all
 * stored widget config rows and inserts this one.
 */
package com.google.ik_sdk.dao

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import kotlinx.coroutines.CoroutineScope

class SaveWidgetConfigAction(
    private val widgetDto: IKSdkProdWidgetDto,
    private val repository: AdConfigRepository,
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend operator fun invoke(scope: CoroutineScope): Result<Unit> {
        runCatching {
            SdkCacheState.configOpenCache = Pair(System.currentTimeMillis(), widgetDto)
        }

        // The delete result is discarded; the insert runs regardless, and its outcome alone is
        // returned.
        runCatching {
            repository.dao.deleteAllSDKConfigWidget()
        }

        return runCatching {
            repository.dao.insertConfigWidget(widgetDto)
        }
    }
}
