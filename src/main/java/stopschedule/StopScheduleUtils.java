/*
 * Empty final class; the public constructor ignores its int and delegates to the private one.
 */
package stopschedule;

public final class StopScheduleUtils {
    private StopScheduleUtils() {
    }

    public StopScheduleUtils(int i) {
        this();
    }
}
