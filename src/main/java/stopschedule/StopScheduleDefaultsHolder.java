/*
 * Holds one shared StopScheduleDefaults, created when this class is initialized.
 */
package stopschedule;

public final class StopScheduleDefaultsHolder {
    public static final StopScheduleDefaults instance = new StopScheduleDefaults(0);

    private StopScheduleDefaultsHolder() {
    }
}
