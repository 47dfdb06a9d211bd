package com.google.ik_sdk.core

import android.app.Activity
import android.app.Application
import android.content.Context
import app.ads.AdShowListener
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import lifecycle.SdkLifecycleManager

/**
 * Follows the app's activities for the SDK: registers ActivityLifecycleHandler on the
 * application, keeps the live activities by class name and the current one, and hands every
 * lifecycle event on to the callbacks the app added through SdkLifecycleManager.
 */
object ActivityTracker {
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private val userIdSet = AtomicBoolean(false)
    private var current: WeakReference<Activity>? = null

    /** The live activities, keyed by class name. */
    @JvmField
    val activities = ConcurrentHashMap<String, Activity>()

    val activityMap: MutableMap<String, Activity> get() = activities

    /** Activities on which no resume ad is shown (the SDK's own ad screens are added by the ads code). */
    @JvmField
    val excludedClasses = mutableListOf<Class<*>>()

    /** The listener and state of the resume (app-open) ad being shown. */
    @JvmField
    var resumeAdListener: AdShowListener? = null

    @JvmField
    var resumeAdShowing: Boolean = false

    @JvmField
    var enableRewardAd: Boolean = false

    @JvmField
    var enableIAPFunction: Boolean = false

    val currentActivity: Activity? get() = current?.get()

    val isNetworkAvailable: Boolean get() = SdkLifecycleManager.isNetworkAvailable

    fun setup(application: Application, enableRewardAd: Boolean, enableIAPFunction: Boolean) {
        this.enableRewardAd = enableRewardAd
        this.enableIAPFunction = enableIAPFunction
        application.registerActivityLifecycleCallbacks(ActivityLifecycleHandler(enableRewardAd))
        SdkLifecycleManager.reloadNetworkState(application)
    }

    fun setCurrentActivity(activity: Activity) {
        current = WeakReference(activity)
        activities[activity.javaClass.name] = activity
    }

    fun getActivities(): MutableMap<String, Activity> = activities

    fun getActivities(filter: (Map.Entry<*, *>) -> Boolean): Map<String, Activity> = activities.filter(filter)

    fun filterActivities(filter: (Map.Entry<*, *>) -> Boolean): Map<String, Activity> = getActivities(filter)

    fun getCallbacks(): List<Application.ActivityLifecycleCallbacks> = SdkLifecycleManager.activityLifecycleCallbacks.toList()

    fun getScope(): CoroutineScope = scope

    fun getUserIdSet(): AtomicBoolean = userIdSet

    fun isTodayDayTag(tag: String?): Boolean = com.google.ik_sdk.core.isTodayDayTag(tag)

    /** Suspends until the app shows its first activity. */
    suspend fun waitForActivity() {
        while (currentActivity == null) delay(100)
    }

    suspend fun waitForActivity(@Suppress("UNUSED_PARAMETER") context: Context) = waitForActivity()
}
