/*
 * Stateless companion; the int constructor ignores its argument and delegates to the private one.
 */
package app.meltario;

public final class WeekdayCompanion {

    public WeekdayCompanion(int i) {
        this();
    }

    private WeekdayCompanion() {
    }
}
