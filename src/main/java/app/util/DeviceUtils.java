/*
 * Static checks of device state: whether location services are switched on, whether an activity
 * sees a connected network, and a fixed answer about the platform level. The methods are
 * independent of each other and keep no state.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.Settings;

public final class DeviceUtils {

    public static boolean isLocationEnabled(Context context) {
        try {
            // Any location mode other than off counts as enabled; if the setting cannot be found
            // the method reports false instead of throwing.
            int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;

        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isNetworkConnected(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the first check fails and the result is false; otherwise the
        // network's own connected flag decides.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    public static boolean hasLollipop(){
         // Returns true on every device without reading the build version.
         return true;
    }
}
