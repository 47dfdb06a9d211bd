/*
 * Holds a public, mutable AdEventListener that getListener returns.
 */
package com.google.ik_sdk.listener;

public abstract class ListenerHolder {
    public AdEventListener listener;

    public final AdEventListener getListener() {
        return listener;
    }
}
