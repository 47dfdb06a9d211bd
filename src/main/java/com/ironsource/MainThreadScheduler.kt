/*
 * Runs tasks after a delay: each task is wrapped with a new Scheduler.ScheduledTask, the wrapper
 * goes to the Poster, and the caller gets that ScheduledTask back; the default Poster is built
 * from a main-looper Handler.
 */
package com.ironsource

import android.os.Handler
import android.os.Looper
import kotlin.time.Duration

class MainThreadScheduler(
    private val poster: Poster = HandlerPosterFactory.create(
        handler = Handler(Looper.getMainLooper())
    )
) : Scheduler {

    /**
     * Posts a task to run after a delay given in milliseconds.
     */
    fun interface Poster {
        fun post(task: Runnable, delay: Long)
    }

    override fun schedule(task: Runnable, delay: Duration): Scheduler.ScheduledTask {
        val scheduledTask = Scheduler.ScheduledTask()
        val taskHandle = createTask(scheduledTask = scheduledTask, runnable = task)

        // The posted object is the wrapper, not the caller's runnable.
        poster.post(
            task = taskHandle,
            delay = delay.inWholeMilliseconds
        )

        return scheduledTask
    }

    private fun createTask(
        scheduledTask: Scheduler.ScheduledTask,
        runnable: Runnable
    ): TaskHandle {
        return  ScheduledRunnable(
            scheduledTask = scheduledTask,
            runnable = runnable,
        )
    }
}
