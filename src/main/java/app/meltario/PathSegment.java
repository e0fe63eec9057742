/*
 * Two path segment constants; getValue returns a fixed lowercase string that differs from the
 * constant name.
 */
package app.meltario;

public enum PathSegment {
    BIXI_PATH("vehiculepartage"),
    STOP_PATH("arrets");

    private final String value;

    private PathSegment(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
