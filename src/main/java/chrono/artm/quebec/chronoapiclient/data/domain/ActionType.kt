package chrono.artm.quebec.chronoapiclient.data.domain

import com.google.gson.annotations.SerializedName

/** The type of a message action. */
enum class ActionType(val value: String) {
    /** Open the schedule. */
    @SerializedName("Horaire") SCHEDULE("Horaire"),

    /** Open a URL. */
    @SerializedName("Url") URL("Url"),

    /** Open the journey planner. */
    @SerializedName("Planificateur") PLANNER("Planificateur"),

    /**
     * Fallback for an action type the app does not handle.
     */
    @SerializedName("Unknown") UNKNOWN("Unknown")
}
