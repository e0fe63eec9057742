package chrono.artm.quebec.chronoapiclient.data.domain

import chrono.artm.quebec.chronoapiclient.data.rest.response.BaseResponse
import com.google.gson.annotations.SerializedName as Alias

/**
 * index has no default and must always be given. An explicit null codeIcone gives HEART through
 * iconType, while an omitted one keeps FLAG.
 */
data class Bookmark(
    @Alias("utilisateurAdresseFavoriId") val id: Long = 0,
    @Alias("nom") val name: String = "",
    @Alias("adresseComplete") val fullAddress: String = "",
    @Alias("latitude") val latitude: Float = 0f,
    @Alias("longitude") val longitude: Float = 0f,
    @Alias("codeIcone") private val bookmarkType: BookmarkType? = BookmarkType.FLAG,
    @Alias("type") val type: String = "",
    @Alias("ordre") val index: Int
) : BaseResponse() {

    /** The bookmark type, falling back to [BookmarkType.HEART] when none was given. */
    val iconType: BookmarkType
        get() = bookmarkType ?: BookmarkType.HEART
}
