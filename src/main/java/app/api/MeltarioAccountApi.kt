/*
 * Declares the account calls for the ws/meltario group: set up the account with a token request,
 * delete it, and fetch API credentials. The paths have no leading slash, so they resolve under the
 * base URL's path.
 */
package app.api

import chrono.artm.quebec.chronoapiclient.data.rest.requests.MeltarioAuthenticationTokenRequest
import chrono.artm.quebec.chronoapiclient.data.rest.response.BaseResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.MeltarioCredentialBaseResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST

interface MeltarioAccountApi {
    @POST("ws/meltario/configureAccount")
    fun configureAccount(@Body meltarioAuthenticationToken: MeltarioAuthenticationTokenRequest): Deferred<BaseResponse>

    /**
     * A DELETE with no id or body, so the path alone names what is removed.
     */
    @DELETE("ws/meltario")
    fun deleteMeltarioAccount(): Deferred<BaseResponse>

    @GET("ws/meltario/getApiCredentials")
    fun getApiCredentials(): Deferred<MeltarioCredentialBaseResponse>
}
