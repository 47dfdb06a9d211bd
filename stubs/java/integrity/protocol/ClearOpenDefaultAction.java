// Stand-in for the Play Integrity client's unbind step (not served): the connection it acts on.
package integrity.protocol;

public final class ClearOpenDefaultAction {
    public final InsertUserBillingAction action;

    public ClearOpenDefaultAction(InsertUserBillingAction action) {
        this.action = action;
    }
}
