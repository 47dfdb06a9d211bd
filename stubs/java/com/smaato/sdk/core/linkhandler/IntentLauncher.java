// Stand-in for the Smaato SDK's intent launcher (not served): a starts the intent from its context.
package com.smaato.sdk.core.linkhandler;

import android.content.Context;
import android.content.Intent;

public class IntentLauncher {
    private final Context context;

    public IntentLauncher(Context context) {
        this.context = context;
    }

    public static void a(IntentLauncher launcher, Intent intent) {
        launcher.context.startActivity(intent);
    }
}
