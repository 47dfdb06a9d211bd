// Stand-in for the Smaato SDK's network state monitor (not served): on a connectivity change it reads
// whether the device is online and tells its callbacks.
package com.smaato.sdk.core.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import java.util.ArrayList;
import java.util.List;

public final class NetworkStateMonitor {
    private final Context context;
    public final List<Callback> callbacks = new ArrayList<>();

    public NetworkStateMonitor(Context context) {
        this.context = context;
    }

    public interface Callback {
        void onNetworkStateChanged(boolean connected);
    }

    public boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void a(boolean connected, Callback callback) {
        callback.onNetworkStateChanged(connected);
    }

    public static void c(NetworkStateMonitor monitor) {
        boolean online = monitor.isOnline();
        for (Callback callback : new ArrayList<>(monitor.callbacks)) a(online, callback);
    }
}
