/*
 * Single shared account task reached through INSTANCE. Its private constructor passes a fixed name
 * equal to the class name.
 */
package app.login2;

public final class LoginToReasonDeleteAccountTask extends AccountTask {
    public static final LoginToReasonDeleteAccountTask INSTANCE = new LoginToReasonDeleteAccountTask();

    private LoginToReasonDeleteAccountTask() {
        super("LoginToReasonDeleteAccountTask");
    }
}
