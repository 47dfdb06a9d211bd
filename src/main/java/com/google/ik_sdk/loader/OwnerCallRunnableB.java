/*
 * Wraps a call to the held AdCache's runSecondPass(false) in a Runnable, so the call can be handed
 * to any code that accepts a Runnable.
 */
package com.google.ik_sdk.loader;

public final class OwnerCallRunnableB implements Runnable {
    public final AdCache owner;

    public OwnerCallRunnableB(AdCache adCache) {
        this.owner = adCache;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.runSecondPass(false);
    }
}
