package listeners

/** Implemented by MainActivity beside [PlannerScheduleListener], whose onResultSelected it answers. */
interface ItemSelectionListener
