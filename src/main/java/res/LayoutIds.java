package res;

import com.gps.locationtracker.phonetracker.phonefinder.location.R;

/** The SDK's layouts, as its code names them. */
public final class LayoutIds {
    public static final int ikm_at_nf_lock = R.layout.ikm_at_nf_lock;
    public static final int ikml_inter_activity = R.layout.ikml_inter_activity;
    public static final int layout_activity_loading_ad = R.layout.layout_activity_loading_ad;
    public static final int ikml_open_activity = R.layout.ikml_open_activity;

    private LayoutIds() {
    }
}
