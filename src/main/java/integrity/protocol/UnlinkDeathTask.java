/*
 * Task that detaches the death recipient from the owner's binder, then marks the owner's action as
 * disconnected by clearing its binder and its connected flag.
 */
package integrity.protocol;

public final class UnlinkDeathTask extends Task2 {
    public final ClearOpenDefaultAction owner;

    public UnlinkDeathTask(ClearOpenDefaultAction owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        InsertUserBillingAction insertUserBillingAction = this.owner.action;
        insertUserBillingAction.logger.info("unlinkToDeath");
        // Unlinking must come before the binder field is cleared, because it reads that field.
        insertUserBillingAction.binder.asBinder().unlinkToDeath(insertUserBillingAction.deathRecipient, 0);
        InsertUserBillingAction currentAction = this.owner.action;
        currentAction.binder = null;
        currentAction.connected = false;
    }
}
