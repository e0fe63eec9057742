package chrono.artm.quebec.chronoapiclient.data.localDB.entity

import com.google.gson.annotations.SerializedName
import chrono.artm.quebec.chronoapiclient.data.domain.ActionType
import java.util.UUID

/**
 * ActionEntity is the representation of an action in the local DB
 */

data class ActionEntity(
        val id: String = UUID.randomUUID().toString(),
        val cardId: Long
        ,@SerializedName(value = "type") val type: ActionType
)
