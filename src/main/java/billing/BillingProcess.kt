/*
 * Wraps one Play Billing client for the SDK. initialize builds the client and starts its
 * connection; after that, purchase, subscribe and updateSubscription launch flows on a main-thread
 * scope. Store updates reach the client's listener, which passes them first to any outside
 * PurchasesUpdatedListener and then to PurchaseResponseHandler. Ownership is read from two
 * PurchaseCache instances, one for in-app products and one for subscriptions; queryPurchases
 * rebuilds each from the store under that cache's mutex and saves it. Per-product callbacks wait
 * in purchaseCallbacks until a result removes and calls them, and currentPosition tells onError
 * which one to fail.
 */
package billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import app.ads.BillingInitListener
import com.google.ik_sdk.billing.BillingConnectionListener
import com.google.ik_sdk.billing.BillingServiceChecker
import com.google.ik_sdk.billing.ConsumeListener
import com.google.ik_sdk.billing.ConsumePurchaseContinuation
import com.google.ik_sdk.billing.DataRepository
import com.google.ik_sdk.billing.FailPurchaseInitCoroutine
import com.google.ik_sdk.billing.LaunchBillingFlowJob
import com.google.ik_sdk.billing.ProductDetailsListener
import com.google.ik_sdk.billing.PurchaseCache
import com.google.ik_sdk.billing.PurchaseLaunchCoroutine
import com.google.ik_sdk.billing.PurchaseListener
import com.google.ik_sdk.billing.PurchaseRecheckListener
import com.google.ik_sdk.billing.PurchaseResponseHandler
import com.google.ik_sdk.billing.PurchaseTypeResolver
import com.google.ik_sdk.billing.launchBillingFlow
import com.google.ik_sdk.billing.verifyAndSavePurchase
import com.google.ik_sdk.listener.BillingListener
import com.google.ik_sdk.listener.PurchaseCallback
import com.google.ik_sdk.storage.getBillBooleanPref
import com.google.ik_sdk.storage.getBillStringPref
import com.google.ik_sdk.storage.setBillFlag
import com.google.ik_sdk.storage.setBillString
import com.dortalor.android.sdk.billing.dto.IKOnQueryHistoryListener
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import com.dortalor.android.sdk.data.dto.pub.IKBillingError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

/**
 * The SDK's billing engine over Play Billing: connects the client, keeps the owned in-app products and
 * subscriptions in [PurchaseCache]s (purchases whose signature [licenseKey] verifies), runs purchase,
 * subscription and consume flows and reports to [billingListener] and the per-product callbacks.
 */
