/*
 * Single shared account task reached through INSTANCE, named after its class.
 */
package app.login2;

public final class RecoveryPasswordTask extends AccountTask {
    public static final RecoveryPasswordTask INSTANCE = new RecoveryPasswordTask();

    private RecoveryPasswordTask() {
        super("RecoveryPasswordTask");
    }
}
