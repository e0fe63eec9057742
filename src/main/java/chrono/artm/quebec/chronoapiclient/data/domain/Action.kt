package chrono.artm.quebec.chronoapiclient.data.domain

import com.google.gson.annotations.SerializedName as Alias

/**
 * By default, type is UNKNOWN and data is an empty map.
 */
data class Action constructor(
    @Alias("type") val type: ActionType = ActionType.UNKNOWN,
    @Alias("data") val data: Map<String, String> = HashMap()
)
