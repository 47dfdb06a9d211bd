// Stand-in for the player controls of the media3 copy shaded into the BidMachine SDK (not served). No
// BidMachine video plays here, so the control clicks that its lambda groups carry change nothing.
package io.bidmachine.media3.ui;

import android.view.View;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.TrackGroup;

public class PlayerControlView {
    public static class b_2 {
        public static void b(b_2 target, View view) {
        }
    }

    public static class e_2 {
        public static void a(e_2 target, View view) {
        }
    }

    public static class h_2 {
        public static void b(h_2 target, View view) {
        }
    }

    public static class i_2 {
    }

    public static class j_2 {
        public static void a(j_2 target, Player player, TrackGroup trackGroup, i_2 track, View view) {
        }
    }
}
