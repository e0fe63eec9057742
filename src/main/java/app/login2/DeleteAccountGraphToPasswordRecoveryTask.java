/*
 * Single shared task reached through INSTANCE. Its name string is used exactly as written, so any
 * comparison by name must match that spelling.
 */
package app.login2;

public final class DeleteAccountGraphToPasswordRecoveryTask extends AccountTask {
    public static final DeleteAccountGraphToPasswordRecoveryTask INSTANCE = new DeleteAccountGraphToPasswordRecoveryTask();

    private DeleteAccountGraphToPasswordRecoveryTask() {
        super("DeleteAccountGraphToPaswordRecoveryTask");
    }
}
