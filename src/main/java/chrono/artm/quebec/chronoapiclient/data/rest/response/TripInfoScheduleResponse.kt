/*
 * Groups trips under a date; both fall back to defaults when their keys are absent.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

class TripInfoScheduleResponse(
    @SerializedName("date") val date: String? = null,
    @SerializedName("voyages") val trips: ArrayList<TripInfoResponse> = ArrayList()
) {
    /**
     * This is not a data class, so this text is written by hand and equals compares identity.
     */
    override fun toString(): String =
        "TripInfoScheduleResponse(creationTimestamps=$date, voyages=$trips)"
}
