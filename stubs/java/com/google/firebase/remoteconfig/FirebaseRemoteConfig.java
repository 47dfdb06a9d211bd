// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here). There is no
// Firebase backend: fetchAndActivate takes the values that this machine sets, from the properties file
// named by the system property "firebase.remoteconfig.file" and from system properties
// "firebase.remoteconfig.<key>" (these win), e.g. -Dfirebase.remoteconfig.server_url=http://127.0.0.1:8080/.
// A key with no value reads as the static default ("", 0, false).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Keeps one active map per process, which fetchAndActivate fills. A key present there reads as
 * remote; any other key reads as the static default. Firebase would first try in-app defaults, and
 * its getAll lists them too, but here getAll lists only the active map.
 */
public final class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;
    static final String PROPERTY_PREFIX = "firebase.remoteconfig.";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> active = new HashMap<>();
    private final List<ConfigUpdateListener> updateListeners = new ArrayList<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Fetches this machine's values and activates them; true when any value changed. */
    public Task<Boolean> fetchAndActivate() {
        Map<String, String> fetched = fetchValues();
        Set<String> changed = new HashSet<>();
        List<ConfigUpdateListener> listeners;
        synchronized (this) {
            for (Map.Entry<String, String> e : fetched.entrySet()) {
                if (!e.getValue().equals(active.get(e.getKey()))) changed.add(e.getKey());
            }
            // Fetched keys are merged into the active map, so a key dropped from the file or the
            // properties stays active. In Firebase, activation replaces the whole config.
            active.putAll(fetched);
            listeners = new ArrayList<>(updateListeners);
        }
        // Listeners run on the calling thread after activation. Firebase calls them when the
        // server publishes an update, before activation.
        if (!changed.isEmpty()) {
            for (ConfigUpdateListener listener : listeners) listener.onUpdate(new ConfigUpdate(changed));
        }
        return Tasks.forResult(!changed.isEmpty());
    }

    /** Listeners hear of the keys that a later fetch changes. */
    public synchronized ConfigUpdateListenerRegistration addOnConfigUpdateListener(final ConfigUpdateListener listener) {
        updateListeners.add(listener);
        return () -> {
            synchronized (FirebaseRemoteConfig.this) {
                updateListeners.remove(listener);
            }
        };
    }

    /** Pairs a captured task with a finished one: the results of both, once both have succeeded. */
    public static Task<List<Object>> h(Task<?> captured, Task<?> finished) {
        return Tasks.whenAllSuccess(captured, finished);
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        synchronized (this) {
            String value = active.get(key);
            if (value != null) return new Value(value, VALUE_SOURCE_REMOTE);
        }
        return new Value(DEFAULT_VALUE_FOR_STRING, VALUE_SOURCE_STATIC);
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public long getLong(String key) {
        return getValue(key).asLong();
    }

    public boolean getBoolean(String key) {
        return getValue(key).asBoolean();
    }

    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (Map.Entry<String, String> e : active.entrySet()) all.put(e.getKey(), new Value(e.getValue(), VALUE_SOURCE_REMOTE));
        return all;
    }

    private static Map<String, String> fetchValues() {
        Map<String, String> values = new HashMap<>();
        String file = System.getProperty(PROPERTY_PREFIX + "file");
        if (file != null) {
            Properties props = new Properties();
            try (InputStream in = new FileInputStream(file)) {
                props.load(in);
            } catch (IOException e) {
                // An unreadable file makes fetchAndActivate itself throw, where Firebase reports
                // the failure through a failed task.
                throw new IllegalStateException("Remote config file " + file + " unreadable", e);
            }
            for (String name : props.stringPropertyNames()) values.put(name, props.getProperty(name));
        }
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith(PROPERTY_PREFIX) && !name.equals(PROPERTY_PREFIX + "file")) {
                values.put(name.substring(PROPERTY_PREFIX.length()), System.getProperty(name));
            }
        }
        return values;
    }

    private static final class Value implements FirebaseRemoteConfigValue {
        private final String value;
        private final int source;

        Value(String value, int source) {
            this.value = value;
            this.source = source;
        }

        @Override
        public String asString() {
            return value;
        }

        @Override
        public long asLong() {
            if (source == VALUE_SOURCE_STATIC) return DEFAULT_VALUE_FOR_LONG;
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.", e);
            }
        }

        @Override
        public boolean asBoolean() {
            if (source == VALUE_SOURCE_STATIC) return DEFAULT_VALUE_FOR_BOOLEAN;
            String v = value.trim().toLowerCase();
            if (v.equals("1") || v.equals("true") || v.equals("t") || v.equals("yes") || v.equals("y") || v.equals("on")) return true;
            if (v.equals("0") || v.equals("false") || v.equals("f") || v.equals("no") || v.equals("n") || v.equals("off") || v.isEmpty()) return false;
            throw new IllegalArgumentException("[Value: " + value + "] cannot be interpreted as a boolean.");
        }

        @Override
        public int getSource() {
            return source;
        }
    }
}
