/*
 * Wraps a nullable list of Bookmark objects under "reponse", with error fields inherited from
 * BaseResponse.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import chrono.artm.quebec.chronoapiclient.data.domain.Bookmark
import com.google.gson.annotations.SerializedName

data class BookmarksResponse(
    @SerializedName("reponse") val response: List<Bookmark>?
) : BaseResponse()
