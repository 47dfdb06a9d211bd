/*
 * Runnable that asks the download manager, reached through its callback, to update itself, with
 * the condition for doing so chosen by an action code.
 */
package app.scheduler;

public final class ScheduleRunnable implements Runnable {
    public final int action;
    public final DownloadManager.NetworkCallback callback;

    public ScheduleRunnable(DownloadManager.NetworkCallback requirementScheduler, int action) {
        this.action = action;
        this.callback = requirementScheduler;
    }

    @Override
    public final void run() {
        int action = this.action;
        DownloadManager.NetworkCallback requirementScheduler = this.callback;
        // Action 0 updates only when a scheduler is set and a low flag bit is set; any other
        // action updates whenever a scheduler is set.
        switch (action) {
            case 0:
                DownloadManager downloadManager = requirementScheduler.manager;
                // (flags & 3) != 0 tests bits 0 and 1, so flags 4 gives 0 and skips the update,
                // while flags 6 gives 2 and updates.
                if (downloadManager.scheduler != null && (downloadManager.flags & 3) != 0) {
                    downloadManager.update();
                    return;
                }
                return;
            default:
                DownloadManager downloadManager2 = requirementScheduler.manager;
                if (downloadManager2.scheduler != null) {
                    downloadManager2.update();
                    return;
                }
                return;
        }
    }
}
