/*
 * One static NoArgsHolder, built through its int constructor when the class loads.
 */
package app.ticketing;

public final class ActionHolder {
    public static final NoArgsHolder instance = new NoArgsHolder(0);

    private ActionHolder() {
    }
}
