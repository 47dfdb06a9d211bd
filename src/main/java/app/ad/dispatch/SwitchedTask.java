/*
 * Bundles five untyped arguments and a kind number into one object that can be handed to several
 * unrelated listener and callback interfaces. Each callback method casts the slots to the types
 * its target call needs and forwards them with the value it received, so what first to fifth mean
 * depends on which method fires and, for a and accept, on kind. A slot of the wrong type fails
 * with ClassCastException only when that callback runs.
 */
package app.ad.dispatch;

import android.app.Activity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.five_corp.ad.AdLoader;
import com.five_corp.ad.internal.context.r_2;
import com.five_corp.ad.internal.context.t_2;
import com.five_corp.ad.internal.o_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.ik_sdk.billing.h0_2;
import bd.BillingProcess;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.VastMediaFileScenario;
import com.smaato.sdk.video.vast.model.VastScenario;
import com.smaato.sdk.video.vast.tracking.VastErrorTracker;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;
import com.smaato.sdk.video.vast.vastplayer.SkipButtonVisibilityManager;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerModel;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VideoSettings;
import com.smaato.sdk.video.vast.vastplayer.VideoViewResizeManager;
import com.smaato.sdk.video.vast.vastplayer.exception.MalformedVideoPlayerException;
import com.smaato.sdk.video.vast.vastplayer.exception.UnsupportedVideoPlayerException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

import java.util.Date;
import java.util.List;
import java.util.Map;

import video.vast.VastVideoPlayerPresenterFactory;
import video.vast.VideoPlayerPresenterFactory;

public final class SwitchedTask implements r_2, com.five_corp.ad.internal.context.f_2, Continuation, ProductDetailsResponseListener, NonNullConsumer {
    /**
     * Chooses the branch inside a and accept; the billing and task-continuation callbacks ignore
     * it.
     */
    public final int kind;
    public final Object fifth;
    public final Object first;
    public final Object fourth;
    public final Object second;
    public final Object third;

