/*
 * Exposes one shared ActionsHolderNoInstances, created once at class load; the class itself cannot
 * be instantiated.
 */
package app.flow3;

public final class ActionsHolder {
    private ActionsHolder() {
    }

    public static final ActionsHolderNoInstances PAYMENT_CHOICE_ACTION = new ActionsHolderNoInstances(0);
}
