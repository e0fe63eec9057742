/*
 * Holds one key/value pair tied to an action through actionId; the id defaults to a fresh random
 * UUID string for each instance.
 */
package chrono.artm.quebec.chronoapiclient.data.localDB.entity

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class DataActionEntity(val id: String = UUID.randomUUID().toString(),
                            val actionId: String,
                            @SerializedName(value = "key") val key: String,
                            @SerializedName(value = "value") val value: String
)
