// Stand-in for the Firebase Realtime Database's reference (see FirebaseDatabase).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps the database as a tree in process memory. setValue and updateChildren change it at once
 * under a lock on the database and return a task that has already succeeded, where Firebase
 * completes the task once the server has the write. addListenerForSingleValueEvent posts a copy of
 * the node to the main looper and never calls onCancelled. Other objects are turned into maps
 * through Gson rather than Firebase's own class mapper, and toString gives "/" plus the path, not
 * the full database URL.
 */
public class DatabaseReference {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long lastPushTime;
    private static int pushCounter;

    final FirebaseDatabase database;
    final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        StringBuilder p = new StringBuilder(path);
        for (String part : pathString.split("/")) {
            if (part.isEmpty()) continue;
            if (p.length() > 0) p.append('/');
            p.append(part);
        }
        return new DatabaseReference(database, p.toString());
    }

    /** A child under a new key that sorts after every key pushed before it. */
    public DatabaseReference push() {
        long now = System.currentTimeMillis();
        synchronized (DatabaseReference.class) {
            pushCounter = now == lastPushTime ? pushCounter + 1 : 0;
            lastPushTime = now;
        }
        StringBuilder key = new StringBuilder();
        long t = now;
        char[] time = new char[8];
        for (int i = 7; i >= 0; i--) {
            time[i] = PUSH_CHARS.charAt((int) (t % 64));
            t /= 64;
        }
        key.append(time);
        key.append(PUSH_CHARS.charAt((pushCounter / 64) % 64)).append(PUSH_CHARS.charAt(pushCounter % 64));
        for (int i = 0; i < 10; i++) key.append(PUSH_CHARS.charAt(RANDOM.nextInt(64)));
        return child(key.toString());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public Task<Void> setValue(Object value) {
        synchronized (database) {
            put(path, plain(value));
        }
        return Tasks.forResult(null);
    }

    /** Sets each given child path below this one; other children stay. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        synchronized (database) {
            for (Map.Entry<String, Object> e : update.entrySet()) {
                put(child(e.getKey()).path, plain(e.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    /** Calls the listener once, on the main thread, with what the tree holds here now. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final DataSnapshot snapshot;
        synchronized (database) {
            snapshot = new DataSnapshot(this, copy(get(path)));
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    @Override
    public String toString() {
        return "/" + path;
    }

    private Object get(String p) {
        Object node = database.root;
        if (p.isEmpty()) return node;
        for (String part : p.split("/")) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(part);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private void put(String p, Object value) {
        if (p.isEmpty()) {
            database.root.clear();
            if (value instanceof Map) database.root.putAll((Map<String, Object>) value);
            return;
        }
        String[] parts = p.split("/");
        Map<String, Object> node = database.root;
        List<Map<String, Object>> trail = new ArrayList<>();
        for (int i = 0; i < parts.length - 1; i++) {
            trail.add(node);
            Object next = node.get(parts[i]);
            if (!(next instanceof Map)) {
                if (value == null) return;
                next = new TreeMap<String, Object>();
                node.put(parts[i], next);
            }
            node = (Map<String, Object>) next;
        }
        String last = parts[parts.length - 1];
        if (value == null) node.remove(last);
        else node.put(last, value);
        // Like the real database, a parent left without children is gone too.
        for (int i = trail.size() - 1; i >= 0 && node.isEmpty(); i--) {
            trail.get(i).remove(parts[i]);
            node = trail.get(i);
        }
    }

    /** Values as the database keeps them: maps, lists, strings, numbers and booleans. */
    @SuppressWarnings("unchecked")
    static Object plain(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Number) return value;
        if (value instanceof Map) {
            Map<String, Object> out = new TreeMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object v = plain(e.getValue());
                if (v != null) out.put(String.valueOf(e.getKey()), v);
            }
            return out.isEmpty() ? null : out;
        }
        if (value instanceof List) {
            Map<String, Object> out = new TreeMap<>();
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                Object v = plain(list.get(i));
                if (v != null) out.put(String.valueOf(i), v);
            }
            return out.isEmpty() ? null : out;
        }
        Gson gson = new Gson();
        return plain(gson.fromJson(gson.toJsonTree(value), Map.class));
    }

    @SuppressWarnings("unchecked")
    private static Object copy(Object value) {
        if (!(value instanceof Map)) return value;
        Map<String, Object> out = new TreeMap<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) out.put(e.getKey(), copy(e.getValue()));
        return out;
    }
}
