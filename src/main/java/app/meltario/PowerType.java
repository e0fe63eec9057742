/*
 * Two power sources, electric or gas, with no attached data.
 */
package app.meltario;

public enum PowerType {
    ELECTRIC,
    GAS;

    private PowerType() {
    }
}
