package com.google.firebase.appcheck.internal;

import android.util.Log;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The app's Retrofit-callback logging helpers, kept in the package where their callers look for them.
 */
public final class RetrofitLog {
    private RetrofitLog() {
    }

    /** Checks the callback's arguments and starts the error log line with the given prefix. */
    public static StringBuilder startErrorLog(Call<?> call, String callName, Response<?> response, String responseName, String prefix) {
        if (call == null) throw new NullPointerException(callName);
        if (response == null) throw new NullPointerException(responseName);
        return new StringBuilder(prefix);
    }

    /** Logs the prefix with the response's error body and hands back the Gson that logs the body. */
    public static Gson logErrorBody(Response<?> response, Gson gson, StringBuilder builder, String tag) {
        builder.append(response.errorBody());
        Log.e(tag, builder.toString());
        return gson;
    }

    /** Logs the body as JSON; true when the response was successful. */
    public static boolean logBodyAndIsSuccessful(Gson gson, Object body, String tag, Response<?> response) {
        Log.e(tag, gson.toJson(body));
        return response.isSuccessful();
    }

    /** Logs an exception's message after the given prefix. */
    public static void logError(Exception e, StringBuilder builder, String tag) {
        builder.append(e.getMessage());
        Log.e(tag, builder.toString());
    }

    /** Logs prefix + message under the tag. */
    public static void log(String prefix, String message, String tag) {
        Log.e(tag, prefix + message);
    }
}