    /**
     * Slots are stored as given, null included, and read only when a callback runs, so the caller
     * must order them for the branch that will use them.
     */
    public SwitchedTask(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final void a(o_2 result) {
        int kind = this.kind;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Kind 0 casts second and third to b_2 and i_2, every other kind to j_2 and t_2; fourth,
        // fifth and the received result pass the same way in both.
        switch (kind) {
            case 0:
                ((AdLoader) first).a((com.five_corp.ad.internal.ad.b_2) second,
                        (com.five_corp.ad.internal.context.i_2) third,
                        (com.five_corp.ad.internal.context.h_2) fourth, (com.five_corp.ad.i_2) fifth, result);
                return;
            default:
                ((AdLoader) first).a((com.five_corp.ad.internal.context.j_2) second, (t_2) third,
                        (com.five_corp.ad.internal.context.h_2) fourth, (com.five_corp.ad.i_2) fifth, result);
                return;
        }
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Although default is written first, kind 4 still reaches case 4; every other kind, 0
        // included, takes this player-creation branch.
        switch (kind) {
            default: {
                VideoPlayerPresenterFactory playerPresenterFactory = (VideoPlayerPresenterFactory) first;
                MediaFile mediaFile = ((VastMediaFileScenario) second).mediaFile;
                VastErrorTracker vastErrorTracker = (VastErrorTracker) third;
                NonNullConsumer nonNullConsumer = (NonNullConsumer) fourth;
                VideoSettings videoSettings = (VideoSettings) fifth;
                Either either = (Either) value;
                // getClass throws NullPointerException here if the first slot is null, before any
                // work starts.
                playerPresenterFactory.getClass();
                // A null right value is read as success, and the left value is then taken as the
                // VideoPlayer.
                Exception exception = (Exception) either.right();
                if (exception == null) {
                    VideoPlayer videoPlayer = (VideoPlayer) Objects.requireNonNull(either.left());
                    // Duration goes into the settings before the skip-button manager is created
                    // from those same settings, so the manager sees the player's length.
                    videoSettings.updateVideoDurationMillis(videoPlayer.getDuration());
                    VideoViewResizeManager resizeManager = VideoViewResizeManager.create(mediaFile);
                    SkipButtonVisibilityManager skipButtonManager = SkipButtonVisibilityManager.create(videoSettings);
                    // Sound is on only in normal ringer mode and when the settings allow it.
                    videoPlayer.setVolume(videoPlayer.getRingerMode() == 2 && videoSettings.isVideoSoundOn ? 1.0F : 0.0F);
                    // The success value has the d_2 type that case 4 expects on the left of its
                    // input.
                    nonNullConsumer.accept(Either.left(new com.smaato.sdk.video.vast.vastplayer.d_2(videoPlayer,
                            resizeManager, skipButtonManager, playerPresenterFactory.playerComponent, videoSettings)));
                } else {
                    // Rethrowing lets the catch clauses sort the failure by type: the two player
                    // exceptions are tracked with code 405 and any other with 400. The tracker is
                    // told first, then the same exception goes on to the consumer.
                    try {
                        throw exception;
                    } catch (UnsupportedVideoPlayerException | MalformedVideoPlayerException e) {
                        vastErrorTracker.track(new PlayerState.Builder().setErrorCode(405).build());
                    } catch (Exception e2) {
                        vastErrorTracker.track(new PlayerState.Builder().setErrorCode(400).build());
                    }
                    nonNullConsumer.accept(Either.right(exception));
                }
                return;
            }
            // Builds the full presenter around an already created player presenter; a failure is
            // forwarded as is, with no error tracking on this path.
            case 4: {
                VastVideoPlayerPresenterFactory presenterFactory = (VastVideoPlayerPresenterFactory) first;
                Logger logger = (Logger) second;
                VastScenario vastScenario = (VastScenario) third;
                VastVideoPlayerModel playerModel = (VastVideoPlayerModel) fourth;
                NonNullConsumer nonNullConsumer = (NonNullConsumer) fifth;
                Either either2 = (Either) value;
                presenterFactory.getClass();
                Exception exception2 = (Exception) either2.right();
                if (exception2 != null) {
                    nonNullConsumer.accept(Either.right(exception2));
                } else {
                    com.smaato.sdk.video.vast.vastplayer.d_2 playerPresenter =
                            (com.smaato.sdk.video.vast.vastplayer.d_2) Objects.requireNonNull(either2.left());
                    VastMediaFileScenario vastMediaFileScenario = vastScenario.vastMediaFileScenario;
                    VastElementPresenter mediaFilePresenter = presenterFactory.mediaFilePresenterFactory.create(logger, vastMediaFileScenario);
                    VastElementPresenter scenarioPresenter = presenterFactory.scenarioPresenterFactory.create(logger, vastScenario);
                    StateMachine stateMachine = presenterFactory.stateMachineFactory.create(vastScenario);
                    nonNullConsumer.accept(Either.left(new VastVideoPlayerPresenter(logger, playerModel, scenarioPresenter,
                            mediaFilePresenter, playerPresenter, stateMachine)));
                }
                return;
            }
        }
    }

    /**
     * Ignores kind and passes the five slots in order, then the billing result and product list,
     * to the static h0_2.a.
     */
    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List list) {
        h0_2.a((BillingProcess) this.first,
                (Activity) this.second, (String) this.third, (com.google.ik_sdk.s.g_2) this.fourth,
                (String) this.fifth, billingResult, list);
    }

    /**
     * Also ignores kind; ConfigFetchHandler.a's return value becomes the continuation's result,
     * with the completed task passed after the five slots.
     */
    @Override
    public final Object then(Task task) {
        return ConfigFetchHandler.a((ConfigFetchHandler) this.first,
                (Task) this.second, (Task) this.third, (Date) this.fourth,
                (Map) this.fifth, task);
    }
}
