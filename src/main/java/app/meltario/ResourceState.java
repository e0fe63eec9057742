/*
 * Three plain resource states: not started, blocked or in use.
 */
package app.meltario;

public enum ResourceState {
    NOT_STARTED,
    BLOCKED,
    IN_USE;

    private ResourceState() {
    }
}
