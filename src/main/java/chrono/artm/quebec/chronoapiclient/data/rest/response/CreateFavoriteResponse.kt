package chrono.artm.quebec.chronoapiclient.data.rest.response

import config.annotations.Alias
import remote.FavoriteResponse

/**
 * The nested favorite is nullable, so callers must handle a missing body.
 */
data class CreateFavoriteResponse (
    @Alias("reponse") val response: FavoriteResponse?
) : BaseResponse()
