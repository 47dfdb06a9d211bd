/*
 * Exposes billing as one shared object with static entry points that Java can call: it looks up
 * prices and product details, starts purchase, consume and subscription flows, answers ownership
 * checks and replays owned purchases, and parses per-screen billing config from remote config.
 * Nearly everything goes through the shared mBillingProcess, which initBilling creates only when a
 * non-blank license key is configured. Until then, most flows report BILLING_CONTEXT_NOT_VALID or
 * quietly do nothing. Work is started on mBillingUiScope, and results come back through the given
 * listener or callback objects. Listener fields are plain assignments, so the last setter call
 * replaces the earlier one.
 */
package com.dortalor.android.sdk.billing

import android.app.Activity
import android.content.Context
import app.ads.BillingExtrasListener
import app.ads.BillingListener
import app.ads.BillingResultListener
import app.ads.BillingInitListener
import app.ads.PurchaseListener
import app.ads.ResultCallback2
import app.ads.ResultListener
import billing.BillingProcess
import billing.config.IapConfig
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.gson.reflect.TypeToken
import com.google.ik_sdk.billing.BillingEventListener
import com.google.ik_sdk.billing.BillingEventPoster
import com.google.ik_sdk.billing.BillingInitForwarder as BillingInitializeCallback
import com.google.ik_sdk.billing.BillingListenerPoster
import com.google.ik_sdk.billing.BillingPurchaseHandler
import com.google.ik_sdk.billing.BillingContextLogLambda
import com.google.ik_sdk.billing.LogBillingFailDetails as BillingFailDetails
import com.google.ik_sdk.billing.BillingFailLog2
import com.google.ik_sdk.billing.HandlePurchaseLog
import com.google.ik_sdk.billing.InitBillingLogMessage
import com.google.ik_sdk.billing.LogConnectedBreakLambda
import com.google.ik_sdk.billing.LogIsInitializingBreak
import com.google.ik_sdk.billing.LogIsPurchasedTrue
import com.google.ik_sdk.billing.LogLicenseKeyBlank
import com.google.ik_sdk.billing.LogProductId
import com.google.ik_sdk.billing.LogStartLambda
import com.google.ik_sdk.billing.OnBillingFailLog
import com.google.ik_sdk.billing.ProductIdLog
import com.google.ik_sdk.billing.ProductIdMessage
import com.google.ik_sdk.billing.ProductPriceCallback
import com.google.ik_sdk.billing.ProductPriceCallbackAltCopy
import com.google.ik_sdk.billing.ProductPriceCallbackCopy
import com.google.ik_sdk.billing.PurchaseHandler
import com.google.ik_sdk.billing.PurchaseLogLambda
import com.google.ik_sdk.billing.PurchaseStateLog
import com.google.ik_sdk.billing.PostingSkuCallback
import com.google.ik_sdk.billing.ReCheckIapCallback
import com.google.ik_sdk.billing.StartRunMessage
import com.google.ik_sdk.billing.SubscriptionListingFetcher
import com.google.ik_sdk.core.SdkLogger
import com.google.ik_sdk.core.launchWithSupervisorJob
import com.google.ik_sdk.ads3.IKSdkApplication
import com.dortalor.android.sdk.IKSdkController
import com.dortalor.android.sdk.billing.dto.IKOnQueryHistoryListener
import com.dortalor.android.sdk.billing.dto.IKSdkBillingDataDto
import com.dortalor.android.sdk.billing.dto.IKSdkBillingDto
import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Being a Kotlin object, every caller shares one billing process, one initializing flag and one
 * set of listener fields.
 */
object IKBillingController : BillingPurchaseHandler() {

    const val TAG = "BillingHelper:"

    /**
     * Rounds to a whole number and groups thousands with US separators whatever the device locale,
     * so 1234567.89 gives "1,234,568". If formatting throws, it falls back to the raw Double text.
     */
    internal fun formatValue(value: Double): String {
        return try {
            DecimalFormat("#,##0", DecimalFormatSymbols(Locale.US)).format(value)
        } catch (e: Exception) {
            value.toString()
        }
    }

