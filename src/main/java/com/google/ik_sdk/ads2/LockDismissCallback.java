/*
 * Keyguard dismiss callback that, once the lock screen is dismissed successfully, hands the stored
 * lock, target class and action to IkmASideLock.launchFeatureFromLock.
 */
package com.google.ik_sdk.ads2;

import android.app.KeyguardManager;

import com.dortalor.android.sdk.activity.IkmASideLock;

public final class LockDismissCallback extends KeyguardManager.KeyguardDismissCallback {

    public final IkmASideLock lock;
    public final Class targetClass;
    public final String targetAction;

    public LockDismissCallback(IkmASideLock lock, Class targetClass, String targetAction) {
        this.lock = lock;
        this.targetClass = targetClass;
        this.targetAction = targetAction;
    }

    @Override
    public final void onDismissSucceeded() {
        super.onDismissSucceeded();
        IkmASideLock.launchFeatureFromLock(this.lock, this.targetClass, this.targetAction);
    }
}
