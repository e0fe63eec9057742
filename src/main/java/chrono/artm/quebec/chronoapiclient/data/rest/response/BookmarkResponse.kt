/*
 * Wraps a single Bookmark held under the JSON key "reponse" and inherits BaseResponse's
 * business-error fields.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import chrono.artm.quebec.chronoapiclient.data.domain.Bookmark
import com.google.gson.annotations.SerializedName

data class BookmarkResponse(
    @SerializedName("reponse") val response: Bookmark?
) : BaseResponse()
