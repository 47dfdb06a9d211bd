/*
 * Lets one player act as a per-listener event, an end-of-iteration event and an internal
 * playback-info callback. The selector chooses which player field to report.
 */
package androidx.media3.exoplayer;

public final class u_2 implements mediautil.ListenerSet.Event, mediautil.ListenerSet.IterationFinishedEvent, ExoPlayerImplInternal.PlaybackInfoUpdateListener {
    public final int a;
    public final ExoPlayerImpl b;

    public u_2(ExoPlayerImpl player, int eventType) {
        this.a = eventType;
        this.b = player;
    }

    @Override // mediautil.ListenerSet.Event
    public final void invoke(Object listener) {
        int eventType = this.a;
        ExoPlayerImpl player = this.b;
        // Fields are read when invoke runs, not when this object is built, so listeners see the
        // player's values at dispatch time. Selector 0 reports the playlist metadata; any other
        // value reports the available commands.
        switch (eventType) {
            case 0:
                ((mediacommon.Player.Listener) listener).onPlaylistMetadataChanged(player.playlistMetadata);
                return;
            default:
                ((mediacommon.Player.Listener) listener).onAvailableCommandsChanged(player.availableCommands);
                return;
        }
    }

    /**
     * The flags collected during one iteration are wrapped in a Player.Events, and the wrapping
     * player is given as the source.
     */
    @Override // mediautil.ListenerSet.IterationFinishedEvent
    public final void invoke(Object listener, mediacommon.FlagSet flags) {
        ExoPlayerImpl player = this.b;
        ((mediacommon.Player.Listener) listener).onEvents(player.wrappingPlayer, new mediacommon.Player.Events(flags));
    }

    /**
     * Posts rather than calls, so the update is handled on the thread of playbackInfoUpdateHandler
     * instead of the caller's thread.
     */
    @Override // ExoPlayerImplInternal.PlaybackInfoUpdateListener
    public final void onPlaybackInfoUpdate(ExoPlayerImplInternal.PlaybackInfoUpdate playbackInfoUpdate) {
        ExoPlayerImpl player = this.b;
        player.playbackInfoUpdateHandler.post(new actions.IndexedRunnable(8, player, playbackInfoUpdate));
    }
}
