// Stand-in for the Smaato SDK's app configuration check (not served): a permission is granted to the
// app, and an activity class is declared in its manifest.
package com.smaato.sdk.core.appconfigcheck;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public final class AppConfigChecker {
    private final Context context;

    public AppConfigChecker(Context context) {
        this.context = context;
    }

    public static boolean a(AppConfigChecker checker, String permission) {
        return checker.context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean b(AppConfigChecker checker, Class activityClass) {
        try {
            checker.context.getPackageManager().getActivityInfo(new ComponentName(checker.context, activityClass), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
