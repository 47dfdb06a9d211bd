package com.applovin.impl.mediation.ads;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's analytics and error-log helpers, kept in the package where their callers look for them.
 */
public final class EventLog {
    private EventLog() {
    }

    /** Logs an analytics event with no parameters, as MyApplication.EventRegister does. */
    public static void logEvent(Context app, String event) {
        try {
            FirebaseAnalytics.getInstance(app).logEvent(event, new Bundle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Logs an exception's message after the given prefix. */
    public static void logError(Exception e, StringBuilder builder, String tag) {
        builder.append(e.getMessage());
        Log.e(tag, builder.toString());
    }
}
