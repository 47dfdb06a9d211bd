/*
 * Adapts many unrelated callback interfaces to one class: each instance holds a receiver
 * ([target]), two captured arguments ([first], [second]) and an [opcode] that picks which
 * forwarding call to make when a callback fires. Most callbacks cast the three captured values to
 * the types that branch expects and pass them, with the callback's own argument, to a static or
 * instance method. Only apply, onQueryPurchasesResponse, onCancel and execute contain real logic.
 * apply's SQLite branches write events as rows plus payload chunks and metadata, read them back,
 * and build dropped-event and storage metrics. The purchase handler parses billing results into
 * cached purchase records and reports each one to a listener.
 */
package app.callbacks

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import android.util.Base64
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.applovin.impl.d2_2
import com.applovin.impl.j2_2
import com.applovin.impl.k2_2
import com.five_corp.ad.AdReportDialogActivity
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Transaction
import com.google.firebase.firestore.util.Function
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.ik_sdk.ads5.a1_2
import com.google.ik_sdk.ads5.g1_2
import com.google.ik_sdk.ads5.h0_2
import com.google.ik_sdk.ads6.f1_2
import com.google.ik_sdk.ads6.z0_2
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.smaato.sdk.core.log.Logger
import com.smaato.sdk.core.util.Either
import com.smaato.sdk.video.ad.VideoAdViewFactory
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.buildlight.VastTreeBuilder
import com.smaato.sdk.video.vast.model.VastScenario
import com.smaato.sdk.video.vast.parser.ParseResult
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerCreator
import java.util.Arrays
import java.util.concurrent.Executor
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Shared callback carrier. The [opcode] selects which captured call each callback forwards to,
 * using [target], [first] and [second] as its captured arguments.
 */
