package com.google.ik_sdk.billing

import android.app.Activity
import android.content.Context
import app.ads.BillingInitListener
import app.ads.BillingResultListener
import app.ads.PurchaseListener as AppPurchaseListener
import app.ads.ResultCallback2
import app.ads.ResultListener
import billing.BillingProcess
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.ik_sdk.ads3.IKSdkApplication
import com.google.ik_sdk.core.PremiumChecker
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.listener.BillingListener
import com.dortalor.android.sdk.billing.IKBillingController
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The state and flows behind IKBillingController: the billing process (created only for a licence key),
 * the listeners, and the purchase, subscription, price and IAP-status steps that its public calls start.
 */
abstract class BillingPurchaseHandler {
    var mBillingProcess: BillingProcess? = null
    val mBillingUiScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    var mListener: BillingListener? = null
    var mFirstIapStatusListener: BillingResultListener? = null
    var mBillingInitialListener: BillingInitListener? = null
    var mIsInitializing = false

    abstract fun initBilling(context: Context)
    abstract fun getBillingClient(): BillingClient?
    abstract fun isConnected(): Boolean?
    abstract fun release()
    abstract fun reCheckIAP(listener: BillingResultListener?)
    abstract fun reCheckIAP(listener: BillingResultListener?, isReRun: Boolean)
    abstract fun setBillingInitialListener(listener: BillingInitListener?)
    abstract fun setPurchasesUpdatedListener(listener: PurchasesUpdatedListener?)

    fun showLogD(tag: String, message: () -> Any?) {
        SdkLogger.log(3, "_dn", "BillingHelper", true, TaggedLog(tag, message))
    }

    protected fun fetchPurchaseDetail(productId: String, productPosition: Int, listener: ResultListener?) {
        listener?.let { PurchaseDetailFetcher(productId, productPosition, it).fetch() }
    }

    protected fun queryPurchaseDetails(productId: String, result: ResultCallback2?) {
        mBillingProcess?.getPurchaseListingDetailsAsync(productId, PostingSkuCallback(result))
    }

    protected fun fetchProductDetails(productId: String, callback: ResultCallback2?) =
        queryPurchaseDetails(productId, callback)

    protected fun fetchSubscriptionListing(productId: String, result: ResultCallback2?) {
        mBillingProcess?.getSubscriptionListingDetailsAsync(productId, PostingSkuCallback(result))
    }

    protected suspend fun checkPurchase(productId: String, listener: AppPurchaseListener?, activity: Activity) =
        purchaseCheckCoroutine(productId, listener, activity)

    protected suspend fun consumePurchase(productId: String, activity: Activity, listener: AppPurchaseListener?) =
        com.google.ik_sdk.billing.consumePurchase(productId, activity, listener)

    protected suspend fun launchSubscribeFlow(productId: String, listener: AppPurchaseListener?, activity: Activity) =
        SubscribeFlowLauncher(productId, listener, activity).subscribe()

    protected suspend fun updateSubscriptionFlow(
        productId: String,
        listener: AppPurchaseListener?,
        activity: Activity,
        oldProductId: String,
    ) = SubscriptionUpdater(productId, listener, activity, oldProductId).update()

    protected suspend fun startPurchase(activity: Activity, productId: String, listener: AppPurchaseListener?) =
        purchaseCoroutine(activity, productId, listener)

    protected suspend fun resetInitializing() = ResetInitializingCoroutine.reset()

    /** A product was bought: store it as the pending purchase and check the IAP status again. */
    fun whenProductPurchased(productId: String) {
        mBillingUiScope.launch(SupervisorJob()) { CheckPurchaseJob(this@BillingPurchaseHandler, productId)(this) }
    }

    fun checkIAP(listener: BillingResultListener?, isReRun: Boolean) {
        mBillingUiScope.launch(SupervisorJob()) { checkIAPSuspend(listener, isReRun) }
    }

    /**
     * Restores the user's purchases: reloads the owned ones from the store when [forceRefresh] asks or the
     * history was never restored, else takes the cached ones; then checks the IAP status for [listener].
     */
    fun restorePurchases(listener: BillingResultListener?, forceRefresh: Boolean) {
        val process = mBillingProcess
        if (process != null && (forceRefresh || !process.isPurchaseHistoryRestored())) {
            process.setPurchaseHistoryRestored()
            process.loadOwnedPurchasesFromGoogleAsync(ReCheckIapCallback(listener, false))
        } else {
            checkIAP(listener, false)
        }
    }

    /**
     * Collects the configured products that the billing process owns, stores them as the user's IAP
     * packages (which make the user premium) or clears them, and answers [listener]. [waitForConfig]
     * lets the collection wait for remote config, as the re-checks at start do.
     */
    suspend fun checkIAPSuspend(listener: BillingResultListener?, waitForConfig: Boolean = false) {
        val subFound = Ref.BooleanRef()
        val inAppFound = Ref.BooleanRef()
        val owned = arrayListOf<SdkIapPackageDto>()
        CollectProductIdsLambda(waitForConfig, arrayListOf(), arrayListOf(), subFound, this, owned, inAppFound)()
        if (owned.isNotEmpty()) {
            DataRepository.syncIapPackages(owned)
            showLogD("checkIAP", LogBillingSuccess)
            listener?.onBillingSuccess()
        } else {
            DataRepository.clearIapCache()
            showLogD("checkIAP", BillingFailStateLog(subFound, inAppFound, owned))
            listener?.onBillingFail()
        }
    }

    companion object {
        /** The static form in which the Java price callbacks hand their results to postResult. */
        @JvmStatic
        fun `_access$postResult`(controller: IKBillingController, function: () -> Unit) = controller.postResult(function)
    }

    // --- purchase-revenue tracking (TrackPurchaseLambda, TrackingIapCoroutine, PurchaseInfoProcessor) ---
    /** The billing process that reported the purchase being tracked (tracking runs only for its events). */
    val billingProcess: BillingProcess get() = mBillingProcess!!

    /** Tracks a bought product's revenue: the Adjust reports, then the price lookup of its kind (TrackingIapCoroutine). */
    suspend fun trackingIAP(productId: String, purchaseInfo: PurchaseInfo?) = trackingIapCoroutine(purchaseInfo, productId)

    /** The purchase's Adjust reports, as trackingIAP sends them on IO: the event, then the record of an [isInapp] or subscription purchase. */
    fun processPurchase(productId: String, purchaseInfo: PurchaseInfo, isInapp: Boolean) {
        val isPurchasedPref = PremiumChecker.isPremium()
        CoreAdjustAnalytics.onBilling(IKSdkApplication.getInstance(), productId, purchaseInfo.orderId, isPurchasedPref)
        CoreAdjustAnalytics.saveLogResult(
            if (isInapp) "inapp" else "purchase", purchaseInfo.orderId, purchaseInfo, isPurchasedPref, billingProcess.getPayloadCache()
        )
    }
}
