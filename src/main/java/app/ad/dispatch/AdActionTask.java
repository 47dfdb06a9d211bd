/*
 * Runnable that, when run, calls exactly one no-argument method on the held target, picked by the
 * mode fixed at construction.
 */
package app.ad.dispatch;

public final class AdActionTask implements Runnable {
    public final int mode;
    public final com.five_corp.ad.f_2 target;

    public AdActionTask(com.five_corp.ad.f_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                target.p();
                return;
            case 1:
                target.l();
                return;
            default:
                // Every mode other than 0 and 1 lands here, negative values included.
                target.i();
                return;
        }
    }
}