    /** [postResult] under the name the Java callbacks call. */
    @JvmStatic
    @JvmName("_access\$postResult")
    internal fun accessPostResult(controller: IKBillingController, function: () -> Unit) = controller.postResult(function)

    // Runs the given callback on the main thread.
    internal fun postResult(function: () -> Unit) {
        // Posting to Dispatchers.Main lets Java callbacks touch views, whichever thread produced
        // the result.
        mBillingUiScope.launchWithSupervisorJob(Dispatchers.Main) {
            function()
        }
    }

    @JvmStatic
    fun checkInitialized(): Boolean {
        // A process that does not exist counts as initialized: null != false is true. Only a
        // process that reports false returns false.
        return mBillingProcess?.isInitialized() != false
    }

    @JvmStatic
    fun getListConfigData(screen: String): ArrayList<IKSdkBillingDataDto> {
        // A missing key, or a value with no string, becomes "" and takes the empty-list branch
        // below.
        val json =
            (IKSdkController.remoteConfigData["sdk_iap_config"] as IKRemoteConfigValue?)?.string.orEmpty()

        return if (json.isBlank()) arrayListOf()
        else {
            // Malformed JSON, or JSON that parses to null, gives an empty list instead of
            // throwing.
            val result = runCatching {
                SDKDataHolder.jsonHelper.getObject<ArrayList<IKSdkBillingDto>>(
                    json,
                    object : TypeToken<ArrayList<IKSdkBillingDto>>() {}.type
                ) ?: arrayListOf()
            }.getOrDefault(arrayListOf())

            // Returns the data of the first entry whose screen matches exactly, so a later
            // duplicate screen is ignored. If no screen matches, or the match has no data, the
            // result is an empty list.
            result.find {
                return@find it.screen == screen
            }?.data ?: arrayListOf()
        }
    }

    /**
     * Returns at once; the lookup runs in mBillingUiScope and the price reaches the listener
     * later. productPosition picks which price entry is reported and defaults to 0.
     */
    @JvmStatic
    fun getPricePurchase(
        productId: String,
        productPosition: Int = 0,
        listener: ResultListener?
    ) {
        mBillingUiScope.launchWithSupervisorJob {
            fetchPurchaseDetail(productId, productPosition, listener)
        }
    }

    @JvmStatic
    fun getPricePurchase(productId: String, listener: ResultListener?) {
        getPricePurchase(productId, 0, listener)
    }

    @JvmStatic
    suspend fun getPricePurchaseAsync(
        productId: String,
        productPosition: Int = 0,
        listener: ResultListener?
    ) {
        // Suspends until the detail lookup finishes, wrapping the listener so the callback knows
        // which position to report.
        getPurchaseDetailAsync(
            productId,
            ProductPriceCallbackAltCopy(productPosition, listener)
        )
    }

    @JvmStatic
    suspend fun getPricePurchaseAsync(productId: String, listener: ResultListener?) {
        getPricePurchaseAsync(productId, 0, listener)
    }

    @JvmStatic
    fun getPriceSubscribe(
        productId: String,
        productPosition: Int = 0,
        listener: ResultListener?
    ) {
        // Not launched here, because getSubscriptionDetail launches its own coroutine.
        getSubscriptionDetail(productId, ProductPriceCallback(productPosition, listener))
    }

    @JvmStatic
    fun getPriceSubscribe(productId: String, listener: ResultListener?) {
        getPriceSubscribe(productId, 0, listener)
    }

    @JvmStatic
    suspend fun getPriceSubscribeAsync(
        productId: String,
        productPosition: Int = 0,
        listener: ResultListener?
    ) {
        getSubscriptionDetailAsync(
            productId,
            ProductPriceCallbackCopy(productPosition, listener)
        )
    }

