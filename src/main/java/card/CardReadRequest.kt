package card

import com.google.gson.annotations.SerializedName

/** Body of ChronoApi.markCardRead: the card marked as read. */
data class CardReadRequest(@SerializedName("carteId") val cardId: Long)
