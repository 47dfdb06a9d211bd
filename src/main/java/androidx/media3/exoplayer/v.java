/*
 * Stores an int and an object so one class can serve as a listener event, a lazy value, a
 * background task, a dialog callback, an accessibility command and a task continuation. Each
 * interface method reads the two fields as its own arguments, so an instance is only meaningful
 * for the interface its creator built it for. Only invoke consults the selector field.
 */
package androidx.media3.exoplayer;

import android.content.Context;
import android.view.View;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider;

import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.ui.TrackSelectionDialogBuilder;
import io.bidmachine.utils.ThrowableRunnable;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.Map;

public final class v implements mediautil.ListenerSet.Event, accessibility.AccessibilityViewCommand, Continuation, ThrowableRunnable, LazyValue, ListenerSet.Event, TrackSelectionDialogBuilder.DialogCallback {
    public final int a;
    public final int b;
    public final Object c;

    public v(Object payload, int reason, int eventType) {
        this.a = eventType;
        this.c = payload;
        this.b = reason;
    }

    /**
     * Fixes the selector at 5 and stores a string, which is the shape get expects.
     */
    public v(int reason, String payload) {
        this.a = 5;
        this.b = reason;
        this.c = payload;
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public final Object get() {
        int reason = this.b;
        String payload = (String) this.c;
        return VisibilityTrackerImpl.j(reason, payload);
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        int eventType = this.a;
        int reason = this.b;
        Object payload = this.c;
        // Selector 0 treats the payload as a PlaybackInfo and reports its timeline, with the int
        // as the reason. Selector 1 treats it as a media item. Any other value passes it to
        // SimpleBasePlayer.K as a state.
        switch (eventType) {
            case 0:
                ((mediacommon.Player.Listener) listener).onTimelineChanged(((PlaybackInfo) payload).timeline, reason);
                return;
            case 1:
                ((mediacommon.Player.Listener) listener).onMediaItemTransition((mediacommon.MediaItem) payload, reason);
                return;
            default:
                SimpleBasePlayer.K((SimpleBasePlayer.State) payload, reason, (Player.Listener) listener);
                return;
        }
    }

    /**
     * Treats the payload as a Context and hands it, together with the int, to a helper.
     */
    @Override // io.bidmachine.utils.ThrowableRunnable
    public final void run() {
        Context context = (Context) this.c;
        io.bidmachine.x_2.a(this.b, context);
    }

    @Override // io.bidmachine.media3.ui.TrackSelectionDialogBuilder.DialogCallback
    public final void onTracksSelected(boolean isDisabled, Map overrides) {
        TrackSelectionDialogBuilder.b((Player) this.c, this.b, isDisabled, overrides);
    }

    /**
     * Sets the sheet state to the stored int and always reports the command as handled.
     */
    @Override // accessibility.AccessibilityViewCommand
    public final boolean perform(View view, accessibility.AccessibilityViewCommand.CommandArguments arguments) {
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.c;
        int sheetConstant = SideSheetBehavior.y;
        sideSheetBehavior.setState(this.b);
        return true;
    }

    /**
     * The provider, the stored int and the finished task all go to a static helper, whose return
     * value becomes the continuation's result.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        return FirebaseAuthCredentialsProvider.a((FirebaseAuthCredentialsProvider) this.c, this.b, task);
    }
}
