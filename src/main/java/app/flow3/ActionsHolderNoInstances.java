/*
 * Stateless class whose public constructor ignores its int argument and delegates to the private
 * one.
 */
package app.flow3;

public final class ActionsHolderNoInstances {
    public ActionsHolderNoInstances(int marker) {
        this();
    }

    private ActionsHolderNoInstances() {
    }
}
