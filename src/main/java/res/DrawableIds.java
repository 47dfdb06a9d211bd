package res;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;

/** The SDK's drawables, as its code names them. */
public final class DrawableIds {
    public static final int img_ikm_nf_default = R.drawable.img_ikm_nf_default;

    private DrawableIds() {
    }
}
