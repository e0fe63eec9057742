/*
 * Single shared account task, reached through INSTANCE, whose fixed name matches its class name.
 */
package app.login2;

public final class LoginToCreateAccountTask extends AccountTask {
    public static final LoginToCreateAccountTask INSTANCE = new LoginToCreateAccountTask();

    private LoginToCreateAccountTask() {
        super("LoginToCreateAccountTask");
    }
}
