/*
 * Carries the created favourite under "reponse". The field is nullable, so a reply without that
 * key yields null.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName
import remote.FavoriteResponse

data class CreateFavoriteResponse (
    @SerializedName("reponse") val response: FavoriteResponse?
) : BaseResponse()
