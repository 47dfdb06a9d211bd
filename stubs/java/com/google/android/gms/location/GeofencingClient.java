// Stand-in for Google Play services' geofencing client (see LocationServices): the geofences added and
// removed are kept for this process, by request id. No Play services app watches them: a test moves the
// device with deliverTransitions(location), which fires each registered PendingIntent, as the host would,
// with the geofences that the location enters or leaves.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GeofencingClient {
    /** Request id to its geofence and the PendingIntent it fires. */
    static final Map<String, Registered> REGISTERED = new LinkedHashMap<>();

    private final Context context;

    GeofencingClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        synchronized (REGISTERED) {
            for (Geofence g : request.geofences) REGISTERED.put(g.requestId, new Registered(g, pendingIntent));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeGeofences(List<String> requestIds) {
        synchronized (REGISTERED) {
            for (String id : requestIds) REGISTERED.remove(id);
        }
        return Tasks.forResult(null);
    }

    /** The geofences now registered, in the order added. */
    public static List<Geofence> registeredGeofences() {
        synchronized (REGISTERED) {
            List<Geofence> out = new ArrayList<>();
            for (Registered r : REGISTERED.values()) out.add(r.geofence);
            return out;
        }
    }

    /**
     * Sends the device to the location: each geofence whose inside/outside state changes fires its
     * PendingIntent with a GeofencingEvent (enter or exit), if it asked for that transition.
     */
    public static void deliverTransitions(Context context, Location location) throws PendingIntent.CanceledException {
        Map<PendingIntent, Map<Integer, List<String>>> events = new LinkedHashMap<>();
        synchronized (REGISTERED) {
            for (Registered r : REGISTERED.values()) {
                float[] distance = new float[1];
                Location.distanceBetween(location.getLatitude(), location.getLongitude(), r.geofence.latitude, r.geofence.longitude, distance);
                boolean inside = distance[0] <= r.geofence.radius;
                if (inside == r.inside) continue;
                r.inside = inside;
                int transition = inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
                if ((r.geofence.transitionTypes & transition) == 0) continue;
                Map<Integer, List<String>> byTransition = events.get(r.pendingIntent);
                if (byTransition == null) events.put(r.pendingIntent, byTransition = new LinkedHashMap<>());
                List<String> ids = byTransition.get(transition);
                if (ids == null) byTransition.put(transition, ids = new ArrayList<>());
                ids.add(r.geofence.requestId);
            }
        }
        for (Map.Entry<PendingIntent, Map<Integer, List<String>>> e : events.entrySet()) {
            for (Map.Entry<Integer, List<String>> t : e.getValue().entrySet()) {
                Intent fillIn = new Intent()
                        .putExtra(GeofencingEvent.EXTRA_TRANSITION, t.getKey())
                        .putStringArrayListExtra(GeofencingEvent.EXTRA_GEOFENCE_LIST, new ArrayList<>(t.getValue()))
                        .putExtra(GeofencingEvent.EXTRA_TRIGGERING_LOCATION, location);
                e.getKey().send(context, 0, fillIn);
            }
        }
    }

    static Geofence find(String requestId) {
        synchronized (REGISTERED) {
            Registered r = REGISTERED.get(requestId);
            return r == null ? null : r.geofence;
        }
    }

    static final class Registered {
        final Geofence geofence;
        final PendingIntent pendingIntent;
        boolean inside;

        Registered(Geofence geofence, PendingIntent pendingIntent) {
            this.geofence = geofence;
            this.pendingIntent = pendingIntent;
        }
    }
}
