/*
 * Envelope whose reponse key holds a nullable UserProfileResponse; callers must check for null.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

data class ProfileResponse(
    @SerializedName("reponse")
    val userProfileResponse: UserProfileResponse?
) : BaseResponse()
