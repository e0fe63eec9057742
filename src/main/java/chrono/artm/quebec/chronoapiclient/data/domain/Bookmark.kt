/*
 * Saved address with a name, coordinates, an icon type and an order, built on BaseResponse.
 */
package chrono.artm.quebec.chronoapiclient.data.domain

import chrono.artm.quebec.chronoapiclient.data.rest.response.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * Gson reads the field names from keys such as "nom" and "ordre", and index is the only field with
 * no default. bookmarkType defaults to FLAG when built in Kotlin, but a JSON null stores null.
 * iconType then returns HEART instead, so callers never see a null.
 */
data class Bookmark(
    @SerializedName("utilisateurAdresseFavoriId") val id: Long = 0,
    @SerializedName("nom") val name: String = "",
    @SerializedName("adresseComplete") val fullAddress: String = "",
    @SerializedName("latitude") val latitude: Float = 0f,
    @SerializedName("longitude") val longitude: Float = 0f,
    @SerializedName("codeIcone") private val bookmarkType: BookmarkType? = BookmarkType.FLAG,
    @SerializedName("type") val type: String = "",
    @SerializedName("ordre") val index: Int
) : BaseResponse() {

    /** The bookmark type, falling back to [BookmarkType.HEART] when none was given. */
    val iconType: BookmarkType
        get() = bookmarkType ?: BookmarkType.HEART
}
