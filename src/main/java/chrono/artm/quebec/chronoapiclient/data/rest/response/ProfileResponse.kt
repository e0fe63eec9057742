package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName as Alias

/**
 * The profile payload is nullable, so callers must allow for no profile.
 */
data class ProfileResponse(
    @Alias("reponse")
    val userProfileResponse: UserProfileResponse?
) : BaseResponse()
