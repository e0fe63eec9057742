/*
 * Stateless class whose public constructor ignores its int argument and calls the private one.
 */
package app.login2;

public final class AccountActivityKey {
    public AccountActivityKey(int marker) {
        this();
    }

    private AccountActivityKey() { }
}
