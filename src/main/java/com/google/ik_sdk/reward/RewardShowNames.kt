package com.google.ik_sdk.reward

/** The reward show listener's (RewardAdListener2) log lines and preload listeners under the names it uses. */
typealias ImpressionLog = ImpressionLogMessage
typealias ShowFailLog = ShowFailedLogMessage

/** The preload after a show and after a failed show drop their results, as the interstitial's do. */
typealias PreloadAfterShowCallback = NoOpAdLoadListener2
typealias PreloadAfterShowFailCallback = NoOpAdLoadCallback

/** The reward load job's (RewardLoadJob) listener: the result reaches the load listener under the job's key. */
typealias RewardLoadListener = AdLoadCallbackWrapper

/**
 * The reward show's (RewardShowFlow) wait job under the names each network's branch starts it by, as the
 * AdMob branch's RetryDelay: the one-second wait.
 */
typealias DelayOneSecond2 = DelayOneSecond
typealias ActionClickListener = DelayOneSecond
typealias MaxShowListener = DelayOneSecond

/** The reward show's line when no network is picked. */
typealias NotificationCallback = NoAdNetworkLogMessage
