/*
 * Message action pairing an ActionType with free-form string data.
 */
package chrono.artm.quebec.chronoapiclient.data.domain

import com.google.gson.annotations.SerializedName

/**
 * Type defaults to UNKNOWN and data to an empty map when not given.
 */
data class Action constructor(
    @SerializedName("type") val type: ActionType = ActionType.UNKNOWN,
    @SerializedName("data") val data: Map<String, String> = HashMap()
)