class DispatchingCallback(
    @JvmField val target: Any?,
    @JvmField val opcode: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : v1.e_2.a_2, k2_2.a_2, com.five_corp.ad.internal.ad_report.c_2, com.five_corp.ad.internal.ad_check.c_2, ba.a_2.a_3<Any?>, aa.p_2.a_2<Any?, Any?>, Function<Any?, Any?>, Continuation<Any?, Any?>, OnPaidEventListener, PurchasesResponseListener, NonNullConsumer<Any> {

    /**
     * Maps the three arguments onto the shared fields with opcode 0: the cancel runnable becomes
     * [target], the completion runnable [first] and the transition [second]. onCancel relies on
     * exactly this layout.
     */
    constructor(cancelRunnable: Runnable?, transition: y5.l_2?, completeRunnable: Runnable?) :
        this(cancelRunnable, 0, completeRunnable, transition)

    /**
     * Opcode 1 forwards to com.applovin.impl.l_2.c. Any other opcode falls to
     * com.applovin.impl.m_2.d, which expects [first] to be a List. A wrong opcode therefore fails
     * with a ClassCastException instead of being ignored.
     */
    override fun a(request: d2_2, result: j2_2) {
        when (opcode) {
            1 -> com.applovin.impl.l_2.c(
                target as com.applovin.impl.l_2,
                first as com.applovin.impl.sdk.j_2,
                second as com.applovin.impl.j_2,
                request,
                result
            )
            else -> com.applovin.impl.m_2.d(
                target as com.applovin.impl.m_2,
                first as List<*>,
                second as com.applovin.impl.sdk.j_2,
                request,
                result
            )
        }
    }

    /**
     * Opcodes 26 and 27 select the video view factory and the VAST tree builder. Every other
     * opcode goes to VastVideoPlayerCreator, so the consumed value must be an Either there.
     */
    override fun accept(value: Any) {
        when (opcode) {
            26 -> VideoAdViewFactory.a(target as VideoAdViewFactory, first as VideoAdViewFactory.VideoPlayerListener, second as VastScenario, value as Either<*, *>)
            27 -> VastTreeBuilder.b(target as VastTreeBuilder, first as NonNullConsumer<*>, second as Logger, value as ParseResult<*>)
            else -> VastVideoPlayerCreator.a(target as VastVideoPlayerCreator, first as Logger, second as NonNullConsumer<*>, value as Either<*, *>)
        }
    }

    /**
     * Opcodes 6 to 9 are SQLite event store operations on aa.p_2. Any other opcode runs a
     * Firestore transaction through FirebaseFirestore.c. Each branch returns its own result type,
     * so callers must know which opcode they built.
     */
    override fun apply(value: Any?): Any? = when (opcode) {
        6 -> {
            val store = target as aa.p_2
            val event = first as r9.i_2
            val transportContext = second as r9.o_2
            val db = value as SQLiteDatabase
            // Current database size is page_size times page_count. For example, 4096-byte pages
            // and 250 pages give 1,024,000 bytes. The size is read through store.a() rather than
            // the db passed in.
            val pageCount = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong()
            val cacheSize = store.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
            val config = store.d
            // When the size reaches the limit from config.e(), the event is not written. One
            // CACHE_FULL drop is recorded for its transport name, and -1 is returned in place of a
            // row id.
            if (cacheSize >= config.e()) {
                store.recordLogEventDropped(
                    1L,
                    LogEventDropped.Reason.CACHE_FULL,
                    event.getTransportName()
                )
                -1L
            } else {
                // Reuses the id of an existing transport_contexts row when aa.p_2.b finds one.
                // Otherwise it inserts a new row and uses the id that insert returns.
                val existingContextId = aa.p_2.b(db, transportContext)
                val contextId = if (existingContextId != null) {
                    existingContextId
                } else {
                    val contextValues = ContentValues()
                    contextValues.put("backend_name", transportContext.getBackendName())
                    contextValues.put("priority", da.a_2.toInt(transportContext.getPriority()))
                    // A new context starts with next_request_ms 0. Extras are stored only when
                    // present, Base64-encoded with flag 0, the default Base64 mode.
                    contextValues.put("next_request_ms", 0)
                    if (transportContext.getExtras() != null) {
                        contextValues.put("extras", Base64.encodeToString(transportContext.getExtras(), 0))
                    }
                    db.insert("transport_contexts", null, contextValues)
                }
                val maxBytesPerRow = config.d()
                val encodedData: ByteArray = event.getEncodedPayload().getBytes()
                // A payload is inline when it fits in one row. At exactly maxBytesPerRow bytes it
                // is still inline.
                val inline: Boolean = encodedData.size <= maxBytesPerRow
                val eventValues = ContentValues()
                eventValues.put("context_id", contextId)
                eventValues.put("transport_name", event.getTransportName())
                eventValues.put("timestamp_ms", event.getEventMillis())
                eventValues.put("uptime_ms", event.getUptimeMillis())
                eventValues.put("payload_encoding", event.getEncodedPayload().getEncoding().getName())
                eventValues.put("code", event.getCode())
                eventValues.put("num_attempts", 0)
                eventValues.put("inline", inline)
                // Non-inline events keep an empty payload here; the real bytes go to
                // event_payloads after the event id is known.
                eventValues.put("payload", if (inline) encodedData else ByteArray(0))
                eventValues.put("product_id", event.getProductId())
                eventValues.put("pseudonymous_id", event.getPseudonymousId())
                eventValues.put("experiment_ids_clear_blob", event.getExperimentIdsClear())
                eventValues.put("experiment_ids_encrypted_blob", event.getExperimentIdsEncrypted())
                // The returned row id links this event to its payload chunks and metadata rows, so
                // those inserts must follow this one.
                val eventId: Long = db.insert("events", null, eventValues)
                if (!inline) {
                    // Payloads larger than one row are stored as numbered chunks
                    val totalChunks = ceil(encodedData.size.toDouble() / maxBytesPerRow).toInt()
                    // Example: 200 bytes with maxBytesPerRow 80 gives ceil(2.5) = 3 chunks,
                    // covering [0,80), [80,160) and [160,200). The last chunk is clipped by min to
                    // the array end. sequence_num runs from 1, which is the order the read path
                    // sorts by.
                    for (chunk in 1..totalChunks) {
                        val chunkBytes = Arrays.copyOfRange(
                            encodedData,
                            (chunk - 1) * maxBytesPerRow,
                            min(chunk * maxBytesPerRow, encodedData.size)
                        )
                        val chunkValues = ContentValues()
                        chunkValues.put("event_id", eventId)
                        chunkValues.put("sequence_num", chunk)
                        chunkValues.put("bytes", chunkBytes)
                        db.insert("event_payloads", null, chunkValues)
                    }
                }

                // Writes one event_metadata row per metadata entry. An event with no metadata adds
                // no rows.
                for (entry in event.getMetadata().entries) {
                    val metadataValues = ContentValues()
                    metadataValues.put("event_id", eventId)
                    metadataValues.put("name", entry.key)
                    metadataValues.put("value", entry.value)
                    db.insert("event_metadata", null, metadataValues)
                }

                eventId
            }
        }
        // Runs statementSql first, then hands the rows of querySql to aa.p_2.f with an aa.m_2
        // bound to the store. Finally it deletes every event with 16 or more attempts. The branch
        // returns null.
        7 -> {
            val store = target as aa.p_2
            val statementSql = first as String
            val querySql = second as String
            val db = value as SQLiteDatabase
            db.compileStatement(statementSql).execute()
            aa.p_2.f(
                db.rawQuery(querySql, null),
                aa.m_2(store, 1)
            )
            db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
            null
        }
        // The cursor's columns are read as 0 log source, 1 numeric drop reason and 2 dropped
        // count. Each row adds one LogEventDropped to the list for its source in droppedBySource.
        8 -> {
            val store = target as aa.p_2
            val droppedBySource = first as MutableMap<String, MutableList<LogEventDropped>>
            val metricsBuilder = second as v9.a_2.a_3
            val cursor = value as Cursor
            while (cursor.moveToNext()) {
                val logSource = cursor.getString(0)
                val reasonNumber = cursor.getInt(1)
                // Matches the stored number against each known reason in turn and keeps the first
                // match. A number that matches none is logged as a warning and treated as
                // REASON_UNKNOWN, so an unrecognised value never stops the loop.
                var reason: LogEventDropped.Reason = LogEventDropped.Reason.REASON_UNKNOWN
                if (reasonNumber != reason.getNumber()) {
                    reason = LogEventDropped.Reason.MESSAGE_TOO_OLD
                    if (reasonNumber != reason.getNumber()) {
                        reason = LogEventDropped.Reason.CACHE_FULL
                        if (reasonNumber != reason.getNumber()) {
                            reason = LogEventDropped.Reason.PAYLOAD_TOO_BIG
                            if (reasonNumber != reason.getNumber()) {
                                reason = LogEventDropped.Reason.MAX_RETRIES_REACHED
                                if (reasonNumber != reason.getNumber()) {
                                    reason = LogEventDropped.Reason.INVALID_PAYLOD
                                    if (reasonNumber != reason.getNumber()) {
                                        reason = LogEventDropped.Reason.SERVER_ERROR
                                        if (reasonNumber != reason.getNumber()) {
                                            w9.a_2.d(
                                                "SQLiteEventStore",
                                                "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                                reasonNumber
                                            )
                                            reason = LogEventDropped.Reason.REASON_UNKNOWN
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                val droppedCount: Long = cursor.getLong(2)
                // Creates the per-source list on the first row for a source. Later rows with the
                // same source append to that list, so one source can carry several reasons.
                if (!droppedBySource.containsKey(logSource)) {
                    droppedBySource.put(logSource, ArrayList())
                }

                droppedBySource[logSource]!!.add(
                    LogEventDropped.newBuilder()
                        .setReason(reason)
                        .setEventsDroppedCount(droppedCount)
                        .build()
                )
            }

            // Emits one log-source metrics entry per source, carrying every dropped record
            // gathered for it.
            for (entry in droppedBySource.entries) {
                metricsBuilder.addLogSourceMetrics(
                    v9.c_2.newBuilder()
                        .setLogSource(entry.key)
                        .setLogEventDroppedList(entry.value)
                        .build()
                )
            }

            // The window comes from store.c applied to aa.o_2 built from the store clock's current
            // time.
            val time = store.b.getTime()
            val withWindow = metricsBuilder.setWindow(store.c(aa.o_2(time, 0)) as v9.e_2)
            val globalBuilder = v9.b_2.newBuilder()
            val storageBuilder = v9.d_2.newBuilder()
            /* Get the number of pages in the database */
            val pageCount = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong()
            // Storage metrics pair the current size (page_size times page_count, as in opcode 6)
            // with the maximum from aa.e_2.a.b.
            val storageMetrics = storageBuilder.setCurrentCacheSizeBytes(
                store.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
            ).setMaxCacheSizeBytes(
                aa.e_2.a.b
            ).build()

            val globalMetrics = globalBuilder.setStorageMetrics(storageMetrics).build()
            // The final metrics combine the window, the per-source lists, the global storage
            // metrics and the namespace from store.e.
            val result = withWindow.setGlobalMetrics(globalMetrics).setAppNamespace(store.e.get()).build()
            result
        }
        // Expected cursor layout: 0 id, 1 transport name, 2 event millis, 3 uptime millis, 4
        // encoding, 5 inline payload, 6 code, 7 inline flag, 8 product id, 9 pseudonymous id, 10
        // and 11 experiment id blobs. This is the same set of fields opcode 6 writes.
        9 -> {
            val store = target as aa.p_2
            val events = first as MutableList<Any?>
            val transportContext = second as r9.o_2
            val cursor = value as Cursor
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                // The inline column holds 0 or non-zero. Any non-zero value counts as inline.
                val inline = cursor.getInt(7) != 0
                val builder = r9.i_2.builder()
                    .setTransportName(cursor.getString(1))
                    .setEventMillis(cursor.getLong(2))
                    .setUptimeMillis(cursor.getLong(3))
                if (inline) {
                    val encodingName = cursor.getString(4)
                    // A null encoding name falls back to the encoding held in aa.p_2.f.
                    val encoding = if (encodingName == null) aa.p_2.f else o9.d_2.of(encodingName)
                    builder.setEncodedPayload(r9.h_2(encoding, cursor.getBlob(5)))
                } else {
                    val encodingName = cursor.getString(4)
                    val encoding = if (encodingName == null) aa.p_2.f else o9.d_2.of(encodingName)
                    // Non-inline payloads are read from event_payloads for this id, ordered by
                    // sequence_num so the chunks come back in the order opcode 6 wrote them.
                    // aa.p_2.f with aa.n_2(4) turns those rows into the ByteArray.
                    val payload = aa.p_2.f(
                        store.a().query(
                            "event_payloads",
                            arrayOf("bytes"),
                            "event_id = ?",
                            arrayOf(id.toString()),
                            null,
                            null,
                            "sequence_num"
                        ),
                        aa.n_2(4)
                    ) as ByteArray
                    builder.setEncodedPayload(r9.h_2(encoding, payload))
                }

                // Optional fields are set only when their column is non-null, so absent values
                // stay unset on the builder and are not stored as zero or empty.
                if (!cursor.isNull(6)) {
                    builder.setCode(cursor.getInt(6))
                }
                if (!cursor.isNull(8)) {
                    builder.setProductId(cursor.getInt(8))
                }
                if (!cursor.isNull(9)) {
                    builder.setPseudonymousId(cursor.getString(9))
                }
                if (!cursor.isNull(10)) {
                    builder.setExperimentIdsClear(cursor.getBlob(10))
                }
                if (!cursor.isNull(11)) {
                    builder.setExperimentIdsEncrypted(cursor.getBlob(11))
                }
                // Each event is added together with its row id and the transport context shared by
                // the whole query.
                events.add(aa.j_2.create(id, transportContext, builder.build()))
            }
            null
        }
        else -> FirebaseFirestore.c(
            target as FirebaseFirestore,
            first as Executor,
            second as Transaction.Function<Any?>,
            value as com.google.firebase.firestore.core.Transaction
        )
    }

    /**
     * Persists the event for its transport context, then asks the scheduler to schedule that
     * context with attempt value 1. It returns null.
     */
    override fun execute(): Any? {
        val scheduler = target as y9.a_2
        val transportContext = first as r9.o_2
        val event = second as r9.i_2
        scheduler.d.persist(transportContext, event)
        scheduler.a.schedule(transportContext, 1)
        return null
    }

    /**
     * An instance built with a non-null cancel runnable runs only that runnable. With a null one,
     * the transition in [second] is cancelled before the completion runnable in [first] runs.
     */
    override fun onCancel() {
        val cancelRunnable = target as Runnable?
        if (cancelRunnable == null) {
            (second as y5.l_2).cancel()
            (first as Runnable).run()
        } else {
            cancelRunnable.run()
        }
    }

    /**
     * Opcodes 13 to 23 each forward a paid-event value with an ad object and a String to the
     * matching handler. Any other opcode goes to z0_2 with a RewardedAd. The ad type cast must
     * match the opcode or the call throws.
     */
    override fun onPaidEvent(adValue: AdValue) {
        when (opcode) {
            13 -> a1_2.a(
                target as a1_2,
                first as RewardedAd,
                second as String,
                adValue
            )
            14 -> com.google.ik_sdk.t.f_2.a(
                target as com.google.ik_sdk.t.f_2,
                first as AppOpenAd,
                second as String,
                adValue
            )
            15 -> g1_2.a(
                target as g1_2,
                first as RewardedInterstitialAd,
                second as String,
                adValue
            )
            16 -> h0_2.a(
                target as h0_2,
                first as InterstitialAd,
                second as String,
                adValue
            )
            17 -> com.google.ik_sdk.t.n_2.a(
                target as com.google.ik_sdk.t.n_2,
                first as AdView,
                second as String,
                adValue
            )
            18 -> com.google.ik_sdk.t.t_2.a(
                target as com.google.ik_sdk.t.t_2,
                first as AdView,
                second as String,
                adValue
            )
            19 -> com.google.ik_sdk.w.f_2.a(
                target as com.google.ik_sdk.w.f_2,
                first as AppOpenAd,
                second as String,
                adValue
            )
            20 -> f1_2.a(
                target as f1_2,
                first as RewardedInterstitialAd,
                second as String,
                adValue
            )
            21 -> com.google.ik_sdk.w.h0_2.a(
                target as com.google.ik_sdk.w.h0_2,
                first as AdManagerInterstitialAd,
                second as String,
                adValue
            )
            22 -> com.google.ik_sdk.w.l_2.a(
                target as com.google.ik_sdk.w.l_2,
                first as AdManagerAdView,
                second as String,
                adValue
            )
            23 -> com.google.ik_sdk.w.t_2.a(
                target as com.google.ik_sdk.w.t_2,
                first as AdManagerAdView,
                second as String,
                adValue
            )
            else -> z0_2.a(
                target as z0_2,
                first as RewardedAd,
                second as String,
                adValue
            )
        }
    }

    /**
     * Response code 0 is the Play Billing OK code. Only that code reads the purchase list; any
     * other code is converted with mapResponseCode and reported through billing.f.
     */
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        val cacheStorage = target as com.google.ik_sdk.c.k_2
        val billing = first as bd.a_2
        val listener = second as com.google.ik_sdk.c.n_2

        if (billingResult.getResponseCode() == 0) {
            // On success the cached purchases are cleared first, in a coroutine on cacheStorage.d.
            // The SupervisorJob passed as context becomes that coroutine's parent in place of the
            // scope's own job.
            val clearCache = com.google.ik_sdk.c.c_2(cacheStorage, null)
            cacheStorage.d.launch(SupervisorJob(), block = com.google.ik_sdk.z.h_2(clearCache, null))
            // An empty list is reported as BILLING_NO_HAVE_READY_PURCHASES_PRODUCT rather than as
            // success with nothing in it.
            if (purchases.isEmpty()) {
                billing.f(IKSdkBillingErrorCode.BILLING_NO_HAVE_READY_PURCHASES_PRODUCT, listener)
            } else {
                // The listener is called once for each purchase, so several purchases produce
                // several callbacks.
                for (purchase in purchases) {
                    val originalJson = purchase.getOriginalJson()
                    // A purchase with empty or null JSON is reported with a null PurchaseInfo and
                    // skipped, without a parse attempt.
                    if (TextUtils.isEmpty(originalJson)) {
                        billing.g(null, listener)
                        continue
                    }
                    try {
                        // A missing productId key makes getString throw, which lands in the catch
                        // below for that purchase only.
                        val json = JSONObject(originalJson)
                        val purchaseInfo = PurchaseInfo(
                            originalJson, purchase.getSignature(), json.getString("productId")
                        )
                        val productId = json.getString("productId")
                        val savePurchase = com.google.ik_sdk.c.i_2(cacheStorage, productId, purchaseInfo, null)
                        // Each parsed purchase is saved under its productId in its own coroutine
                        // before the listener gets its PurchaseInfo.
                        cacheStorage.d.launch(SupervisorJob(), block = com.google.ik_sdk.z.h_2(savePurchase, null))
                        billing.g(purchaseInfo, listener)
                    } catch (e: Exception) {
                        // A failure on one purchase records the exception with billing.d and
                        // reports BILLING_ERROR_FAILED_LOAD_PURCHASES for that purchase. The
                        // remaining purchases are still processed.
                        val code = IKSdkBillingErrorCode.BILLING_ERROR_FAILED_LOAD_PURCHASES
                        billing.d(code, e)
                        billing.f(code, listener)
                    }
                }
            }
        } else {
            billing.f(billing.mapResponseCode(billingResult.getResponseCode()), listener)
        }
    }

    /**
     * Opcode 11 routes the completed task to FirebaseRemoteConfig.g. Any other opcode goes to
     * ConfigRealtimeHttpClient.b. Both also receive the two tasks captured in [first] and
     * [second].
     */
    override fun then(task: Task<Any?>): Any? = when (opcode) {
        11 -> FirebaseRemoteConfig.g(
            target as FirebaseRemoteConfig,
            first as Task<*>,
            second as Task<*>,
            task
        )
        else -> ConfigRealtimeHttpClient.b(
            target as ConfigRealtimeHttpClient,
            first as Task<*>,
            second as Task<*>,
            task
        )
    }

    /**
     * Passes the captured list and text, together with the report dialog activity, to the reporter
     * in [target].
     */
    override fun a(activity: AdReportDialogActivity) {
        val reporter = target as com.five_corp.ad.internal.ad.k_2
        val list = first as List<*>
        val text = second as String
        reporter.a(list, text, activity)
    }

    /**
     * Passes the captured context and request, together with the delivered list, to the ad
     * selector in [target].
     */
    override fun a(list: List<*>) {
        val selector = target as com.five_corp.ad.internal.adselector.a_2
        val context = first as com.five_corp.ad.internal.context.m_2
        val request = second as com.five_corp.ad.internal.adselector.b_2
        selector.a(context, request, list)
    }
}
