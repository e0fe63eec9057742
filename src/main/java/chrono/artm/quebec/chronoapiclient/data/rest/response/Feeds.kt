/*
 * Holds the nullable news list from "actualites" and the unseen-item count from "nbNouveauxItems";
 * Gson leaves an absent count at 0.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import chrono.artm.quebec.chronoapiclient.data.domain.Feed
import com.google.gson.annotations.SerializedName

data class Feeds(
    @SerializedName("actualites")
    val feeds: List<Feed>?,
    @SerializedName("nbNouveauxItems")
    val numberUnseenFeed: Long
)
