// Stand-in for the IronSource SDK's task scheduler types (com.ironsource, not served).
package com.ironsource

import kotlin.time.Duration

interface Scheduler {
    fun schedule(task: Runnable, delay: Duration): ScheduledTask

    /** A scheduled task's handle; a cancelled task does not run. */
    class ScheduledTask {
        @Volatile
        var isCancelled: Boolean = false

        fun cancel() {
            isCancelled = true
        }
    }
}

interface TaskHandle : Runnable

class ScheduledRunnable(
    private val scheduledTask: Scheduler.ScheduledTask,
    private val runnable: Runnable,
) : TaskHandle {
    override fun run() {
        if (!scheduledTask.isCancelled) runnable.run()
    }
}

object HandlerPosterFactory {
    fun create(handler: android.os.Handler): MainThreadScheduler.Poster =
        MainThreadScheduler.Poster { task, delay -> handler.postDelayed(task, delay) }
}
