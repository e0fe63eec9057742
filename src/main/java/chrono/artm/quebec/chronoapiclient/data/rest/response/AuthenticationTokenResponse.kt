package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName as Alias

/**
 * The JWT payload sits under the "reponse" key beside the BaseResponse fields.
 */
data class AuthenticationTokenResponse(@Alias("reponse") val response: JWTTokenResponse) : BaseResponse()
