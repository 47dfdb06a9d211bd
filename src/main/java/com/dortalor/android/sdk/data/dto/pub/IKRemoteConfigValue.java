package com.dortalor.android.sdk.data.dto.pub;

import androidx.annotation.Keep;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

/**
 * One remote-config value as the SDK hands it to the app: the text and the source it came from
 * (default, remote or static). Getters in Java form, read by callers both as getString() and
 * .string.
 */
@Keep
public class IKRemoteConfigValue {
    private final String value;
    private final int source;

    public IKRemoteConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    public IKRemoteConfigValue(FirebaseRemoteConfigValue value) {
        this(value == null ? null : value.asString(), value == null ? 0 : value.getSource());
    }

    /** A value of the SDK's own Firebase holder (IKFirebaseRemote.remoteConfigData). */
    public IKRemoteConfigValue(com.dortalor.android.firebase_sdk.IKRmConfigValue value) {
        this(value == null ? null : value.getValue(), value == null ? 0 : value.getSource());
    }

    public String getString() {
        return value;
    }

    public int getSource() {
        return source;
    }

    /** Null when there is no value; any text other than "true" (in any case) is false. */
    public Boolean getBoolean() {
        return value == null ? null : Boolean.parseBoolean(value.trim());
    }

    /** 0 when the text is not a number. */
    public Long getLong() {
        try {
            return value == null ? 0L : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public Double getDouble() {
        try {
            return value == null ? 0.0 : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
