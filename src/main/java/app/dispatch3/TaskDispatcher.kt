/*
 * Packs a deferred call into a Runnable. The constructor captures four untyped arguments and an
 * opcode, and run() picks one branch per opcode, casts the arguments to the types that branch
 * needs and invokes it. Most branches forward straight to a media, ad or Firebase library method.
 * Opcode 1 posts event data over HTTPS, opcode 11 opens a URI with a VIEW intent, and opcode 15
 * hands an event to a transport backend. Nothing is type-checked when the object is built, so a
 * wrong argument for an opcode only fails inside run(), with a cast exception.
 */
package app.dispatch3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import app.ads.TimedAdCallback
import app.callbacks.DispatchingCallback
import app.eventlog.EventDataSender
import app.holders.LazyHolder
import app.launcher.IntentLauncher2
import app.launcher.UiThreadUtils
import app.listeners.ScheduleCallback
import app.scheduling.EventScheduler
import app.transport.EventContext
import app.transport.EventData
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.b1_2
import com.applovin.impl.h2_2
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.y1_2
import com.applovin.impl.z1_2
import com.applovin.sdk.AppLovinAd
import com.explorestack.iab.utils.b_2
import com.five_corp.ad.internal.view.I
import com.five_corp.ad.internal.x_2
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.core.Query
import com.google.ik_sdk.ads3.m2_2
import com.google.ik_sdk.ads3.t2_2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.C7
import com.inmobi.media.Mc
import com.inmobi.media.N4
import com.inmobi.media.Nc
import com.inmobi.media.f6_2
import com.inmobi.media.m6_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mr
import com.ironsource.nr
import com.ironsource.tr
import com.smaato.sdk.core.linkhandler.LinkHandler
import com.smaato.sdk.core.mvvm.model.soma.SomaAdRequest
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.smaato.sdk.core.util.fi.Consumer
import com.vungle.ads.internal.VungleInitializer
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.IOException
import java.net.URL
import java.nio.charset.Charset
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Runs one of several deferred calls, chosen by [opcode], with the four captured arguments.
 */
