/*
 * Formats SDK log lines, writes them to logcat and forwards a copy through
 * ConnectionManager.sendData. The entry points logDebug, logSdk and logTracking check
 * SdkConfigState.adLevel to decide whether to emit a message, then hand it to log or logInternal.
 * Both run the message lambda later on the IO scope and catch message and output failures inside
 * the coroutine. log adds the caller's file, method and line, while logInternal sends the bare
 * message.
 */
package com.google.ik_sdk.core

import android.util.Log
import com.google.ik_sdk.ads3.SdkConfigState
import com.google.ik_sdk.dao.AdConfigRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object SdkLogger {
    val job = SupervisorJob()
    val scope = CoroutineScope(Dispatchers.IO + job)

    fun formatTag(screenName: String, functionName: String, message: String): String {
        return "[$screenName:$functionName] $message"
    }

    /**
     * Fills formatTag's slots by position, so the file name goes in the screen slot and the
     * method:line key in the function slot.
     */
    fun buildTag(fileName: String, methodName: String, lineNumber: String): String {
        return formatTag(fileName, methodName, lineNumber)
    }

    /**
     * The caller's location is captured here, on the calling thread, because the launched
     * coroutine's stack would no longer contain the caller.
     */
    fun log(level: Int, source: String, tag: String, condition: Boolean, message: () -> Any?) {
        if (!condition) return
        
        // Nearest caller frame outside the logging helpers
        val stack = Throwable().stackTrace
        val helpers = listOf(SdkLogger::class.java.name, DebugLog::class.java.name, FuncHandler::class.java.name)
        // Takes the first frame whose class name does not start with a helper's name, which also
        // skips their nested and lambda classes. If no frame qualifies it falls back to index 2,
        // or to null when the stack is that short.
        val frame = stack.firstOrNull { f -> helpers.none { f.className.startsWith(it) } }
            ?: stack.getOrNull(2)

        val methodName = frame?.methodName ?: ""
        val lineNumber = frame?.lineNumber?.toString() ?: "0"
        val fileName = frame?.fileName ?: ""

        scope.launch(job) {
            try {
                // A null result prints "null", and a throwing lambda is replaced by "[Crash Log]",
                // so the line is still written and sent.
                val msg = try {
                    message()?.toString() ?: "null"
                } catch (e: Throwable) {
                    "[Crash Log]"
                }

                val defaultTag = "IK_SDK_NAT"
                val realTag = try {
                    tag
                } catch (e: Throwable) {
                    defaultTag
                }
                
                // When the repository's appLevel is "lvDebug", logcat shows the line under the
                // default tag, while the forwarded payload still carries the caller's tag.
                val displayTag = try {
                    if (AdConfigRepository.instance?.appLevel == "lvDebug") {
                        defaultTag
                    } else realTag
                } catch (_: Throwable) { defaultTag }

                val mKey = "$methodName:$lineNumber"
                
                val fullMessage = buildTag(fileName, mKey, msg)
                // Level and tag are joined with nothing between them, so DEBUG (3) with tag Ad
                // gives "IKSdk_d|3Ad|...".
                val payload = "IKSdk$source|${level}${realTag}|${fullMessage}"
                
                try {
                    Log.println(level, displayTag, fullMessage)
                } catch (_: Throwable) {}
                
                try {
                    ConnectionManager.sendData(payload)
                } catch (_: Throwable) {}

            } catch (_: Throwable) { }
        }
    }

    /**
     * Runs the same pipeline as log but skips the caller lookup, so logcat and the payload carry
     * only the message.
     */
    fun logInternal(level: Int, source: String, tag: String, condition: Boolean, message: () -> Any?) {
        if (!condition) return
        
        scope.launch(job) {
            try {
                val msg = try {
                    message()?.toString() ?: "null"
                } catch (e: Throwable) {
                    "[Crash Log]"
                }

                val defaultTag = "IK_SDK_NAT"
                val realTag = try {
                    tag
                } catch (e: Throwable) {
                    defaultTag
                }

                val displayTag = try {
                    if (AdConfigRepository.instance?.appLevel == "lvDebug") {
                        defaultTag
                    } else realTag
                } catch (_: Throwable) { defaultTag }

                val payload = "IKSdk$source|${level}${realTag}|${msg}"
                
                try {
                    Log.println(level, displayTag, msg)
                } catch (_: Throwable) {}
                
                try {
                    ConnectionManager.sendData(payload)
                } catch (_: Throwable) {}

            } catch (_: Throwable) { }
        }
    }

    // Specific Log Functions
    fun logDebug(tag: String, message: () -> Any?) {
        // Emitted only when SdkConfigState.isAdLevelEnabled is true, and the same check is passed
        // on to log as its condition.
        if (SdkConfigState.isAdLevelEnabled()) {
            log(Log.DEBUG, "_d", tag, SdkConfigState.isAdLevelEnabled()) { message() }
        }
    }

    /** [logDebug] in the short forms the native fragments call it by. */
    fun d(tag: String, message: () -> Any?) = logDebug(tag, message)
    fun logD(tag: String, message: () -> Any?) = logDebug(tag, message)

    fun log(tag: String, message: () -> Any?) = logDebug(tag, message)

    /**
     * Emitted only when adLevel is "lvSdk" or "lvAm".
     */
    fun logSdk(tag: String, message: () -> Any?) {
        log(
            Log.DEBUG, "_sdk", tag,
            SdkConfigState.adLevel == "lvSdk" || SdkConfigState.adLevel == "lvAm"
        ) { message() }
    }

    /**
     * Sent through logInternal under the fixed tag TrackingLog when adLevel is "lvTracking",
     * "lvSdk" or "lvAm".
     */
    fun logTracking(level: Int, message: () -> Any?) {
        logInternal(
            level, "_tracking", "TrackingLog",
            SdkConfigState.adLevel == "lvTracking" || SdkConfigState.adLevel == "lvSdk" ||
                SdkConfigState.adLevel == "lvAm"
        ) { message() }
    }
}

/** [SdkLogger.logDebug] and [SdkLogger.logSdk] called on the message, as DebugLog writes them. */
fun (() -> Any?).logDebug(tag: String) = SdkLogger.logDebug(tag, this)
fun (() -> Any?).logSdk(tag: String) = SdkLogger.logSdk(tag, this)
