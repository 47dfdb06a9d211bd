/*
 * Bundles many single-method callback interfaces into one class, so that one instance can be
 * handed to whichever interface a caller expects. The constructor integer `a` picks the body to
 * run in every method that has more than one. Each method casts its untyped argument to the type
 * that branch expects and hands it to a static helper or a method of that argument. The same tag
 * number means different things in different methods, so a tag only has meaning together with the
 * interface the instance is used through. A tag that no branch lists falls to that method's `else`
 * delegate. Passing an argument of the wrong type for the chosen branch throws
 * `ClassCastException`.
 */
package io.bidmachine.media3.exoplayer

import android.app.Activity
import android.content.pm.ActivityInfo
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log

import androidx.activity.result.ActivityResult

import com.adjust.sdk.AdjustPurchaseVerificationResult
import com.adjust.sdk.OnPurchaseVerificationFinishedListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.inmobi.media.Y9
import com.alteno.gpstracker.phonetracker.phonelocation.BaseActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.ConfigurationSettingsActivity
import com.alteno.gpstracker.phonetracker.phonelocation.activity.MainActivity
import com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo
import com.smaato.sdk.core.dnsbasedresource.ExpirationBasedDnsResourceCache
import com.smaato.sdk.core.errorreport.Report
import com.smaato.sdk.core.remoteconfig.publisher.Param
import com.smaato.sdk.core.ub.AdMarkup
import com.smaato.sdk.core.ub.UbCache
import com.smaato.sdk.core.ub.UbCommonInterface
import com.smaato.sdk.core.util.TextUtils
import com.smaato.sdk.core.util.UIUtils
import com.smaato.sdk.core.util.fi.BiFunction
import com.smaato.sdk.core.util.fi.Function
import com.smaato.sdk.core.util.fi.FunctionUtils
import com.smaato.sdk.core.util.fi.Predicate
import com.smaato.sdk.video.ad.VerificationResourceMapper
import com.smaato.sdk.video.fi.CheckedFunction
import com.smaato.sdk.video.fi.CheckedFunctionUtils
import com.smaato.sdk.video.vast.model.Verification
import com.smaato.sdk.video.vast.parser.CompanionAdsParser
import com.smaato.sdk.video.vast.parser.MediaFileParser
import com.smaato.sdk.video.vast.parser.RegistryXmlParser
import com.smaato.sdk.video.vast.parser.StaticResourceParser
import com.smaato.sdk.video.vast.parser.TrackingParser

import io.bidmachine.media3.common.Bundleable
import io.bidmachine.media3.common.FlagSet
import io.bidmachine.media3.common.Format
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.util.Consumer
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.common.util.TimestampAdjuster
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import io.bidmachine.media3.exoplayer.analytics.PlayerId
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener
import io.bidmachine.media3.exoplayer.drm.DrmSessionManager
import io.bidmachine.media3.exoplayer.hls.HlsExtractorFactory
import io.bidmachine.media3.exoplayer.hls.HlsMediaChunkExtractor
import io.bidmachine.media3.exoplayer.hls.MediaParserHlsMediaChunkExtractor
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecInfo
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecUtil
import io.bidmachine.media3.exoplayer.offline.DownloadHelper
import io.bidmachine.media3.exoplayer.source.MediaParserExtractorAdapter
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor
import io.bidmachine.media3.exoplayer.source.SampleQueue
import io.bidmachine.media3.exoplayer.source.TrackGroupArray
import io.bidmachine.media3.exoplayer.source.chunk.BundledChunkExtractor
import io.bidmachine.media3.exoplayer.source.chunk.ChunkExtractor
import io.bidmachine.media3.exoplayer.source.chunk.MediaParserChunkExtractor
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector
import io.bidmachine.media3.exoplayer.trackselection.TrackSelector
import io.bidmachine.media3.extractor.DefaultExtractorsFactory
import io.bidmachine.media3.extractor.Extractor
import io.bidmachine.media3.extractor.ExtractorInput
import io.bidmachine.media3.extractor.TrackOutput
import io.bidmachine.media3.extractor.metadata.id3.Id3Decoder
import io.bidmachine.media3.extractor.mp3.Mp3Extractor
import io.bidmachine.rendering.internal.h_2
import io.bidmachine.rendering.internal.o_2
import io.bidmachine.rendering.internal.p_2
import io.bidmachine.rendering.utils.Executable

