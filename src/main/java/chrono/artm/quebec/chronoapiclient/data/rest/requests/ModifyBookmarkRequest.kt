package chrono.artm.quebec.chronoapiclient.data.rest.requests

import chrono.artm.quebec.chronoapiclient.data.domain.BookmarkType
import com.google.gson.annotations.SerializedName as Alias

data class ModifyBookmarkRequest(
    @Alias("utilisateurAdresseFavoriId") private val id: Long = 0L,
    @Alias("nouveauNom") private val name: String = "",
    @Alias("adresseComplete") private val completeAddress: String = "",
    @Alias("codeIcone") private val bookmarkType: BookmarkType = BookmarkType.FLAG,
)
