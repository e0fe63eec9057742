package schedule

/** Built once when ItineraryResponse's class is loaded; it holds its kind and nothing else. */
class ScheduleLoader(val kind: Int)