class TaskDispatcher(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val opcode: Int,
) : Runnable {

    /**
     * run() may be called more than once, and each call repeats the chosen branch with the same
     * captured arguments. Any opcode outside 0 to 28, including a negative one, reaches the final
     * else branch.
     */
    override fun run() {
        when (opcode) {
            // Opcode 0 takes the window index from the dispatcher in first and passes third and
            // fourth through unchanged. Because first is cast as non-null, a null first throws
            // here.
            0 -> (second as androidx.media3.exoplayer.source.MediaSourceEventListener).onUpstreamDiscarded(
                (first as androidx.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher).windowIndex,
                third as androidx.media3.exoplayer.source.MediaSource.MediaPeriodId?,
                fourth as androidx.media3.exoplayer.source.MediaLoadData?
            )
            1 -> {
                // For opcode 1, second is the target URL, third is the configuration handed to
                // prepareConnection, and fourth is the request body.
                val url = second as String?
                val configuration = third as String?
                val eventData = fourth as String?
                var inputStream: BufferedInputStream? = null
                // The stream and connection variables are declared outside the try, so the finally
                // block can close whichever ones were opened before a failure. The ones never
                // assigned are still null at that point.
                var outputStream: BufferedOutputStream? = null
                var connection: HttpsURLConnection? = null
                try {
                    connection = URL(url).openConnection() as HttpsURLConnection
                    // When prepareConnection returns false, nothing is written. The early return
                    // still passes through finally, so the connection is closed.
                    if (!EventDataSender.prepareConnection(connection, configuration)) {
                        return
                    }
                    outputStream = BufferedOutputStream(connection.outputStream)
                    // A null eventData throws a NullPointerException here, which the
                    // RuntimeException catch logs. The body is encoded with the device's default
                    // charset.
                    outputStream.write(eventData!!.toByteArray(Charset.defaultCharset()))
                    outputStream.flush()
                    Log.d("a", "Sending the event data: " + eventData)
                    // Reading responseCode completes the request and waits for the server's reply.
                    val responseCode = connection.responseCode
                    Log.d("a", "Response code received : " + responseCode)
                    // Only exactly 200 leads to a read of the body. For example, 201 or 204
                    // returns here without reading anything.
                    if (responseCode != 200) {
                        return
                    }
                    // A single read of at most 1024 bytes is made, so a longer response is only
                    // partly logged.
                    val buffer = ByteArray(1024)
                    inputStream = BufferedInputStream(connection.inputStream)
                    inputStream.read(buffer)
                    Log.d("a", "Response received: " + String(buffer, Charset.defaultCharset()))
                } catch (e: RuntimeException) {
                    Log.e("a", "Error in sendData: ", e)
                } catch (e: IOException) {
                    Log.e("a", "Error in sendData: ", e)
                } finally {
                    // closeAll receives all three references, and any of them may be null
                    // depending on how far the try block got.
                    EventDataSender.closeAll(inputStream, outputStream, connection)
                }
            }
            // Opcodes 2 to 10 pass the four arguments to static helpers in their captured order,
            // except opcode 4.
            2 -> b1_2.a(first as b1_2?, second as com.applovin.impl.adview.a_2?, third as Activity?, fourth as String?)
            3 -> com.applovin.impl.f_2.a(
                first as com.applovin.impl.f_2?,
                second as com.applovin.impl.f_2.b_2?,
                third as String?,
                fourth as String?
            )
            // Opcode 4 reorders its arguments: the ViewGroup captured second is passed last, after
            // the Context and the observer.
            4 -> h2_2.a(first as h2_2?, third as Context?, fourth as AppLovinFullscreenAdViewObserver?, second as ViewGroup?)
            5 -> l2_2.w(
                first as AppLovinAdViewEventListener?,
                second as AppLovinAd?,
                third as AppLovinAdView?,
                fourth as AppLovinAdViewDisplayErrorCode?
            )
            6 -> MaxFullscreenAdImpl.d(
                first as MaxFullscreenAdImpl?,
                second as Activity?,
                third as Context?,
                fourth as com.applovin.impl.mediation.d_2.b_2?
            )
            7 -> MaxFullscreenAdImpl.b(first as MaxFullscreenAdImpl?, second as String?, third as String?, fourth as Activity?)
            8 -> com.applovin.impl.sdk.c_2.a(
                first as com.applovin.impl.sdk.c_2?,
                second as File?,
                third as com.applovin.impl.sdk.c_2.c_3?,
                fourth as com.applovin.impl.sdk.c_2.a_2?
            )
            9 -> ImageViewUtils.h(first as com.applovin.impl.sdk.j_2?, second as String?, third as ImageView?, fourth as Uri?)
            10 -> z1_2.b(first as z1_2?, second as String?, third as y1_2?, fourth as JSONObject?)
            11 -> {
                // first and third are cast as non-null, so a null in either throws before any work
                // is done. context and runnable may be null.
                val intentLauncher2 = first as IntentLauncher2
                val context = second as Context?
                val uri = third as Uri
                val runnable = fourth as Runnable?
                val uriString = uri.toString()
                // The URI string is normalized and then parsed. A null result takes the "Invalid
                // uri" branch below.
                val parsedUri = IntentLauncher2.toUri(IntentLauncher2.UrlNormalizer.normalize(uriString))
                if (parsedUri != null) {
                    val intent = Intent("android.intent.action.VIEW", parsedUri)
                    intent.setFlags(268435456)
                    // When no component resolves, the intent is still launched as an implicit VIEW
                    // intent. If no activity can handle it, startActivity throws, and the catch
                    // logs the failure.
                    val component = intentLauncher2.resolveComponent(context, intent)
                    if (component != null) {
                        intent.setComponent(component)
                    } else {
                        b_2.b("IntentLauncher", "Component not found to handle intent: %s", parsedUri.toString())
                    }
                    try {
                        // The runnable goes to UiThreadUtils.onUiThread before the launch is
                        // attempted, so this happens even if startActivity then throws.
                        if (runnable != null) {
                            UiThreadUtils.onUiThread(runnable)
                        }
                        // A null context throws a NullPointerException here, which the catch below
                        // logs like any other launch failure.
                        context!!.startActivity(intent)
                    } catch (e: Exception) {
                        b_2.b("IntentLauncher", "Failed to launch intent: %s", e.message)
                    }
                } else {
                    // Even for an unparseable URI, the runnable is still handed to onUiThread. The
                    // caller's continuation therefore happens on both the valid and the invalid
                    // path.
                    b_2.b("IntentLauncher", "Invalid uri: %s", uri)
                    if (runnable != null) {
                        UiThreadUtils.onUiThread(runnable)
                    }
                }
            }
            // Opcodes 12 to 14 call an instance method on first, passing the other three arguments
            // in order.
            12 -> (first as com.five_corp.ad.internal.ad.k_2).a(second as Activity?, third as I?, fourth as String?)
            13 -> (first as com.five_corp.ad.internal.adselector.a_2).a(
                second as List<*>?,
                third as com.five_corp.ad.internal.context.m_2?,
                fourth as com.five_corp.ad.internal.adselector.b_2?
            )
            14 -> (first as x_2).a(
                second as com.five_corp.ad.internal.context.i_2?,
                third as com.five_corp.ad.internal.context.h_2?,
                fourth as com.five_corp.ad.internal.o_2?
            )
            15 -> {
                // The scheduler, context and callback are cast as non-null. The event data may be
                // null and is passed to decorate as is.
                val scheduler = first as EventScheduler
                val eventContext = second as EventContext
                val callback = third as ScheduleCallback
                val eventData = fourth as EventData?
                val logger = EventScheduler.LOGGER
                val logger2 = EventScheduler.LOGGER
                try {
                    // The backend is looked up by the name carried in the event context.
                    val transportBackend = scheduler.backendRegistry.get(eventContext.backendName)
                    // For an unregistered name, nothing is scheduled. The callback receives an
                    // IllegalArgumentException with the same message that was logged.
                    if (transportBackend == null) {
                        val format = String.format("Transport backend '%s' is not registered", eventContext.backendName)
                        logger2.warning(format)
                        callback.onSchedule(IllegalArgumentException(format))
                    } else {
                        val decorate = transportBackend.decorate(eventData)
                        // The decorated data is wrapped in a DispatchingCallback and run inside
                        // the guard's critical section. The success callback is only reached after
                        // runCriticalSection returns without throwing.
                        scheduler.guard.runCriticalSection(DispatchingCallback(scheduler, 5, eventContext, decorate))
                        callback.onSchedule(null)
                    }
                } catch (e: Exception) {
                    logger2.warning("Error scheduling event " + e.message)
                    callback.onSchedule(e)
                }
            }
            // Opcode 16 forwards to the EventDispatcher helper of the
            // com.google.android.exoplayer2 source package, in captured order.
            16 -> MediaSourceEventListener.EventDispatcher.a(
                first as MediaSourceEventListener.EventDispatcher?,
                second as MediaSourceEventListener?,
                third as MediaSource.MediaPeriodId?,
                fourth as MediaLoadData?
            )
            // Opcodes 17 and 18 forward to FirestoreClient static helpers. The
            // TaskCompletionSource is the third argument for 17 and the second argument for 18.
            17 -> FirestoreClient.p(first as FirestoreClient?, second as Query?, third as List<*>?, fourth as TaskCompletionSource<*>?)
            18 -> FirestoreClient.g(
                first as FirestoreClient?,
                second as TaskCompletionSource<*>?,
                third as Context?,
                fourth as FirebaseFirestoreSettings?
            )
            // Opcodes 19 to 23 pass their arguments in captured order. Each position's cast
            // matches the parameter of the called helper.
            19 -> m2_2.a(first as TimedAdCallback?, second as Ref.ObjectRef<*>?, third as t2_2?, fourth as IKAdError?)
            20 -> C7.a(first as String?, second as C7?, third as JSONObject?, fourth as String?)
            21 -> Mc.b(first as com.inmobi.media.h_2?, second as AdConfig?, third as Nc?, fourth as N4?)
            22 -> m6_2.a(first as m6_2?, second as Context?, third as String?, fourth as f6_2?)
            23 -> InMobiSdk.a(first as Context?, second as SdkInitializationListener?, third as String?, fourth as JSONObject?)
            24 -> IronSourceNativeAdAdapter.a(
                first as IronSourceNativeAdAdapter?,
                second as JSONObject?,
                third as NativeAdSmashListener?,
                fourth as String?
            )
            25 -> LevelPlayNativeAd.f(
                first as LevelPlayNativeAd?,
                second as AdapterNativeAdData?,
                third as AdapterNativeAdViewBinder?,
                fourth as AdInfo?
            )
            // The Context is cast at both the first and fourth positions, so two separate contexts
            // are captured for this call.
            26 -> tr.i(first as Context?, second as mr?, third as nr?, fourth as Context?)
            // Opcode 27 passes a link string and two nullable Runnables to LinkHandler.b.
            27 -> LinkHandler.b(first as LinkHandler?, second as String?, third as Runnable?, fourth as Runnable?)
            // Opcode 28 passes two Consumers around the SomaAdRequest: one at the second position
            // and one at the fourth.
            28 -> SmaatoSdkRepository.c(
                first as SmaatoSdkRepository?,
                second as Consumer<*>?,
                third as SomaAdRequest?,
                fourth as Consumer<*>?
            )
            else -> VungleInitializer.d(first as Context?, second as String?, third as VungleInitializer?, fourth as LazyHolder?)
        }
    }
}
