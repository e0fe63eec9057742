/*
 * Declares the Retrofit calls on the /ws/bixi path. The POST sends the login request as its body,
 * the DELETE sends no body, and neither response body is typed.
 */
package bixi.api

import chrono.artm.quebec.dralarix.data.model.network.request.LoginBixiResquest
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST

interface BixiAuthApi {
    @POST("/ws/bixi")
    fun loginBixi(@Body resquest: LoginBixiResquest): Deferred<Any>

    @DELETE("/ws/bixi")
    fun getBixi(): Deferred<Any>
}
