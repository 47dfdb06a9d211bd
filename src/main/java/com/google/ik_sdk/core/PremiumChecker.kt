package com.google.ik_sdk.core

import android.content.Context
import android.content.pm.PackageInfo
import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.ik_sdk.ads3.RemoteConfigHolder
import com.google.ik_sdk.storage.BillPrefs

/**
 * Whether ads may load and show. A user is premium only when billing has stored a purchase
 * (the "sdk_iap_package" list of the billing preferences); the gates below are true while the
 * user is not premium, so ads run for every user who bought nothing.
 */
object PremiumChecker {
    @JvmStatic
    val instance: PremiumChecker get() = this

    /** True when billing has stored at least one purchased product. */
    @JvmStatic
    fun userPremium(): Boolean = runCatching {
        val json = BillPrefs.getBillString("sdk_iap_package", "")
        json.isNotBlank() && Gson().fromJson<List<SdkIapPackageDto>>(json, object : TypeToken<List<SdkIapPackageDto>>() {}.type)
            .orEmpty().isNotEmpty()
    }.getOrDefault(false)

    @JvmStatic fun isPremium(): Boolean = !userPremium()
    @JvmStatic fun isPremium(@Suppress("UNUSED_PARAMETER") context: Context?): Boolean = isPremium()
    @JvmStatic fun checkPremium(): Boolean = isPremium()
    @JvmStatic fun check(): Boolean = isPremium()
    @JvmStatic fun canShowAds(): Boolean = isPremium()
    @JvmStatic fun canLoadAd(): Boolean = isPremium()
    @JvmStatic fun canShow(): Boolean = isPremium()
    @JvmStatic fun isAllowed(): Boolean = isPremium()
    @JvmStatic fun isAdAllowed(): Boolean = isPremium()
    @JvmStatic fun premiumNow(): Boolean = isPremium()

    /** Reads the premium state before a show; true while ads may show. */
    @JvmStatic fun prepare(): Boolean = isPremium()

    /**
     * The product ids that remote config lists under [key] (a JSON array of strings, e.g. the extra
     * in-app, subscription and remove-ads products); empty when the key is unset or unreadable.
     */
    @JvmStatic
    fun getProductIds(key: String): List<String> = runCatching {
        val json = RemoteConfigHolder.currentValues()[key]?.getString().orEmpty()
        if (json.isBlank()) emptyList()
        else Gson().fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type).orEmpty()
    }.getOrDefault(emptyList())

    @JvmStatic
    fun getStringList(key: String): List<String> = getProductIds(key)

    @JvmStatic
    fun getPackageInfo(context: Context?): PackageInfo? =
        runCatching { context?.packageManager?.getPackageInfo(context.packageName, 0) }.getOrNull()

    @Suppress("DEPRECATION")
    @JvmStatic
    fun getVersionCode(context: Context?): Long = getPackageInfo(context)?.versionCode?.toLong() ?: 0L

    // --- FCM topics (LocaleTopicJob, ExpiredTopicCleanupJob) and the first ad's device keys ---
    /** Subscribes the device to the FCM [topic]. */
    @JvmStatic
    fun setTopic(topic: String) = FirebaseMessaging.getInstance().subscribeToTopic(topic)

    /** Unsubscribes the device from the FCM [topic]. */
    @JvmStatic
    fun clearTopic(topic: String) = FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)

    /** The device's country (the locale topic's suffix, e.g. "US"); blank when the locale names none. */
    @JvmStatic
    fun getTopic(context: Context): String = context.resources.configuration.locales[0].country

    /** Whether [topic] is a name that FCM takes for a topic. */
    @JvmStatic
    fun isValidTopic(topic: String): Boolean = topic.matches(Regex("[a-zA-Z0-9-_.~%]{1,900}"))

    /** The time of the app's last install or update, the dated topic's suffix; 0 when unreadable. */
    @JvmStatic
    fun getExpireTime(context: Context?): Long = getPackageInfo(context)?.lastUpdateTime ?: 0L

    /** The store that installed the app (its installer package), matched against the first ad's list. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun installKey(context: Context?): String =
        runCatching { context?.packageManager?.getInstallerPackageName(context.packageName) }.getOrNull().orEmpty()

    /** The device's id (ANDROID_ID), matched against the first ad's list; blank when unreadable. */
    @JvmStatic
    fun getDeviceValue(context: Context?): String = runCatching {
        android.provider.Settings.Secure.getString(context?.contentResolver, android.provider.Settings.Secure.ANDROID_ID)
    }.getOrNull().orEmpty()
}
