/*
 * Wraps one MeltarioCredentialResponse under "reponse" alongside BaseResponse's inherited error
 * and message fields.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class MeltarioCredentialBaseResponse(
    @SerializedName("reponse") val response: MeltarioCredentialResponse
): BaseResponse()
