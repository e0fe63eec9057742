/*
 * Empty final class; the public constructor ignores its int and calls the private one.
 */
package stopschedule;

public final class StopScheduleConstants {
    private StopScheduleConstants() {
    }

    public StopScheduleConstants(int i) {
        this();
    }
}
