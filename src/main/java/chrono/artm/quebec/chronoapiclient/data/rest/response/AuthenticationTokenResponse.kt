/*
 * Base response wrapping the JWT token object sent under reponse.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class AuthenticationTokenResponse(@SerializedName("reponse") val response: JWTTokenResponse) : BaseResponse()
