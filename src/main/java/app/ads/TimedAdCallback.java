/*
 * Abstract callback for an ad's show and close events that also carries a loading time set once at
 * construction.
 */
package app.ads;

public abstract class TimedAdCallback {
    /**
     * Public and final, so it can be read directly as well as through getTimeLoading, and it never
     * changes after construction.
     */
    public final long timeLoading;

    public TimedAdCallback(long timeLoading) {
        this.timeLoading = timeLoading;
    }

    public abstract void onShow();

    public abstract void onClose();

    public final long getTimeLoading() {
        return timeLoading;
    }
}
