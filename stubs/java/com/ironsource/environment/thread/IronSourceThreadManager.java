// Stand-in for the IronSource SDK's thread manager (not served): its outlined tasks run a task and
// release the latch that its caller waits on.
package com.ironsource.environment.thread;

import java.util.concurrent.CountDownLatch;

public final class IronSourceThreadManager {
    private IronSourceThreadManager() {}

    public static void b(Runnable task, CountDownLatch latch) {
        if (task != null) task.run();
        if (latch != null) latch.countDown();
    }

    public static void c(CountDownLatch latch) {
        if (latch != null) latch.countDown();
    }
}
