/*
 * Gson body for editing an address bookmark: the bookmark id under utilisateurAdresseFavoriId,
 * plus the new name, address and icon code.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.requests

import chrono.artm.quebec.chronoapiclient.data.domain.BookmarkType
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so an omitted id is sent as 0 and an omitted icon as FLAG.
 */
data class ModifyBookmarkRequest(
    @SerializedName("utilisateurAdresseFavoriId") private val id: Long = 0L,
    @SerializedName("nouveauNom") private val name: String = "",
    @SerializedName("adresseComplete") private val completeAddress: String = "",
    @SerializedName("codeIcone") private val bookmarkType: BookmarkType = BookmarkType.FLAG,
)
