/*
 * Holds a last-seen time and an unseen feed count; every instance built without an explicit id
 * shares the same fixed id string.
 */
package chrono.artm.quebec.chronoapiclient.data.localDB.entity

import com.google.gson.annotations.SerializedName

data class FeedInfoEntity(
        val id: String = "254d9f31-1321-48ba-b83d-75b0cbb2d4c1",
        @SerializedName(value = "lastSeen") val lastSeen: Long = 0L,
        @SerializedName(value = "numberUnseenFeed") val numberUnseenFeed: Long = 0L
)