    @JvmStatic
    suspend fun getPriceSubscribeAsync(productId: String, listener: ResultListener?) {
        getPriceSubscribeAsync(productId, 0, listener)
    }


    @JvmStatic
    fun getPurchaseDetail(productId: String, result: ResultCallback2?) {
        mBillingUiScope.launchWithSupervisorJob {
            queryPurchaseDetails(productId, result)
        }
    }

    /**
     * Moves the product-details query onto the IO dispatcher, so a caller on the main thread is
     * not blocked while it waits.
     */
    @JvmStatic
    suspend fun getPurchaseDetailAsync(
        productId: String,
        callback: ResultCallback2?
    ) = withContext(Dispatchers.IO) {
        fetchProductDetails(productId, callback)
    }

    @JvmStatic
    fun getSubscriptionDetail(productId: String, result: ResultCallback2?) {
        mBillingUiScope.launchWithSupervisorJob {
            fetchSubscriptionListing(productId, result)
        }
    }

    @JvmStatic
    suspend fun getSubscriptionDetailAsync(
        productId: String,
        result: ResultCallback2?
    ) {
        // Runs the subscription fetch in the caller's coroutine, with no dispatcher switch.
        SubscriptionListingFetcher(productId, result).fetch()
    }

    @JvmStatic
    fun isFeatureSupported(summary: String): BillingResult? {
        return mBillingProcess?.isFeatureSupported(summary)
    }

    @JvmStatic
    fun isIabServiceAvailable(context: Context?): Boolean {
        // A null context cannot be checked, so billing is reported as unavailable.
        if (context == null) return false
        return BillingProcess.Companion.isBillingAvailable(context)
    }

    @JvmStatic
    suspend fun isProductPurchased(productId: String): Boolean {
        // Without a process there is nothing to query, so the answer is false rather than an
        // error.
        if (mBillingProcess == null) {
            return false
        }

        return mBillingProcess?.isPurchased(productId) == true
    }

    @JvmStatic
    suspend fun isProductSubscribed(productId: String): Boolean {
        if (mBillingProcess == null) return false
        return mBillingProcess?.isSubscribed(productId) == true
    }

    /**
     * The listener defaults to null, in which case failures are only logged.
     */
    @JvmStatic
    fun purchase(activity: Activity?, productId: String, listener: PurchaseListener? = null) {
        showLogD("purchase", ProductIdMessage(productId))
        // Both a live process and an Activity are needed to show the billing UI; if either is
        // missing, the listener gets BILLING_CONTEXT_NOT_VALID and nothing is launched.
        if (mBillingProcess == null || activity == null) {
            showLogD("purchase", BillingFailLog2(productId))
            listener?.onBillingFail(
                productId,
                IKBillingError(IKSdkBillingErrorCode.BILLING_CONTEXT_NOT_VALID)
            )
            return
        }

        mBillingUiScope.launchWithSupervisorJob {
            checkPurchase(productId, listener, activity)
        }
    }

    /**
     * Meant for products bought more than once; the work goes through consumePurchase rather than
     * checkPurchase.
     */
    @JvmStatic
    fun purchaseMultipleTime(
        activity: Activity?,
        productId: String,
        listener: PurchaseListener? = null
    ) {
        showLogD("purchaseMultipleTime", ProductIdLog(productId))
        if (mBillingProcess == null || activity == null) {
            showLogD("purchaseMultipleTime", BillingContextLogLambda(productId))
            listener?.onBillingFail(
                productId,
                IKBillingError(IKSdkBillingErrorCode.BILLING_CONTEXT_NOT_VALID)
            )
            return
        }

        mBillingUiScope.launchWithSupervisorJob { consumePurchase(productId, activity, listener) }
    }

    @JvmStatic
    fun queryPurchaseHistoryAsync(listener: IKOnQueryHistoryListener) {
        // Both history queries share one method and differ only in the product type string,
        // "inapp" here and "subs" below. With no process, the listener is never called.
        mBillingProcess?.querySubHistoryAsync(listener, "inapp")
    }

