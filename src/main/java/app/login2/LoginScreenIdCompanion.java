/*
 * Stateless class whose public constructor ignores its int argument and delegates privately.
 */
package app.login2;

public final class LoginScreenIdCompanion {
    public LoginScreenIdCompanion(int marker) {
        this();
    }

    private LoginScreenIdCompanion() { }
}
