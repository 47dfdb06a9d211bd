package res;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;

/** The SDK's dimensions, as its code names them. */
public final class DimenIds {
    public static final int ads_margin_gone = R.dimen.ads_margin_gone;
    public static final int sdk_icon_round = R.dimen.sdk_icon_round;

    private DimenIds() {
    }
}
