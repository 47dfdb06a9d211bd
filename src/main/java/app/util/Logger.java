/*
 * Static logging helpers that prefix every message with one shared tag and are gated by a single
 * global switch. When isDebugMode is false, every method does nothing. Errors go through an
 * external log helper instead of android.util.Log, and logDebug simply forwards to d.
 */
package app.util;

import android.util.Log;

public final class Logger {
    public static boolean isDebugMode=true;
    public static String tag="GPSLocation>";

    public static void e(String msg){
        if(isDebugMode){
            com.google.firebase.appcheck.internal.RetrofitLog.log("", msg, tag);
        }
    }
    public static void d(String msg){
        if(isDebugMode){
            // Concatenating with "" turns a null message into the text "null" instead of passing
            // null to Log.
            Log.d(tag, ""+msg);
        }
    }
    public static void w(String msg){
        if(isDebugMode){
            Log.w(tag, ""+msg);
        }
    }
    public static void i(String msg){
        if(isDebugMode){
            Log.i(tag, ""+msg);
        }
    }
    public static void v(String msg){
        if(isDebugMode){
            Log.v(tag, ""+msg);
        }
    }

    public static void logDebug(String msg){
        d(msg);
    }
}
