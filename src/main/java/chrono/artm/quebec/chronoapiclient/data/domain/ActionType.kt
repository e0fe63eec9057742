package chrono.artm.quebec.chronoapiclient.data.domain

import com.google.gson.annotations.SerializedName as Alias

/** The type of a message action. */
enum class ActionType(val value: String) {
    /** Open the schedule. */
    @Alias("Horaire") SCHEDULE("Horaire"),

    /** Open a URL. */
    @Alias("Url") URL("Url"),

    /** Open the journey planner. */
    @Alias("Planificateur") PLANNER("Planificateur"),

    /**
     * Fallback for an action type the app does not handle.
     */
    @Alias("Unknown") UNKNOWN("Unknown")
}
