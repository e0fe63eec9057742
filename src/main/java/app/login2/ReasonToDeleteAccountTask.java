/*
 * Single shared account task reached through INSTANCE. It carries a fixed name equal to its class
 * name.
 */
package app.login2;

public final class ReasonToDeleteAccountTask extends AccountTask {
    public static final ReasonToDeleteAccountTask INSTANCE = new ReasonToDeleteAccountTask();

    private ReasonToDeleteAccountTask() {
        super("ReasonToDeleteAccountTask");
    }
}
