/*
 * Packages a deferred call as a Runnable. The constructor captures an integer opcode and three
 * untyped arguments. Later, run casts those arguments to the types that opcode expects and
 * forwards them to one emoji, fragment, media, database, work or ad library call. Callers must
 * pair each opcode with arguments of matching type and order. A mismatch or an unexpected null
 * only shows up when run executes, as a cast exception on whatever thread runs the task. All
 * fields are read-only, so running one instance twice repeats the same call on the same objects.
 */
package runtime.dispatch

import android.app.Activity
import android.graphics.Rect
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback

import androidx.emoji2.text.EmojiCompatInitializer
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.SpecialEffectsController
import androidx.fragment.app.c0_2
import androidx.fragment.app.z_2
import androidx.media3.common.VideoFrameProcessingException
import androidx.media3.exoplayer.o0_2
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import androidx.media3.exoplayer.source.o_2
import androidx.media3.exoplayer.v0_2
import androidx.media3.exoplayer.video.VideoSink
import androidx.room.r_2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkerUpdater
import androidx.work.impl.d0_2
import androidx.work.impl.q_2
import androidx.work.impl.s_2
import androidx.work.v

import com.amazon.device.ads.DtbOmSdkSessionManager
import com.applovin.impl.b1_2
import com.applovin.impl.b8_2
import com.applovin.impl.g5_2
import com.applovin.impl.j4_2
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.r0_2
import com.applovin.impl.t4_2
import com.applovin.impl.u4_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinPostbackListener
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose

import f3.e0_2
import f3.l0_2

import i3.f0_2

import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

/**
 * Runs one of several deferred actions, selected by [opcode], on up to three captured arguments.
 */
