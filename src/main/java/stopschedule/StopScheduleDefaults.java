/*
 * Empty final class; the public constructor drops its int and calls the private one.
 */
package stopschedule;

public final class StopScheduleDefaults {
    private StopScheduleDefaults() {
    }

    public StopScheduleDefaults(int i) {
        this();
    }
}