    @JvmStatic
    fun querySubHistoryAsync(listener: IKOnQueryHistoryListener) {
        mBillingProcess?.querySubHistoryAsync(listener, "subs")
    }

    @JvmStatic
    fun removeHandlerListener() {
        // After this, billing events have nowhere to go until a listener is set again.
        mListener = null
    }

    @JvmStatic
    fun setBillingListener(listener: BillingListener) {
        // Wraps the listener in a poster. The BillingExtrasListener overload below writes the same
        // field, so only the last one set receives events.
        mListener = BillingEventPoster(listener)
    }

    @JvmStatic
    fun setFirstIapStatusListeners(listeners: BillingResultListener?) {
        mFirstIapStatusListener = listeners
    }

    @JvmStatic
    fun subscribe(activity: Activity?, productId: String, listener: PurchaseListener? = null) {
        showLogD("subscribe", LogProductId(productId))
        if (mBillingProcess == null || activity == null) {
            showLogD("subscribe", OnBillingFailLog)
            listener?.onBillingFail(
                productId,
                IKBillingError(IKSdkBillingErrorCode.BILLING_CONTEXT_NOT_VALID)
            )
            return
        }

        mBillingUiScope.launchWithSupervisorJob {
            launchSubscribeFlow(productId, listener, activity)
        }
    }

    @JvmStatic
    fun updateSubscription(
        activity: Activity?,
        oldProductId: String,
        productId: String,
        listener: PurchaseListener? = null
    ) {
        // Same guard as purchase, without the logging. The failure is reported against the new
        // productId, not oldProductId.
        if (mBillingProcess == null || activity == null) {
            listener?.onBillingFail(
                productId,
                IKBillingError(IKSdkBillingErrorCode.BILLING_CONTEXT_NOT_VALID)
            )
            return
        }

        mBillingUiScope.launchWithSupervisorJob {
            updateSubscriptionFlow(productId, listener, activity, oldProductId)
        }
    }

    override fun getBillingClient(): BillingClient?{
        return mBillingProcess?.billingClient
    }

    /**
     * Performs no null check on the process, so callers must already have checked it, as the
     * suspend purchase does.
     */
    fun handlePurchase(activity: Activity, productId: String, listener: PurchaseListener? = null) {
        showLogD("purchase", HandlePurchaseLog(productId))
        mBillingUiScope.launchWithSupervisorJob {
            startPurchase(activity, productId, listener)
        }
    }

    override fun initBilling(context: Context) {
        showLogD("initBilling", LogStartLambda)
        // Already connected: the init listener is notified again and no new process is created, so
        // repeated calls are harmless.
        if (mBillingProcess != null && mBillingProcess?.isConnected() == true) {
            showLogD("initBilling", LogConnectedBreakLambda)
            mBillingInitialListener?.onInitialized()
            return
        }

        // Stops a second call while a connection is in progress from creating another process.
        if (mIsInitializing) {
            showLogD("initBilling", LogIsInitializingBreak)
            return
        }

        // The key is read only when configIAPData() is an IapConfig; any other config, or a null
        // instance, gives "".
        val licenseKey = if (IKSdkApplication.instance?.configIAPData() is IapConfig) {
            (IKSdkApplication.instance?.configIAPData() as? IapConfig)?.licenseKey()?.ifBlank { "" } ?: ""
        }else{
            ""
        }

        // With a blank key no process is created. Every later call that checks mBillingProcess
        // then fails or returns false.
        if (licenseKey.isBlank()) {
            SdkLogger.log(3, "_dn", "BillingHelper", true, LogLicenseKeyBlank)
            return
        } else {
            // A process that exists but is not connected is replaced here by a new one.
            mBillingProcess = BillingProcess(context, licenseKey, BillingEventListener())

        }
        showLogD("initBilling", InitBillingLogMessage)
        // Any exception thrown while starting the connection is swallowed; the flag may already be
        // true at that point.
        runCatching {
            if (mBillingProcess?.isConnected() == false) {
                // The flag is set before initialize so that a call made during startup hits the
                // guard above. resetInitializing is launched right after initialize is called.
                mIsInitializing = true
                mBillingProcess?.initialize(BillingInitializeCallback())
                mBillingUiScope.launchWithSupervisorJob {
                    resetInitializing()
                }
            } else {
                // A fresh process that already reports being connected skips initialize and
                // notifies the listener straight away.
                mBillingInitialListener?.onInitialized()
            }
        }
    }

