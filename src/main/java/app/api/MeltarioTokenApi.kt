/*
 * Calls an OAuth 2.0 token endpoint with form-encoded fields: one method trades an authorization
 * code and PKCE code_verifier for tokens, the other trades a refresh token for new ones. Both post
 * to the relative path connect/token, under the base URL of whichever Retrofit instance builds
 * this interface. The caller supplies grant_type as plain text, and nothing here checks that it
 * matches the fields sent.
 */
package app.api

import chrono.artm.quebec.chronoapiclient.data.rest.response.MeltarioAuthenticationTokenResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MeltarioTokenApi {
    @FormUrlEncoded
    @POST("connect/token")
    fun getTokenByAuthorizationCode(@Field("client_id") client_id: String,
                                    @Field("client_secret") client_secret: String,
                                    @Field("grant_type") grant_type: String,
                                    @Field("code") code: String,
                                    @Field("redirect_uri") redirect_uri: String,
                                    @Field("code_verifier") code_verifier: String
    ): Deferred<MeltarioAuthenticationTokenResponse>

    @FormUrlEncoded
    @POST("connect/token")
    fun refreshMeltarioToken(@Field("client_id") client_id: String,
                               @Field("client_secret") client_secret: String,
                               @Field("grant_type") grant_type: String,
                               @Field("refresh_token") refreshToken: String
    ): Deferred<MeltarioAuthenticationTokenResponse>
}
