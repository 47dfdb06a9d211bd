package com.google.ik_sdk.core

import android.content.Context
import android.content.pm.PackageInfo
import com.google.ik_sdk.ads3.IKSdkApplication
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@Throws(IOException::class)
internal fun String.splitIntoChunks(): MutableList<String> {
    // Strings of 99 characters or fewer come back whole with spaces kept. Longer ones lose all
    // whitespace first, so 250 non-space characters give 99, 99 and 52.
    return if (this.length > 99) {
        val withoutSpaces = buildString {
            for (char in this@splitIntoChunks) {
                if (char.isWhitespace().not()) {
                    append(char)
                }
            }
        }
        withoutSpaces.chunked(99).toMutableList()
    } else {
        mutableListOf(this)
    }
}

internal fun isTodayDayTag(tag: String?): Boolean {
    if (tag == null) return false
    val currentDay = daysSinceInstall(IKSdkApplication.getInstance()?.applicationContext)

    return try {
        // The match must be exact: "day_3" passes, but "day_3_x" or "Day_3" does not.
        val escapedTag = tag.matches(Regex("day_\\d+"))
        if (escapedTag.not()) return false

        val tagParts = tag.split("_")
        if (tagParts.size < 2) return false

        val dayValue = tagParts[1].toLongOrNull()
        // True only when N equals whole days since install, so "day_0" holds on the install day.
        return dayValue != null && currentDay == dayValue
    } catch (e: Exception) {
        false
    }
}

/**
 * Null counts as false and reads "empty".
 */
internal fun Boolean?.statusLabel(): String = if (this ?: false) "filled" else "empty"

/**
 * A convenience extension that launches a coroutine under a new SupervisorJob.
 *
 * This is useful when you want to ensure that failure in one child coroutine does
 * not affect its siblings.
 *
 * @receiver CoroutineScope The scope to launch the coroutine in.
 * @param block The suspend block to be executed in the coroutine context.
 */
internal fun CoroutineScope.launchSupervised(block: suspend CoroutineScope.() -> Unit) {
    // Passing a fresh SupervisorJob replaces the scope's Job, so this coroutine is not cancelled
    // with the receiver scope.
    launch(context = SupervisorJob(), block = block)
}

/**
 * An extension for quickly launching coroutines under a SupervisorJob
 * combined with the given dispatcher.
 *
 * Use this when you want to both supervise child coroutines and
 * run them on a specific dispatcher.
 *
 * @receiver CoroutineScope The scope to launch the coroutine in.
 * @param dispatcher The dispatcher on which to run the coroutine.
 * @param block The suspend block to be executed in the coroutine context.
 */
internal fun CoroutineScope.launchSupervisedOn(
    dispatcher: CoroutineDispatcher,
    block: suspend CoroutineScope.() -> Unit,
) {
    launch(context = SupervisorJob() + dispatcher, block = block)
}

/**
 * Returns how many whole days have passed since the app was first installed.
 *
 * - It uses `PremiumChecker.getPackageInfo` to get package info.
 * - It uses `firstInstallTime` from PackageInfo, or the current system time
 *  when no package info is available.
 * - Returns 0L if an error occurs.
 * - Converts the time difference from milliseconds to days.
 */
internal fun daysSinceInstall(context: Context?): Long {
    return try {
        val info: PackageInfo? = PremiumChecker.getPackageInfo(context)
        // Without package info the difference is zero, so the result is day 0.
        val installTime = info?.firstInstallTime ?: System.currentTimeMillis()
        val diffMillis = System.currentTimeMillis() - installTime
        // toDays truncates, so 47 hours gives 1.
        TimeUnit.MILLISECONDS.toDays(diffMillis)
    } catch (e: Exception) {
        0L
    }
}

/**
 * Checks whether the provided [tag] matches a pattern that includes
 * both a day component (like 'day_N') and an extra suffix
 * (passed via [screenLabel]), and whether the day matches "today".
 *
 * Example tag pattern: "day_5_myScreen"
 * 1) Splits by underscores → ["day", "5", "myScreen"]
 * 2) Extracts day = 5 and the rest = "myScreen"
 * 3) Compares day to the days since install to confirm today
 * 4) Confirms "myScreen" == [screenLabel] we are searching for
 */
internal fun isScreenTagToday(tag: String?, screenLabel: String): Boolean {
    if (tag == null) return false
    val currentDay = daysSinceInstall(IKSdkApplication.getInstance()?.applicationContext)

    return try {
        // A third segment is required but may be empty, so "day_2_" passes and matches an empty
        // label.
        val escapedTag = tag.matches(Regex("day_\\d+_.*$"))
        if (escapedTag.not()) return false

        val tagParts = tag.split("_")
        if (tagParts.size < 3) return false

        val dayValue = tagParts[1].toLongOrNull() ?: return false
        // Rejoining keeps labels with underscores intact, so "day_2_home_top" yields "home_top".
        val screenFromTag = tagParts.subList(2, tagParts.size).joinToString("_")
        dayValue == currentDay && screenFromTag == screenLabel
    } catch (e: Exception) {
        false
    }
}

/** The helpers above as the object that most callers name. */
object AppUtils {
    fun statusLabel(value: Boolean?): String = value.statusLabel()

    fun toLogText(value: Boolean?): String = value.statusLabel()

    fun isTodayDayTag(tag: String?): Boolean = com.google.ik_sdk.core.isTodayDayTag(tag)

    fun launchSupervised(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) = scope.launchSupervised(block)

    /** Runs [block] in [scope] under its own SupervisorJob, begun as [start] says; a failure is dropped. */
    fun tryInBackground(scope: CoroutineScope, start: CoroutineStart = CoroutineStart.DEFAULT, block: suspend CoroutineScope.() -> Unit) =
        scope.launch(SupervisorJob(), start) { runCatching { block() } }
}

/** [launchSupervised] with [context] (a dispatcher) beside the fresh SupervisorJob. */
internal fun CoroutineScope.launchSupervised(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) {
    launch(context = SupervisorJob() + context, block = block)
}