    override fun isConnected(): Boolean? {
        return mBillingProcess?.isConnected()
    }

    override fun reCheckIAP(listener: BillingResultListener?) {
        // A plain re-check is treated as a first run, with isReRun false.
        reCheckIAP(listener, false)
    }

    override fun reCheckIAP(listener: BillingResultListener?, isReRun: Boolean) {
        showLogD("reCheckIAP", StartRunMessage)
        runCatching {
            // Owned purchases are reloaded and passed to ReCheckIapCallback. With no process, or
            // if the call throws, the listener is never called.
            mBillingProcess?.loadOwnedPurchasesFromGoogleAsync(
                ReCheckIapCallback(listener, isReRun)
            )
        }
    }

    override fun release() {
        mBillingProcess?.release()
    }

    override fun setBillingInitialListener(listener: BillingInitListener?) {
        mBillingInitialListener = listener
    }

    @JvmStatic
    fun setBillingListener(listener: BillingExtrasListener) {
        mListener = BillingListenerPoster(listener)
    }

    override fun setPurchasesUpdatedListener(listener: PurchasesUpdatedListener?) {
        // Forwarded only when a process exists; set before initBilling, the listener is dropped.
        mBillingProcess?.setPurchasesUpdatedListener(listener)
    }

    @JvmStatic
    suspend fun purchase(
        activity: Activity?,
        productId: String,
        listener: PurchaseListener? = null,
        buyMultipleTime: Boolean
    ) {
        showLogD("purchase", PurchaseLogLambda(productId, buyMultipleTime))
        if (mBillingProcess == null || activity == null) {
            showLogD("purchase", BillingFailDetails(productId, buyMultipleTime))
            listener?.onBillingFail(
                productId,
                IKBillingError(IKSdkBillingErrorCode.BILLING_CONTEXT_NOT_VALID)
            )
            return
        }

        // A null answer counts as not purchased (!= true), so an unknown product goes to the
        // normal purchase flow.
        if (mBillingProcess?.isPurchased(productId) != true) {
            showLogD("purchase", PurchaseStateLog(productId, buyMultipleTime))
            handlePurchase(activity, productId, listener)
            return
        }

        showLogD("purchase", LogIsPurchasedTrue(productId, buyMultipleTime))
        // for normal product
        if (!buyMultipleTime) {
            // A product that is not consumable and is already owned is reported as such, and no
            // new flow starts.
            listener?.onProductAlreadyPurchased(productId)
            return
        }

        // for consumable product
        mBillingProcess?.consumePurchaseAsync(
            productId,
            PurchaseHandler(activity, productId, listener, buyMultipleTime)
        )
    }

    /** [getPurchaseDetailAsync] for a typed callback (the purchase-revenue tracker, PurchaseTracker): the product's details or the error. */
    @JvmStatic
    suspend fun getPurchaseDetailAsync(productId: String, callback: callbacks.ResultCallback<SdkProductDetails?>) =
        getPurchaseDetailAsync(productId, object : ResultCallback2 {
            // Casts the untyped response to SdkProductDetails?; a null response is passed on as
            // null.
            override fun onSuccess(response: Any?) = callback.onSuccess(response as SdkProductDetails?)
            // A null error message reaches the typed callback as an empty string.
            override fun onError(error: String?) = callback.onError(error.orEmpty())
        })
}
