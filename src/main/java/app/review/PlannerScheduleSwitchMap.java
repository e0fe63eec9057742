/*
 * Builds a table from PlannerScheduleType ordinals to case numbers: LEAVE_AT gives 1 and ARRIVE_AT
 * gives 2, and any other ordinal stays 0. Each entry has its own NoSuchFieldError catch, so one
 * missing constant does not stop the other.
 */
package app.review;

import quebec.artm.chrono.data.planner.PlannerScheduleType;

public abstract class PlannerScheduleSwitchMap {
    public static final int[] $SwitchMap$quebec$artm$chrono$data$planner$PlannerScheduleType;

    static {
        int[] map = new int[PlannerScheduleType.values().length];
        try {
            map[PlannerScheduleType.LEAVE_AT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlannerScheduleType.ARRIVE_AT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$quebec$artm$chrono$data$planner$PlannerScheduleType = map;
    }
}
