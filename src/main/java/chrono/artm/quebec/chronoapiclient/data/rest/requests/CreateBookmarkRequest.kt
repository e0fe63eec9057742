/*
 * Gson body for creating an address bookmark under the keys nom, adresseComplete, codeIcone and
 * version. Every field has a default, so an empty call still yields a body with version 0 and the
 * FLAG icon.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.requests

import chrono.artm.quebec.chronoapiclient.data.domain.BookmarkType
import com.google.gson.annotations.SerializedName

data class CreateBookmarkRequest(
    @SerializedName("nom") private val name: String = "",
    @SerializedName("adresseComplete") private val completeAddress: String = "",
    @SerializedName("codeIcone") private val bookmarkType: BookmarkType = BookmarkType.FLAG,
    @SerializedName("version") private val version: Long = 0L
)