class DispatchTask(val arg1: Any?, val opcode: Int, val arg2: Any?, val arg3: Any?) : Runnable {
    /**
     * Several casts target generic types such as ImmutableList.Builder, ImmutableMap, List and
     * ValueCallback. Type erasure means only the outer class is checked at the cast, so a wrong
     * element type fails later, where an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Every branch casts before calling anything. A null passed where a non-null type is cast,
        // or an object of the wrong class, throws at that cast, before the library call runs.
        when (opcode) {
            // These casts sit outside the try below, so a bad argument here throws from run
            // instead of reaching loaderCallback.onFailed.
            0 -> {
                val loader = arg1 as EmojiCompatInitializer.b_2
                val loaderCallback = arg2 as androidx.emoji2.text.d_2.i_2
                val executor = arg3 as ThreadPoolExecutor

                // If create returns null, the elvis throws a RuntimeException. The catch below
                // receives it, so callers see that case through onFailed like any other load
                // failure.
                try {
                    val config = androidx.emoji2.text.a_2.create(loader.a)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")

                    // The executor is set on the config before load starts, so the load is given
                    // the same executor that is shut down on failure.
                    config.setLoadingExecutor(executor)
                    // The callback is wrapped together with the executor, so whatever the wrapper
                    // reports still has access to it.
                    config.a.load(androidx.emoji2.text.e_2(loaderCallback, executor))
                } catch (e: Throwable) {
                    // Any Throwable, including errors, is reported to the callback. The executor
                    // is then shut down, so no further work is run on it.
                    loaderCallback.onFailed(e)
                    executor.shutdown()
                }
            }

            // The view may be null. It is passed to endViewTransition unchanged.
            1 -> {
                val container = arg1 as ViewGroup
                val view = arg2 as View?
                val animationEffect = arg3 as DefaultSpecialEffectsController.a_2
                // The view transition on the container is ended before the effect is marked
                // complete, so the container's transition is already finished when the operation's
                // completeEffect call runs.
                container.endViewTransition(view)
                animationEffect.animationInfo.operation.completeEffect(animationEffect)
            }

            // Both operations must be non-null, since their fragments are read to pass on.
            2 -> {
                val firstOperation = arg1 as SpecialEffectsController.Operation
                val secondOperation = arg2 as SpecialEffectsController.Operation
                val transitionEffect = arg3 as DefaultSpecialEffectsController.TransitionEffect
                z_2.callSharedElementStartEnd(
                    firstOperation.fragment,
                    secondOperation.fragment,
                    transitionEffect.o,
                    transitionEffect.n,
                    false
                )
            }

            // Only the second and third arguments are read here. The rect must be non-null, but
            // the view may be null.
            3 -> {
                val view = arg2 as View?
                val lastInEpicenterRect = arg3 as Rect
                c0_2.b(lastInEpicenterRect, view)
            }

            // The builder is built only when the task runs, so the list holds every element added
            // to it up to that moment.
            4 -> {
                val player = arg1 as o0_2
                val queueBuilder = arg2 as ImmutableList.Builder<androidx.media3.exoplayer.source.n_2.b_2>
                val periodId = arg3 as androidx.media3.exoplayer.source.n_2.b_2?
                player.c.updateMediaPeriodQueueInfo(queueBuilder.build(), periodId)
            }

            // The event parameters travel as a Pair. Its first element is cast to Int, so a null
            // or non-Int first element throws. Its second element may be null.
            5 -> {
                val listenerAndHandler = arg1 as v0_2.a_2
                val eventParameters = arg2 as Pair<*, *>
                val error = arg3 as Exception?
                listenerAndHandler.`this$0`.h.onDrmSessionManagerError(
                    eventParameters.first as Int,
                    eventParameters.second as androidx.media3.exoplayer.source.n_2.b_2?,
                    error
                )
            }

            // The dispatcher's b is passed through castNonNull before the format-change call. The
            // format and reuse evaluation may both be null.
            6 -> {
                val eventDispatcher = arg1 as androidx.media3.exoplayer.audio.c_2.a_2
                val format = arg2 as androidx.media3.common.a_2?
                val reuseEvaluation = arg3 as androidx.media3.exoplayer.f_2?
                f0_2.castNonNull(eventDispatcher.b).onAudioInputFormatChanged(format, reuseEvaluation)
            }

            // The window index and media period id are read from the dispatcher when the task
            // runs, not when it was created.
            7 -> {
                val eventDispatcher = arg1 as androidx.media3.exoplayer.drm.b_2.a_2
                val listener = arg2 as androidx.media3.exoplayer.drm.b_2
                val error = arg3 as Exception?
                listener.onDrmSessionManagerError(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, error)
            }

            // This works like the previous branch, but reports a downstream format change with
            // nullable load data.
            8 -> {
                val eventDispatcher = arg1 as o_2.a_2
                val listener = arg2 as o_2
                val loadData = arg3 as w3.m_2?
                listener.onDownstreamFormatChanged(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, loadData)
            }

            // The ad group and ad position are taken from the period id, so a period id of group 2
            // and ad 0 becomes the arguments 2 and 0.
            9 -> {
                val preparedListener = arg1 as AdsMediaSource.b_2
                val periodId = arg2 as androidx.media3.exoplayer.source.n_2.b_2
                val error = arg3 as IOException?
                val source = preparedListener.`this$0`
                // The source is passed to handlePrepareError along with its own n.
                source.n.handlePrepareError(source, periodId.adGroupIndex, periodId.adIndexInAdGroup, error)
            }

            // The map is keyed by each shared period's d. The timeline may be null.
            10 -> {
                val mediaSource = arg1 as x3.b_2
                val adPlaybackStates = arg2 as ImmutableMap<Any, f3.a_2>
                val timeline = arg3 as e0_2?

                for (sharedPeriod in mediaSource.i.values() as Collection<x3.b_2.e_2>) {
                    // Periods whose key is absent from the map are left unchanged. With two
                    // periods and a map holding one of their keys, only that one is updated.
                    val adPlaybackState = adPlaybackStates[sharedPeriod.d]
                    if (adPlaybackState != null) {
                        sharedPeriod.updateAdPlaybackState(adPlaybackState)
                    }
                }

                // The period held in n gets the same keyed lookup as the periods in i. The null
                // check skips this step when n is null.
                val lastSharedPeriod = mediaSource.n
                if (lastSharedPeriod != null) {
                    val adPlaybackState = adPlaybackStates[lastSharedPeriod.d]
                    if (adPlaybackState != null) {
                        mediaSource.n.updateAdPlaybackState(adPlaybackState)
                    }
                }

                // The map is stored only after every matching period has been updated, and before
                // f receives the new combined value.
                mediaSource.o = adPlaybackStates
                mediaSource.f(x3.b_2.d_2(timeline, adPlaybackStates))
            }

            // The video sink and listener must be non-null. The size may be null.
            11 -> {
                val videoSink = arg1 as androidx.media3.exoplayer.video.a_2.g_2
                val listener = arg2 as VideoSink.a_2
                val videoSize = arg3 as l0_2?
                listener.onVideoSizeChanged(videoSink, videoSize)
            }

            // The error may be null. It is wrapped together with the sink's f, which
            // checkStateNotNull verifies first, so a null f throws before onError is called.
            12 -> {
                val videoSink = arg1 as androidx.media3.exoplayer.video.a_2.g_2
                val listener = arg2 as VideoSink.a_2
                val error = arg3 as VideoFrameProcessingException?
                listener.onError(
                    videoSink,
                    VideoSink.VideoSinkException(error, i3.a_2.checkStateNotNull(videoSink.f))
                )
            }

            // This is the video counterpart of the audio format branch above, with the same
            // castNonNull check on the dispatcher's b.
            13 -> {
                val eventDispatcher = arg1 as androidx.media3.exoplayer.video.e_2.a_2
                val format = arg2 as androidx.media3.common.a_2?
                val reuseEvaluation = arg3 as androidx.media3.exoplayer.f_2?
                f0_2.castNonNull(eventDispatcher.b).onVideoInputFormatChanged(format, reuseEvaluation)
            }

            // The bind-argument array is converted with toList, so onQuery receives a List in the
            // same form as the next branch.
            14 -> {
                val database = arg1 as r_2
                val query = arg2 as String
                val bindArgs = arg3 as Array<Any?>
                database.c.onQuery(query, bindArgs.toList())
            }

            // The list is passed through as is, with no conversion.
            15 -> {
                val database = arg1 as r_2
                val sql = arg2 as String
                val inputArguments = arg3 as List<Any?>
                database.c.onQuery(sql, inputArguments)
            }

            // The future is completed exactly one way per run: either set with the updater's
            // result or set with the exception.
            16 -> {
                val future = arg1 as androidx.work.impl.utils.futures.a_2<Any?>
                val workManager = arg2 as d0_2
                val workRequest = arg3 as v
                // A cancelled future is left untouched and no update is attempted. Cancellation
                // after this check is not looked at again.
                if (!future.isCancelled) {
                    try {
                        val processor: q_2 = workManager.processor
                        val workDatabase: WorkDatabase = workManager.workDatabase
                        val configuration: androidx.work.c_2 = workManager.configuration
                        val schedulers: List<s_2> = workManager.schedulers
                        // The four manager components are read just before the call, so the values
                        // current at run time are used.
                        future.set(
                            WorkerUpdater.a(
                                processor,
                                workDatabase,
                                configuration,
                                schedulers,
                                workRequest.workSpec,
                                workRequest.tags
                            )
                        )
                    } catch (e: Throwable) {
                        // Any Throwable from the update, including errors, completes the future
                        // exceptionally instead of escaping run.
                        future.setException(e)
                    }
                }
            }

            // This branch and every branch after it forward the first argument and the two others,
            // in the same order, to one two-or-three-parameter static call on the first argument's
            // class or a related class.
            17 -> {
                val adView = arg1 as com.amazon.aps.ads.util.adview.e_2
                val script = arg2 as String?
                val callback = arg3 as ValueCallback<String>?
                com.amazon.aps.ads.util.adview.e_2.d(adView, script, callback)
            }

            // The view and the purpose may be null. Only the session manager is required.
            18 -> {
                val sessionManager = arg1 as DtbOmSdkSessionManager
                val view = arg2 as View?
                val purpose = arg3 as FriendlyObstructionPurpose?
                DtbOmSdkSessionManager.c(sessionManager, view, purpose)
            }

            // Both strings may be null when they are handed on.
            19 -> {
                val adView = arg1 as com.applovin.impl.adview.a_2
                val firstText = arg2 as String?
                val secondText = arg3 as String?
                com.applovin.impl.adview.a_2.m(adView, firstText, secondText)
            }

            // Branches 20 and 21 share a presenter type and a nullable session. They differ in the
            // second argument, a list here and an ad there, and in the method called.
            20 -> {
                val presenter = arg1 as b1_2
                val items = arg2 as List<*>?
                val session = arg3 as androidx.browser.customtabs.m_2?
                b1_2.b(presenter, items, session)
            }

            21 -> {
                val presenter = arg1 as b1_2
                val ad = arg2 as com.applovin.impl.sdk.ad.b_2?
                val session = arg3 as androidx.browser.customtabs.m_2?
                b1_2.c(presenter, ad, session)
            }

            // The request and the postback listener may both be null.
            22 -> {
                val task = arg1 as b8_2
                val request = arg2 as com.applovin.impl.sdk.network.e_2?
                val listener = arg3 as AppLovinPostbackListener?
                b8_2.a(task, request, listener)
            }

            // The entry and the callback may both be null.
            23 -> {
                val cache = arg1 as g5_2
                val entry = arg2 as u4_2?
                val callback = arg3 as t4_2.a_2?
                g5_2.e(cache, entry, callback)
            }

            // A null executor is passed through unchanged.
            24 -> {
                val service = arg1 as j4_2
                val executor = arg2 as Executor?
                val callback = arg3 as j4_2.b_2?
                j4_2.d(service, executor, callback)
            }

            // Unlike the other branches, every argument here is cast to a nullable type, so this
            // case never throws on null.
            25 -> {
                val listener = arg1 as MaxAdReviewListener?
                val reviewId = arg2 as String?
                val ad = arg3 as MaxAd?
                l2_2.H(listener, reviewId, ad)
            }

            // The ad and the adapter may both be null.
            26 -> {
                val adView = arg1 as MaxAdViewImpl
                val ad = arg2 as com.applovin.impl.mediation.ads.a_2.a_3?
                val adapter = arg3 as com.applovin.impl.mediation.d_2.b_2?
                MaxAdViewImpl.j(adView, ad, adapter)
            }

            // The ad unit id and the error may both be null.
            27 -> {
                val listener = arg1 as MaxFullscreenAdImpl.b_2
                val adUnitId = arg2 as String?
                val error = arg3 as MaxError?
                MaxFullscreenAdImpl.b_2.b(listener, adUnitId, error)
            }

            // This follows the same shape as branch 22, but with a different service and request
            // type.
            28 -> {
                val service = arg1 as com.applovin.impl.sdk.network.b_2
                val request = arg2 as com.applovin.impl.sdk.network.d_2?
                val listener = arg3 as AppLovinPostbackListener?
                com.applovin.impl.sdk.network.b_2.a(service, request, listener)
            }

            else -> {
                // Every opcode outside 0 to 28, including negative values, lands here. Any such
                // opcode paired with arguments meant for another branch throws at this cast.
                val manager = arg1 as com.applovin.impl.v0_2
                val ad = arg2 as r0_2?
                val activity = arg3 as Activity?
                com.applovin.impl.v0_2.b(manager, ad, activity)
            }
        }
    }
}
