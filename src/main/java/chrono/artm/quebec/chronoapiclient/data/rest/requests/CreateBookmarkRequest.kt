package chrono.artm.quebec.chronoapiclient.data.rest.requests

import chrono.artm.quebec.chronoapiclient.data.domain.BookmarkType
import com.google.gson.annotations.SerializedName as Alias

/**
 * Every field has a default, so an empty bookmark can be built; version starts at 0, not 1.
 */
data class CreateBookmarkRequest(
    @Alias("nom") private val name: String = "",
    @Alias("adresseComplete") private val completeAddress: String = "",
    @Alias("codeIcone") private val bookmarkType: BookmarkType = BookmarkType.FLAG,
    @Alias("version") private val version: Long = 0L
)
