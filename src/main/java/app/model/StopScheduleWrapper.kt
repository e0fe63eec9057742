package app.model

/**
 * One departure of a stop's timetable: the trip ([entry]) and its time "HH:mm" ([schedule], above
 * 24:00 past midnight). A frequency row gives the headway in seconds ([frequency]); the row that
 * closes a frequency window is [underline]d. The predicted crowding ([congestion], [speed]) is laid
 * on later.
 */
data class StopScheduleWrapper(
    val entry: EntryLabel?,
    var schedule: String,
    val hasFrequency: Boolean = false,
    val frequency: Long? = null,
    val underline: Boolean = false,
    val headsign: String? = null,
) {
    var congestion: String = ""
    var speed: String = ""

    val time: String get() = schedule
    val isLastFrequency: Boolean get() = underline
    val stopData: EntryLabel? get() = entry
}