import java.lang.reflect.Constructor
import java.util.HashMap

/**
 * `a` is fixed at construction and never changes, so one instance always takes the same branch in
 * every method that switches on it. Methods without a `when` ignore it entirely.
 */
class a_2(
    // Selects which of the merged callback bodies runs.
    @JvmField val a: Int
) : Bundleable.Creator<Bundleable>,
    ListenerSet.Event<Any?>,
    ListenerSet.IterationFinishedEvent<Any?>,
    Consumer<Any?>,
    DrmSessionManager.DrmSessionReference,
    HlsExtractorFactory,
    MediaCodecUtil.f_2<Any?>,
    TrackSelector.InvalidationListener,
    ProgressiveMediaExtractor.Factory,
    ChunkExtractor.Factory,
    DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
    Id3Decoder.FramePredicate,
    Function<Any?, Any?>,
    Predicate<Any?>,
    Executable<Any?>,
    BiFunction<Any?, Any?, Any?>,
    CheckedFunction<Any?, Any?>,
    OnPurchaseVerificationFinishedListener,
    PurchasesUpdatedListener,
    f.a_2<Any?> {

    /**
     * Tags 4, 5 and 6 report DRM key removal, loading and restoration in that order, and tag 13
     * goes to the sample queue helper. Every other tag, including ones meant for other methods,
     * reaches the `else` helper.
     */
    override fun accept(o: Any?) {
        when (a) {
            4 -> (o as DrmSessionEventListener.EventDispatcher).drmKeysRemoved()
            5 -> (o as DrmSessionEventListener.EventDispatcher).drmKeysLoaded()
            6 -> (o as DrmSessionEventListener.EventDispatcher).drmKeysRestored()
            13 -> SampleQueue.a(o as SampleQueue.c_2)
            else -> io.bidmachine.media3.exoplayer.source.j_2.a(o)
        }
    }

    /**
     * Ignores `a`. Because of type erasure, the cast of the second argument checks only that it is
     * a `HashMap`, not its key or value types.
     */
    override fun apply(o: Any?, o2: Any?): Any? {
        return VerificationResourceMapper.b(o as Verification, o2 as HashMap<String, List<String>>)
    }

    override fun createExtractor(
        uri: Uri,
        format: Format,
        muxedCaptionFormats: List<Format>?,
        timestampAdjuster: TimestampAdjuster,
        responseHeaders: Map<String?, List<String?>?>,
        extractorInput: ExtractorInput,
        playerId: PlayerId
    ): HlsMediaChunkExtractor? {
        // Ignores `a` and passes all seven arguments through unchanged, in the same order.
        return MediaParserHlsMediaChunkExtractor.a(
            uri,
            format,
            muxedCaptionFormats,
            timestampAdjuster,
            responseHeaders,
            extractorInput,
            playerId
        )
    }

    /**
     * Builds a new adapter on each call, tied to the given player id, so no extractor state is
     * shared between calls.
     */
    override fun createProgressiveMediaExtractor(playerId: PlayerId): ProgressiveMediaExtractor? {
        return MediaParserExtractorAdapter(playerId)
    }

    /**
     * Tag 22 applies the ID3 frame test and any other tag applies the MP3 one, with the five
     * integers passed in unchanged order.
     */
    override fun evaluate(i2: Int, i3: Int, i4: Int, i5: Int, i6: Int): Boolean {
        return when (a) {
            22 -> Id3Decoder.a(i2, i3, i4, i5, i6)
            else -> Mp3Extractor.b(i2, i3, i4, i5, i6)
        }
    }

    /**
     * Tags 24 and 25 both expect the same argument type but call different methods on it, while
     * tag 26 and the default expect two other types.
     */
    override fun execute(o: Any?) {
        when (a) {
            24 -> (o as o_2).pause()
            25 -> (o as o_2).m()
            26 -> (o as h_2).b()
            else -> (o as p_2).f()
        }
    }

    /**
     * Tag 0 restores a playback exception, 15 a track group array and 18 selector parameters. Any
     * other tag restores a selection override, so a wrong tag still returns an object of a type
     * the bundle may not hold.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        return when (a) {
            0 -> ExoPlaybackException.a(bundle)
            15 -> TrackGroupArray.a(bundle)
            18 -> DefaultTrackSelector.Parameters.a(bundle)
            else -> DefaultTrackSelector.SelectionOverride.a(bundle)
        }
    }

    /**
     * Tag 20 takes the first factory helper and any other tag the second. Both may return null, as
     * the nullable return type allows.
     */
    override fun getConstructor(): Constructor<out Extractor>? {
        return when (a) {
            20 -> DefaultExtractorsFactory.b()
            else -> DefaultExtractorsFactory.c()
        }
    }

    /**
     * Tag 9 scores a codec with the first helper and any other tag with the second. Both branches
     * require a `MediaCodecInfo` argument.
     */
    override fun getScore(o: Any?): Int {
        return when (a) {
            9 -> MediaCodecUtil.a(o as MediaCodecInfo)
            else -> MediaCodecUtil.b(o as MediaCodecInfo)
        }
    }

    /**
     * Ignores `a` and forwards the listener and the flag set to the analytics collector as given.
     */
    override fun invoke(o: Any?, flagSet: FlagSet) {
        DefaultAnalyticsCollector.W(o as AnalyticsListener, flagSet)
    }

    /**
     * Tag 1 passes the listener to a helper, and any other tag signals that the first frame was
     * rendered.
     */
    override fun invoke(o: Any?) {
        when (a) {
            1 -> k_2.c(o as Player.Listener)
            else -> (o as Player.Listener).onRenderedFirstFrame()
        }
    }

    /**
     * In all three branches a result code of -1 equals `Activity.RESULT_OK`. Each branch also
     * reads a static field of an activity class into a local variable.
     */
    override fun onActivityResult(o: Any?) {
        when (a) {
            2 -> {
                val activityResult = o as ActivityResult
                val q = BaseActivity.initialValue
                // The condition is true for every code other than OK, such as 0 for a cancelled
                // result.
                if (activityResult.resultCode != -1) {
                    activityResult.resultCode
                }
            }
            3 -> {
                val activityResultPer = o as ActivityResult
                val x = ConfigurationSettingsActivity.defaultResultCode
                // Only a successful result is logged here, and any other code produces no output.
                if (activityResultPer.resultCode == -1){
                    Log.e("Permission", "ok")
                }
            }
            else -> {
                val activityResultDefault = o as ActivityResult
                val i = MainActivity.DEFAULT_INT
                // This branch logs both outcomes, so every result code leaves exactly one debug
                // line.
                if (activityResultDefault.resultCode == Activity.RESULT_OK) {
                    Log.d("TAG", "Exact alarm permission granted by the user.")
                } else {
                    Log.d("TAG", "Exact alarm permission denied by the user.")
                }
            }
        }
    }

    /**
     * Ignores `a`. The purchase list may be null and is forwarded as is together with the billing
     * result.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        list: MutableList<com.android.billingclient.api.Purchase>?
    ) {
        Y9.a(billingResult, list)
    }

    /**
     * Ignores `a`, and the notification carries no data to pass on.
     */
    override fun onTrackSelectionsInvalidated() {
        DownloadHelper.a()
    }

    override fun onVerificationFinished(verificationResult: AdjustPurchaseVerificationResult) {
        com.google.ik_sdk.y.j_2.a(verificationResult)
    }

    /**
     * Calls a static method and reads no state of this instance.
     */
    override fun release() {
        DrmSessionManager.DrmSessionReference.a()
    }

    /**
     * Tag 7 tests a nullable map, tag 8 a `Param`, and tag 11 and any other tag an `AdMarkup`
     * through two different helpers.
     */
    override fun test(o: Any?): Boolean {
        return when (a) {
            7 -> ExpirationBasedDnsResourceCache.c(o as Map<*, *>?)
            8 -> Report.a(o as Param)
            11 -> UbCache.a(o as AdMarkup)
            else -> UbCommonInterface.c(o as AdMarkup)
        }
    }

    /**
     * Tags 24 and 26 parse a string as `Int` and `Float`. Text that is not a number, for example
     * "12px", throws `NumberFormatException` instead of returning a value. Tags 22 through 28 and
     * the default all expect a `String`.
     */
    override fun apply(o: Any?): Any? {
        return when (a) {
            5 -> (o as GoogleAdvertisingClientInfo).advertisingId
            6 -> (o as GoogleAdvertisingClientInfo).isLimitAdTrackingEnabled
            9 -> (o as Param).name
            10 -> Report.b(o as Param)
            13 -> TextUtils.b(o as UrlQuerySanitizer.ParameterValuePair)
            14 -> TextUtils.a(o as UrlQuerySanitizer.ParameterValuePair)
            15 -> UIUtils.b(o as DisplayMetrics)
            16 -> UIUtils.a(o as DisplayMetrics)
            17 -> FunctionUtils.b(o)
            18 -> {
                // Whether the requested orientation is fixed; BEHIND defers to the parent activity.
                val activity = o as Activity
                when (activity.requestedOrientation) {
                    ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE,
                    ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT,
                    ActivityInfo.SCREEN_ORIENTATION_LOCKED,
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                    ActivityInfo.SCREEN_ORIENTATION_NOSENSOR,
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT,
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE,
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT -> true
                    // Worked example: a child activity requests BEHIND and its parent requests
                    // PORTRAIT, so the call on the parent returns true. A top-level activity with
                    // BEHIND returns false. Unspecified, sensor, user and full-sensor requests
                    // also return false.
                    ActivityInfo.SCREEN_ORIENTATION_BEHIND ->
                        if (activity.isChild) {
                            // The call goes through the same instance, so tag 18 is kept and the
                            // cast to `Boolean` matches this branch's result. The recursion climbs
                            // the parent chain until it reaches a non-BEHIND request or a
                            // top-level activity.
                            this.apply(activity.parent) as Boolean
                        } else {
                            false
                        }
                    else -> false
                }
            }
            19 -> df.a_2.a(o as Activity)
            21 -> CheckedFunctionUtils.c(o)
            22 -> CompanionAdsParser.c(o as String)
            23 -> MediaFileParser.a(o as String)
            24 -> (o as String).toInt()
            25 -> RegistryXmlParser.b(o as String)
            26 -> (o as String).toFloat()
            27 -> RegistryXmlParser.c(o as String)
            28 -> StaticResourceParser.a(o as String)
            else -> TrackingParser.b(o as String)
        }
    }

    /**
     * Parameters are passed on in order under the names they have here. Tag 16 builds a bundled
     * chunk extractor and any other tag builds a media-parser one.
     */
    override fun createProgressiveMediaExtractor(
        sniffFailure: Int,
        representationFormat: Format,
        calculateBaseTimestamp: Boolean,
        enableEventMessageTrack: MutableList<Format>?,
        closeLoading: TrackOutput?,
        playerId: PlayerId
    ): ChunkExtractor {
        return when (a) {
            16 -> {
                BundledChunkExtractor.a(
                    sniffFailure, representationFormat, calculateBaseTimestamp, enableEventMessageTrack, closeLoading, playerId,
                )
            }
            else ->
                MediaParserChunkExtractor.a(
                    sniffFailure, representationFormat, calculateBaseTimestamp, enableEventMessageTrack, closeLoading, playerId,
                )
        }
    }
}
