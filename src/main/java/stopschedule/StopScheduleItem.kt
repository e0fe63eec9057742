package stopschedule

import app.schedule2.StopScheduleData

/** A row of a stop's timetable list (null rows are skipped by the list). */
typealias StopScheduleItem = StopScheduleData?
