/*
 * Declares the authentication endpoints as a Retrofit interface: password change and reset,
 * session token fetch and refresh, sign-in, anonymous sign-in, sign-out and anonymous profile
 * creation. Every method returns a Deferred, so the Retrofit instance needs a coroutine call
 * adapter and callers await the result. Every path starts with "/", so it resolves from the host
 * root.
 */
package app.api

import chrono.artm.quebec.chronoapiclient.data.rest.requests.AnonymousLoginRequest
import chrono.artm.quebec.chronoapiclient.data.rest.requests.AnonymousSignupRequest
import chrono.artm.quebec.chronoapiclient.data.rest.requests.ChronoLoginRequest
import chrono.artm.quebec.chronoapiclient.data.rest.requests.EmailRequest
import chrono.artm.quebec.chronoapiclient.data.rest.requests.LogoutRequest
import chrono.artm.quebec.chronoapiclient.data.rest.requests.RefreshTokenRequest
import chrono.artm.quebec.chronoapiclient.data.rest.requests.UpdatePasswordRequest
import chrono.artm.quebec.chronoapiclient.data.rest.response.AuthenticationTokenResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.BaseResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.LoginResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.ProfileResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

interface AuthApi {

    @PUT("/ws/profils/motsdepasses")
    fun updatePassword(@Body body: UpdatePasswordRequest): Deferred<BaseResponse>

    /**
     * The whole Cookie header value is the sessionId string, so the caller must pass it already in
     * cookie form, such as name=value; Retrofit adds no name of its own.
     */
    @GET("/ws/profils/token")
    fun getSessionToken(@Header("Cookie") sessionId: String): Deferred<AuthenticationTokenResponse>

    /**
     * Same path as getSessionToken: a GET reads the token from the cookie, while this POST sends a
     * refresh body instead.
     */
    @POST("/ws/profils/token")
    fun refreshToken(@Body body: RefreshTokenRequest): Deferred<AuthenticationTokenResponse>

    /**
     * Login endpoints
     */
    @POST("/ws/profils/authentifier")
    fun login(@Body body: ChronoLoginRequest): Deferred<LoginResponse>

    /**
     * Same verb and path as login; only the serialized body type tells the two calls apart.
     */
    @POST("/ws/profils/authentifier")
    fun loginAnonymously(@Body body: AnonymousLoginRequest): Deferred<LoginResponse>

    @POST("/ws/profils/deconnecter")
    fun logout(@Body body: LogoutRequest): Deferred<BaseResponse>

    /**
     * Signup endpoints
     */
    @POST("/ws/profils")
    fun createAnonymousProfile(@Body body: AnonymousSignupRequest): Deferred<ProfileResponse>

    /**
     * Password reset
     */
    @POST("/ws/profils/motsdepasses/reinitialiser")
    fun sendPasswordReset(@Body body : EmailRequest): Deferred<BaseResponse>
}
