package com.dortalor.android.sdk.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import com.google.ik_sdk.ads3.IKSdkApplication

/** Device and connection checks of the SDK. */
object IKUtils {
    /** Makers whose devices the SDK treats as Chinese ROMs (no Play services ad path by default). */
    private val chineseMakers = setOf("xiaomi", "redmi", "poco", "huawei", "honor", "oppo", "vivo", "realme", "meizu", "oneplus", "zte", "lenovo")

    /** True when the running application's active network has internet access. */
    @JvmStatic
    fun isConnectionAvailable(): Boolean {
        val context = IKSdkApplication.context() ?: return false
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork ?: return false) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** On Android 13 and later the POST_NOTIFICATIONS permission; before, whether notifications are enabled. */
    @JvmStatic
    fun isNotificationPermissionGranted(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }

    /** Whether billing holds the package's product: a subscription for "subscription" packages, else a purchase. */
    suspend fun isProductIAPAsync(dto: SdkIapPackageDto): Boolean {
        val productId = dto.productId ?: return false
        return if (dto.productType == "subscription") IKBillingController.isProductSubscribed(productId)
        else IKBillingController.isProductPurchased(productId)
    }

    /** Whether billing holds a purchase or subscription of any of [productIds]. */
    suspend fun isProductIAPAsync(productIds: List<String?>): Boolean = productIds.filterNotNull().any {
        IKBillingController.isProductPurchased(it) || IKBillingController.isProductSubscribed(it)
    }

    @JvmStatic
    fun isChineseDevice(): Boolean = Build.MANUFACTURER.orEmpty().lowercase() in chineseMakers
}
