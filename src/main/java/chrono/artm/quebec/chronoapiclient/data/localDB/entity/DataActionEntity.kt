package chrono.artm.quebec.chronoapiclient.data.localDB.entity

import com.google.gson.annotations.SerializedName as Alias
import java.util.UUID

/**
 * id defaults to a new random UUID each time the constructor runs.
 */
data class DataActionEntity(val id: String = UUID.randomUUID().toString(),
                            val actionId: String,
                            @Alias(value = "key") val key: String,
                            @Alias(value = "value") val value: String
)
