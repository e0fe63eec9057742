/*
 * Two age groups, each returning its own constant name from getValue.
 */
package app.meltario;

public enum AgeGroup {
    MAJEUR("MAJEUR"),
    MINEUR("MINEUR");

    private final String value;

    private AgeGroup(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