class BillingProcess(
    val context: Context,
    private val licenseKey: String,
    var billingListener: BillingListener?,
) {
    /**
     * SupervisorJob keeps one failed launch from cancelling the others. Dispatchers.Main runs
     * every block launched here, including the listener calls, on the main thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val billingScope get() = scope

    /**
     * Null until initialize runs. Callers use it with ?., and several queries also require isReady
     * before using it.
     */
    var billingClient: BillingClient? = null
        private set

    /** Delay before RetryConnectionJob reconnects; reset after a successful connection. */
    var retryDelay = 1000L
    var reconnectDelayMs = 2000L
    var isBillingInitialized = false
    val isStarted get() = isBillingInitialized

    /** The product whose purchase flow runs now; a failed flow is reported to its callback. */
    var currentPosition: String? = null

    /**
     * payloadKey and restoredKey below are built from purchaseCache's preferencesBaseKey, so they
     * follow whatever key this cache uses.
     */
    internal val purchaseCache = PurchaseCache(context, ".products.cache.v2_6")
    internal val subsCache = PurchaseCache(context, ".subscriptions.cache.v2_6")
    /**
     * inAppCache and inAppPurchaseStore are the same object as purchaseCache, and
     * subsPurchaseStore is subsCache. A change made through one name shows through the others.
     */
    internal val inAppCache get() = purchaseCache
    internal val inAppPurchaseStore get() = purchaseCache
    internal val subsPurchaseStore get() = subsCache

    /** Callbacks of the purchases in progress, by product id; each is called once and removed. */
    val purchaseCallbacks = ConcurrentHashMap<String, PurchaseCallback>()

    /**
     * Set by setPurchasesUpdatedListener. It receives each store update before
     * PurchaseResponseHandler does.
     */
    internal var purchasesUpdatedListener: PurchasesUpdatedListener? = null
    /**
     * A single counter is passed to every BillingConnectionListener created here, so the retry
     * count carries across reconnect attempts.
     */
    private val connectionRetries = Ref.IntRef()
    private val payloadKey get() = purchaseCache.preferencesBaseKey + ".purchase.last.v2_6"
    private val restoredKey get() = purchaseCache.preferencesBaseKey + ".products.restored.v2_6"

    /**
     * Must run before any call that needs billingClient. Calling it again builds a new client in
     * place of the old one and starts a new connection.
     */
    fun initialize(listener: BillingInitListener?) {
        billingClient = BillingClient.newBuilder(context)
            .setListener { result, purchases ->
                purchasesUpdatedListener?.onPurchasesUpdated(result, purchases)
                // The outside listener is called synchronously; the handler is launched afterwards
                // because handle is a suspending function.
                scope.launch { PurchaseResponseHandler(result, purchases, this@BillingProcess).handle() }
            }
            .enablePendingPurchases()
            .build()
        startConnection(listener)
    }

    fun startConnection(listener: BillingInitListener?) {
        // Any exception from starting the connection goes to billingListener and then to the
        // caller as BILLING_ERROR_OTHER_ERROR. When billingClient is null, nothing starts and
        // nothing is reported.
        runCatching {
            billingClient?.startConnection(BillingConnectionListener(this, listener, connectionRetries))
        }.onFailure {
            reportError(IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR, it)
            listener?.onInitError(IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR)
        }
    }

    /** Handles a purchase flow's result: saves what was bought, reports what failed. */
    suspend fun processPurchases(result: BillingResult, purchases: List<Purchase>?) =
        PurchaseResponseHandler(result, purchases, this).handle()

    /**
     * True only when a client exists and reports ready. A client that was never built gives false.
     */
    fun isConnected(): Boolean = billingClient?.isReady == true

    val isConnected: Boolean
        @JvmName("isConnectedValue") get() = isConnected()

    fun isInitialized(): Boolean = isBillingInitialized

    /**
     * The restored flag is kept in the billing preferences, so it persists until the key is
     * cleared.
     */
    fun isPurchaseHistoryRestored(): Boolean = getBillBooleanPref(restoredKey)

    fun setPurchaseHistoryRestored() = setBillFlag(restoredKey)

    fun setPurchasesUpdatedListener(listener: PurchasesUpdatedListener?) {
        purchasesUpdatedListener = listener
    }

    fun isFeatureSupported(feature: String): BillingResult? = billingClient?.isFeatureSupported(feature)

    /**
     * Only clears the initialized flag; billingClient itself stays set.
     */
    fun release() {
        billingClient?.endConnection()
        isBillingInitialized = false
    }

    /**
     * Maps a Play Billing response code to the SDK's error code. For example, SERVICE_UNAVAILABLE
     * becomes BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE, while codes not listed here, such as
     * USER_CANCELED or ERROR, become BILLING_ERROR_OTHER_ERROR.
     */
    fun mapResponseCode(responseCode: Int): IKSdkBillingErrorCode = when (responseCode) {
        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> IKSdkBillingErrorCode.BILLING_PRODUCT_NOT_FOUND
        BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> IKSdkBillingErrorCode.BILLING_NO_HAVE_READY_PURCHASES_PRODUCT
        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> IKSdkBillingErrorCode.BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE
        else -> IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR
    }

    fun reportError(code: IKSdkBillingErrorCode, error: Throwable?) {
        billingListener?.onBillingError(code, error)
    }

    /**
     * Same as reportError, under the other name that callers use.
     */
    fun notifyError(code: IKSdkBillingErrorCode, error: Throwable?) = reportError(code, error)

    /** Reports the error and fails the purchase in progress, if any. */
    fun onError(code: IKSdkBillingErrorCode, error: Throwable?) {
        reportError(code, error)
        // remove both finds and drops the callback, so it fires at most once. currentPosition
        // itself is not cleared.
        currentPosition?.let { productId -> purchaseCallbacks.remove(productId)?.onPurchaseFailed(productId, code) }
    }

    /**
     * Same as onError.
     */
    fun handleBillingError(code: IKSdkBillingErrorCode, error: Throwable?) = onError(code, error)

    /**
     * A null payload is stored as an empty string. purchasePayload returns the same empty string
     * when nothing was ever saved.
     */
    fun savePurchasePayload(payload: String?) = setBillString(payloadKey, payload.orEmpty())

    fun purchasePayload(): String = getBillStringPref(payloadKey, "")

    /**
     * Any exception during verification counts as a failed check, so the purchase is treated as
     * unverified.
     */
    fun verifyPurchaseSignature(productId: String, purchaseData: String, signature: String?): Boolean =
        runCatching { DataRepository.verifySignature(productId, licenseKey, purchaseData, signature) }.getOrDefault(false)

    suspend fun detectPurchaseTypeFromPurchaseResponseData(purchaseData: JSONObject): String =
        PurchaseTypeResolver(this, purchaseData).resolve()

    /** A purchase from the purchase flow: verified, stored in its cache and reported. */
    suspend fun handlePurchase(purchase: Purchase) = scope.verifyAndSavePurchase(purchase, this)

    suspend fun handlePurchaseSuccess(productId: String, purchaseInfo: PurchaseInfo, callback: PurchaseCallback?) =
        ConsumePurchaseContinuation(this, productId, purchaseInfo, callback).run()

    /**
     * Each of these reads only the local cache. It reflects the store only after queryPurchases or
     * a handled purchase has filled that cache.
     */
    suspend fun isPurchased(productId: String): Boolean = purchaseCache.containsPurchase(productId)

    suspend fun isSubscribed(productId: String): Boolean = subsCache.containsPurchase(productId)

    suspend fun getPurchaseInfo(productId: String): PurchaseInfo? = purchaseCache.getPurchase(productId)

    suspend fun getSubscriptionPurchaseInfo(productId: String): PurchaseInfo? = subsCache.getPurchase(productId)

    /** Reports an owned product to the listener and the callbacks, or fails them when it is not owned. */
    suspend fun handleOwnedPurchaseTransaction(productId: String?, listener: PurchaseCallback?) {
        // The in-app cache is checked first, then subscriptions. A null productId skips both
        // lookups.
        val info = productId?.let { getPurchaseInfo(it) ?: getSubscriptionPurchaseInfo(it) }
        if (productId == null || info == null) {
            // A null productId is reported to the listener as an empty string.
            listener?.onPurchaseFailed(productId.orEmpty(), IKSdkBillingErrorCode.BILLING_NO_HAVE_READY_PURCHASES_PRODUCT)
            return
        }
        // A success goes to three places: the global billingListener, the caller's listener, and
        // any waiting per-product callback, which remove makes one-shot.
        billingListener?.onPurchaseSuccess(productId, info)
        listener?.onPurchaseVerified(info, productId)
        purchaseCallbacks.remove(productId)?.onPurchaseVerified(info, productId)
    }

    /** The store says the product is owned: reload the owned purchases, then report it. */
    suspend fun handleItemAlreadyOwned(productId: String, listener: PurchaseCallback?) {
        // The reload result is not checked. If a query fails, that cache keeps its old contents,
        // and the ownership check below decides with those.
        reloadOwnedPurchases()
        handleOwnedPurchaseTransaction(productId, listener)
    }

    fun purchase(activity: Activity, productId: String, callback: PurchaseCallback?) {
        scope.launch { PurchaseLaunchCoroutine(this@BillingProcess, productId, BillingClient.ProductType.INAPP, callback, activity)() }
    }

    fun subscribe(activity: Activity, productId: String, callback: PurchaseCallback?) {
        scope.launch { PurchaseLaunchCoroutine(this@BillingProcess, productId, BillingClient.ProductType.SUBS, callback, activity)() }
    }

    fun updateSubscription(activity: Activity, oldProductId: String, productId: String, callback: PurchaseCallback) {
        scope.launch {
            // Set before the connection check, so that onError can fail this product's callback if
            // an error is reported during the flow.
            currentPosition = productId
            if (!isConnected()) {
                // A disconnected client starts a reconnect and fails this request at once with
                // BILLING_PRODUCT_NOT_FOUND, instead of waiting for the connection.
                startConnection(null)
                callback.onPurchaseFailed(productId, IKSdkBillingErrorCode.BILLING_PRODUCT_NOT_FOUND)
                return@launch
            }
            // Registered before the details query, so that PurchaseResponseHandler or onError can
            // reach this callback.
            purchaseCallbacks[productId] = callback
            // Records the type and the product together. For example, product pro_monthly gives
            // "subs:pro_monthly".
            savePurchasePayload("${BillingClient.ProductType.SUBS}:$productId")
            val details = queryProductDetails(productId, BillingClient.ProductType.SUBS)
            // A null result (client not ready or query not OK) and an empty list are both treated
            // as the product not existing.
            if (details.isNullOrEmpty()) {
                FailPurchaseInitCoroutine(this@BillingProcess, productId).run()
                reportError(IKSdkBillingErrorCode.BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE, null)
            } else {
                // oldProductId and SUBSCRIPTION_REPLACEMENT_MODE tell the flow which subscription
                // to replace and how to prorate the change.
                launchBillingFlow(details, BillingClient.ProductType.SUBS, oldProductId, SUBSCRIPTION_REPLACEMENT_MODE, activity, callback)
            }
        }
    }

    fun startPurchaseFlow(activity: Activity, productType: String, productDetails: List<ProductDetails>, listener: PurchaseCallback?) {
        scope.launch { LaunchBillingFlowJob(productDetails, productType, this@BillingProcess, activity, listener)() }
    }

    /** Consumes an owned in-app product so that it can be bought again. */
    fun consumePurchaseAsync(productId: String, listener: PurchaseListener) {
        scope.launch {
            val info = getPurchaseInfo(productId)
            val token = info?.purchaseData?.purchaseToken
            val client = billingClient
            // Fails with BILLING_NO_HAVE_READY_PURCHASES_PRODUCT when there is no cached purchase,
            // no purchase token or no client.
            if (info == null || token.isNullOrEmpty() || client == null) {
                listener.onPurchaseError(IKSdkBillingErrorCode.BILLING_NO_HAVE_READY_PURCHASES_PRODUCT)
                return@launch
            }
            // The result is handled in a new launch on scope, because taking the cache mutex with
            // withLock needs a coroutine.
            client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(token).build()) { result, _ ->
                scope.launch {
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        // Only the in-app cache drops the product, under its mutex. The cache is
                        // then saved so that the removal persists.
                        purchaseCache.mutex.withLock { purchaseCache.purchases.remove(productId) }
                        purchaseCache.saveToPrefs()
                        listener.onPurchaseSuccess(info)
                    } else {
                        // The store's debug message goes to billingListener, and the same mapped
                        // code goes to the caller.
                        reportError(mapResponseCode(result.responseCode), Throwable(result.debugMessage))
                        listener.onPurchaseError(mapResponseCode(result.responseCode))
                    }
                }
            }
        }
    }

    /**
     * Adapts a ConsumeListener to the PurchaseListener form, mapping success to success and error
     * to error.
     */
    fun consumePurchaseAsync(productId: String, consumeCallback: ConsumeListener) =
        consumePurchaseAsync(productId, object : PurchaseListener {
            override fun onPurchaseSuccess(info: PurchaseInfo?) = consumeCallback.onConsumeSuccess(info)
            override fun onPurchaseError(error: IKSdkBillingErrorCode) = consumeCallback.onConsumeError(error)
        })

    /** Reloads the owned in-app products and subscriptions from the store into the caches. */
    fun loadOwnedPurchasesFromGoogleAsync(listener: PurchaseRecheckListener?) {
        scope.launch {
            // Counts as a success only when both the in-app and the subscription reloads succeed.
            if (reloadOwnedPurchases()) listener?.onRecheckSuccess(null)
            else listener?.onRecheckError(IKSdkBillingErrorCode.BILLING_ERROR_FAILED_LOAD_PURCHASES)
        }
    }

    /**
     * Kotlin's and does not short-circuit, so subscriptions are reloaded even after the in-app
     * query fails. The result is true only when both succeed.
     */
    private suspend fun reloadOwnedPurchases(): Boolean =
        queryPurchases(BillingClient.ProductType.INAPP, purchaseCache) and
            queryPurchases(BillingClient.ProductType.SUBS, subsCache)

    /** Replaces the cache with the owned purchases of this type whose signature verifies. */
    internal suspend fun queryPurchases(productType: String, cache: PurchaseCache): Boolean {
        // A failed query returns before anything is cleared, so the cache keeps its previous
        // contents.
        val owned = queryOwned(productType) ?: return false
        cache.mutex.withLock {
            // Clearing first means that a product the store no longer lists disappears from the
            // cache.
            cache.purchases.clear()
            owned.forEach { purchase ->
                val productId = purchase.products.firstOrNull() ?: return@forEach
                // A purchase whose signature does not verify is left out, so it counts as not
                // owned.
                if (verifyPurchaseSignature(productId, purchase.originalJson, purchase.signature)) {
                    cache.purchases[productId] = PurchaseInfo(purchase.originalJson, purchase.signature, productType)
                }
            }
        }
        cache.saveToPrefs()
        return true
    }

    private suspend fun queryOwned(productType: String): List<Purchase>? {
        // Returns null when the client is not ready, which callers treat as a failed query rather
        // than as owning nothing.
        val client = billingClient?.takeIf { it.isReady } ?: return null
        // Bridges the callback to a suspend call. A non-OK response resumes with null, while
        // owning nothing resumes with an empty list.
        return suspendCancellableCoroutine { cont ->
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build()) { result, purchases ->
                cont.resume(if (result.responseCode == BillingClient.BillingResponseCode.OK) purchases else null)
            }
        }
    }

    /**
     * Unlike the cache-based methods, this passes the store's raw purchases to the listener
     * without verifying signatures or touching the caches.
     */
    fun querySubHistoryAsync(listener: IKOnQueryHistoryListener, productType: String) {
        val client = billingClient?.takeIf { it.isReady }
        if (client == null) {
            listener.onFailure(IKBillingError(IKSdkBillingErrorCode.BILLING_ERROR_FAILED_LOAD_PURCHASES))
            return
        }
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build()) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) listener.onSuccess(purchases)
            else listener.onFailure(IKBillingError(result.responseCode, result.debugMessage))
        }
    }

    fun getPurchaseListingDetailsAsync(productId: String, listener: ProductDetailsListener?) =
        getProductDetailsAsync(productId, BillingClient.ProductType.INAPP, listener)

    fun getSubscriptionListingDetailsAsync(productId: String, listener: ProductDetailsListener?) =
        getProductDetailsAsync(productId, BillingClient.ProductType.SUBS, listener)

    fun getProductDetailsAsync(productId: String, productType: String, listener: ProductDetailsListener?) {
        scope.launch {
            val details = queryProductDetails(productId, productType)
            // Only a null result fails here. An empty list is reported as a response with no
            // items.
            if (details == null) reportSkuDetailsErrorCaller("Failed to query $productType details of $productId", listener)
            else reportSkuDetailsResponseCaller(details.map { it.toSdkProductDetails(productType) }, listener)
        }
    }

    private suspend fun queryProductDetails(productId: String, productType: String): List<ProductDetails>? {
        val client = billingClient?.takeIf { it.isReady } ?: return null
        val params = QueryProductDetailsParams.newBuilder().setProductList(
            listOf(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(productType).build())
        ).build()
        return suspendCancellableCoroutine { cont ->
            client.queryProductDetailsAsync(params) { result, details ->
                cont.resume(if (result.responseCode == BillingClient.BillingResponseCode.OK) details else null)
            }
        }
    }

    fun reportSkuDetailsResponseCaller(productDetails: List<SdkProductDetails>, listener: ProductDetailsListener?) {
        // Both relays post to scope, so the listener runs on the main thread, and a null listener
        // is skipped.
        scope.launch { listener?.onSkuDetailsResponse(productDetails) }
    }

    fun reportSkuDetailsErrorCaller(error: String, listener: ProductDetailsListener?) {
        scope.launch { listener?.onSkuDetailsError(error) }
    }

    private fun ProductDetails.toSdkProductDetails(productType: String): SdkProductDetails {
        val oneTime = oneTimePurchaseOfferDetails
        // For a subscription, the price comes from the first pricing phase of the first offer,
        // which may be a trial or discounted phase rather than the base price.
        val phase = subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
        // Prices are in micros: 4_990_000 gives priceValue 4.99 and priceLong 4990000. With no
        // one-time price and no phase, both are 0.
        val micros = oneTime?.priceAmountMicros ?: phase?.priceAmountMicros ?: 0L
        return SdkProductDetails(
            productId = productId,
            productType = productType,
            priceText = oneTime?.formattedPrice ?: phase?.formattedPrice.orEmpty(),
            priceValue = micros / 1_000_000.0,
            priceLong = micros,
            currency = oneTime?.priceCurrencyCode ?: phase?.priceCurrencyCode.orEmpty(),
        )
    }

    /** Hands a purchase step's outcome to [listener] on the billing scope (the older relays' form). */
    fun handlePurchaseSuccess(purchase: PurchaseInfo?, listener: PurchaseListener) {
        // Posted to scope, so the listener runs on the main thread after the current call returns.
        scope.launch { listener.onPurchaseSuccess(purchase) }
    }

    fun handlePurchaseError(errorCode: IKSdkBillingErrorCode, listener: PurchaseListener) {
        scope.launch { listener.onPurchaseError(errorCode) }
    }

    /** Reloads the owned purchases of [productType] into [cache], then tells [listener], as loadOwnedPurchasesFromGoogleAsync does. */
    internal fun queryPurchases(productType: String, cache: PurchaseCache, listener: PurchaseListener) {
        scope.launch {
            // A successful reload reports null, because no single purchase belongs to this result.
            if (queryPurchases(productType, cache)) listener.onPurchaseSuccess(null)
            else listener.onPurchaseError(IKSdkBillingErrorCode.BILLING_ERROR_FAILED_LOAD_PURCHASES)
        }
    }

    companion object {
        /** Play Billing's ReplacementMode.WITH_TIME_PRORATION. */
        private const val SUBSCRIPTION_REPLACEMENT_MODE = 1

        fun isBillingAvailable(context: Context): Boolean = BillingServiceChecker.isBillingAvailable(context)
    }

    /** The payload stored at the last purchase launch (its type and product), as the purchase tracking reports it. */
    fun getPayloadCache(): String = purchasePayload()
}
