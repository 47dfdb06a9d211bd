/*
 * Chooses which prefixed topics to set or clear from the SDK config level and the device topic
 * value; any thrown failure ends up in the returned Result.
 */
package com.google.ik_sdk.core

import android.content.Context
import com.google.ik_sdk.ads3.SdkConfigState
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

class LocaleTopicJob(private val context: Context) {

    suspend operator fun invoke(scope: CoroutineScope): Result<Any> = runCatching {
        // At this level the unknown-locale topic is set and the lean topic cleared, with a failure
        // of that clear ignored.
        if (SdkConfigState.isAmLevel()) {
            PremiumChecker.setTopic("${FuncHandler.getTopicTag()}_ik_ukn")
            runCatching { PremiumChecker.clearTopic("ikn_sdk_topic_lean") }
        } else {
            runCatching {
                PremiumChecker.getTopic(context).lowercase(Locale.ROOT)
            }.getOrDefault("ik_ukn").let { localeTopic ->
                when {
                    // A valid topic drops the unknown-locale topic.
                    PremiumChecker.isValidTopic(localeTopic) -> {
                        PremiumChecker.clearTopic("${FuncHandler.getTopicTag()}_ik_ukn")
                    }

                    // Non-blank but invalid, e.g. value xx: clears the topic tag_xx built from it
                    // and the lean topic.
                    localeTopic.isNotBlank() -> {
                        PremiumChecker.clearTopic("${FuncHandler.getTopicTag()}_$localeTopic")
                        runCatching { PremiumChecker.clearTopic("ikn_sdk_topic_lean") }
                    }

                    else -> {
                        PremiumChecker.clearTopic("${FuncHandler.getTopicTag()}_ik_ukn")
                    }
                }
            }
        }
    }
}
