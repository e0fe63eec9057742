/*
 * Envelope whose reponse key holds the LoginInfoResponse; it extends BaseResponse.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("reponse")
    val response: LoginInfoResponse
) : BaseResponse()
