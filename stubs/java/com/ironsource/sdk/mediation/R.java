// Stand-in for the IronSource SDK's resource class (com.ironsource.sdk.mediation.R, not served): the
// resources it names ship in src/main/res/values/strings_libs2.xml and keep the app's linked ids.
package com.ironsource.sdk.mediation;

public final class R {
    private R() {}

    public static final class id {
        public static final int view = com.gps.locationtracker.phonetracker.phonefinder.location.R.id.view;
    }

    public static final class string {
        public static final int action_settings = com.gps.locationtracker.phonetracker.phonefinder.location.R.string.action_settings;
        public static final int cancel = com.gps.locationtracker.phonetracker.phonefinder.location.R.string.cancel;
        public static final int no = com.gps.locationtracker.phonetracker.phonefinder.location.R.string.no;
        public static final int please_wait = com.gps.locationtracker.phonetracker.phonefinder.location.R.string.please_wait;
        public static final int yes = com.gps.locationtracker.phonetracker.phonefinder.location.R.string.yes;
    }
}
