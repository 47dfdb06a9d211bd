/*
 * Contract for scheduling an action under given Requirements, checking which are supported, and
 * cancelling.
 */
package app.scheduler;

import androidx.media3.exoplayer.scheduler.Requirements;

public interface RequirementScheduler {
    boolean cancel();

    Requirements getSupportedRequirements(Requirements requirements);

    boolean schedule(Requirements requirements, String packageName, String action);
}
