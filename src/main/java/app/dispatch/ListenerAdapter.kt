/*
 * Implements many single-method callback interfaces in one class: each override casts the captured
 * target to the type it needs and forwards the call, mostly unchanged. Where several interfaces
 * share a method name (accept, invoke, test, useCustomButtonUpdated), kind picks the branch. An
 * instance works only for the methods that match its target's type; any other call fails with
 * ClassCastException at the cast. The adapter keeps no state beyond its two constructor values.
 */
package app.dispatch

import android.app.SharedElementCallback
import android.content.ClipData

import androidx.media3.common.Metadata
import androidx.media3.exoplayer.g0_2
import androidx.media3.exoplayer.m0_2
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.exoplayer.n0_2

import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.amazon.aps.shared.util.ApsResult
import com.amazon.device.ads.DTBMRAIDCloseButtonListener
import com.applovin.impl.y4_2
import com.five_corp.ad.internal.E
import com.google.common.collect.ImmutableList

import f3.h0_2
import f3.l0_2

import java.util.function.Predicate

import o3.f0_2

/**
 * Shared callback implementation: [target] is the captured object and [kind] selects the
 * behaviour of the methods that several callbacks share.
 */
class ListenerAdapter(private val target: Any?, private val kind: Int) :
    l1.z_2.a_2, y1.j_2, i3.m_2.a_2, m0_2.a_2, i3.i_2, MediaCodecUtil.e_2, v3.a_2.b_2,
    m3.c_2.a_2, androidx.media3.exoplayer.source.r_2.a_2, b4.e_2.i_2.a_2, f4.e_2.d_2, n3.e_2.a_2, j7.e_2.b_2,
    DTBMRAIDCloseButtonListener, q.a_2, com.applovin.impl.sdk.c_2.b_2, s8.t_2.d_2,
    com.five_corp.ad.internal.ad_report.b_2, com.five_corp.ad.internal.view.a_2 {

    override fun a(i: Int): Int {
        return (target as E).a(i)
    }

    override fun accept(o: Any?) {
        // Kind 12 reports the captured exception to the DRM listener, kind 19 encodes a cue
        // sample, and every other kind appends the argument to the captured list builder.
        when (kind) {
            12 -> {
                val error = target as Exception?
                (o as androidx.media3.exoplayer.drm.b_2.a_2).drmSessionManagerError(error)
            }
            19 -> {
                val processor = target as z4.l_2
                val sample = o as z4.d_2
                val startTimeUs = sample.startTimeUs
                val cues: ImmutableList<h3.a_2> = sample.cues
                val durationUs = sample.durationUs
                // The sample is encoded and stored in processor.d whatever its time; only
                // forwarding to processor.a depends on the limit below.
                val encoded = processor.b.encode(cues, durationUs)
                val encodedSample = z4.l_2.a_2(startTimeUs, encoded)
                processor.d.add(encodedSample)
                val limit = processor.k
                // -9223372036854775807 marks an unset time
                if (limit == -9223372036854775807L || sample.startTimeUs >= limit) {
                    processor.a(encodedSample)
                }
            }
            else -> {
                // The cast is unchecked, so an argument of the wrong element type is not rejected
                // here.
                @Suppress("UNCHECKED_CAST")
                (target as ImmutableList.Builder<z4.d_2?>).add(o as z4.d_2?)
            }
        }
    }

    override fun apply(o: Any?): Any? {
        return com.applovin.impl.sdk.ad.b_2.F(target as q.a_2?, o as y4_2?)
    }

    override fun create(info: n0_2?, offset: Long): m0_2 {
        val player = target as g0_2
        return m0_2(player.c, offset, player.d, player.f.allocator, player.t, info, player.e)
    }

    override fun createProgressiveMediaExtractor(id: f0_2?): androidx.media3.exoplayer.source.r_2 {
        val factory = target as f4.s_2?
        return w3.a_2(factory)
    }

    override fun getScore(o: Any?): Int {
        val format = target as androidx.media3.common.a_2?
        val codecInfo = o as androidx.media3.exoplayer.mediacodec.e_2
        // Gives a binary score: 1 if the codec handles the captured format functionally, otherwise
        // 0.
        return if (codecInfo.isFormatFunctionallySupported(format)) 1 else 0
    }

    override fun invoke(o: Any?) {
        // Kinds 3 to 9 each choose a different listener event for the captured value. Any other
        // kind reports it as a video size change.
        when (kind) {
            3 -> {
                val parameters = target as h0_2?
                (o as f3.y_2.c_2).onTrackSelectionParametersChanged(parameters)
            }
            4 -> {
                val attributes = target as f3.c_2?
                (o as f3.y_2.c_2).onAudioAttributesChanged(attributes)
            }
            5 -> {
                val metadata = target as androidx.media3.common.b_2?
                (o as f3.y_2.c_2).onMediaMetadataChanged(metadata)
            }
            6 -> {
                // Unlike the other kinds, this reads T from the outer instance each time it is
                // invoked, so a listener sees the value current at delivery rather than a value
                // captured earlier.
                val owner = target as androidx.media3.exoplayer.a0_2.c_2
                (o as f3.y_2.c_2).onMediaMetadataChanged(owner.`this$0`.T)
            }
            7 -> {
                val metadata = target as Metadata?
                (o as f3.y_2.c_2).onMetadata(metadata)
            }
            8 -> {
                val cueGroup = target as h3.b_2?
                (o as f3.y_2.c_2).onCues(cueGroup)
            }
            9 -> {
                val deviceInfo = target as f3.k_2?
                (o as f3.y_2.c_2).onDeviceInfoChanged(deviceInfo)
            }
            else -> {
                val videoSize = target as l0_2?
                (o as f3.y_2.c_2).onVideoSizeChanged(videoSize)
            }
        }
    }

    override fun onExecutionCompleted(result: ApsResult?, o: Any?) {
        val listener = target as c7.c_2?
        if (listener != null) {
            listener.onInitializationCompleted(com.amazon.aps.ads.model.b_2(result))
        }
    }

    override fun onProgress(total: Long, downloaded: Long, delta: Long) {
        val listener: u3.h_2.a_2? = (target as u3.j_2).f
        if (listener != null) {
            listener.onProgress(
                total,
                downloaded,
                if (total != -1L && total != 0L) downloaded * 100.0f / total else -1.0f
            )
        }
    }

    override fun onRequirementsStateChanged(watcher: v3.a_2?, state: Int) {
        (target as u3.e_2).b(watcher, state)
    }

    override fun onSharedElementsReady() {
        l1.a_2.c_2.a(target as SharedElementCallback.OnSharedElementsReadyListener?)
    }

    override fun releaseOutputBuffer(outputBuffer: n3.e_2) {
        val decoder = target as a5.c_2
        val buffer: z4.n_2 = outputBuffer as a5.c_2.b_2
        // The buffer is cleared before it goes back into decoder.b, so whoever takes it next
        // starts with an empty buffer.
        buffer.clear()
        decoder.b.add(buffer)
    }

    override fun test(o: Any?): Boolean {
        return when (kind) {
            // Kind 1 returns the negation of the wrapped predicate; every other kind delegates
            // straight to a ClipData.Item predicate.
            1 -> !(target as y1.j_2).test(o)
            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as Predicate<ClipData.Item?>).test(o as ClipData.Item?)
            }
        }
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        return (target as f4.w_2).getSampleNumber(timeUs)
    }

    override fun useCustomButtonUpdated() {
        // Kind 23 notifies the interstitial activity directly; otherwise the call goes through the
        // view's controller and does nothing when that controller is null.
        when (kind) {
            23 -> {
                val activity = target as ApsInterstitialActivity
                activity.useCustomButtonUpdated()
            }
            else -> {
                val view = target as f7.d_2
                val controller: f7.c_2? = view.a
                if (controller != null) {
                    controller.useCustomButtonUpdated()
                }
            }
        }
    }

    override fun a() {
        (target as com.five_corp.ad.internal.ad.k_2).a()
    }

    override fun a(state: com.applovin.impl.sdk.c_2.a_2?) {
        com.applovin.impl.sdk.d_2.d(target as com.applovin.impl.sdk.d_2?, state)
    }

    override fun create(rendererIndex: Int, trackGroup: f3.f0_2?, formatSupport: IntArray?): List<*> {
        val parameters = target as b4.e_2.d_2?
        return b4.e_2.b_2.createForTrackGroup(rendererIndex, trackGroup, parameters, formatSupport)
    }

    /**
     * The boolean argument is ignored; every call runs the same action.
     */
    override fun a(z: Boolean) {
        (target as r8.r_2).b()
    }
}
