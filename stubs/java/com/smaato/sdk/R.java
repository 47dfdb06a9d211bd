// Stand-in for the Smaato SDK's resource class (com.smaato.sdk.R, not served): the id it names ships in
// src/main/res/values/strings_libs2.xml.
package com.smaato.sdk;

public final class R {
    private R() {}

    public static final class id {
        public static final int btnClose = com.gps.locationtracker.phonetracker.phonefinder.location.R.id.btnClose;
    }
}
