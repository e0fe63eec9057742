/*
 * Exercises the backend's HTTP API through an OkHttpClient that adds the default-headers
 * interceptor, then the API-error interceptor. Each test starts the server in setUp and takes its
 * base address from LocationDefaults. One test calls ChronoApi through Retrofit on that client,
 * and the other posts raw JSON through post(). Because of the error interceptor, a failing
 * response comes out of execute() as a ChronoApiException, and the login test relies on that.
 */
package quebec.artm.chrono.network

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.api.ChronoApi
import app.error.ChronoDeleteError
import app.flags.LocationDefaults
import app.result.GsonBodyConverter
import chrono.artm.quebec.chronoapiclient.data.rest.requests.ApplicationConfig
import chrono.artm.quebec.chronoapiclient.data.rest.requests.ChronoLoginRequest
import chrono.artm.quebec.chronoapiclient.data.rest.requests.ChronoSignupRequest
import chrono.artm.quebec.chronoapiclient.data.rest.response.LoginResponse
import chrono.artm.quebec.chronoutils.common.error.ChronoApiException
import com.google.gson.Gson
import net.brimeza.ApiErrorInterceptor
import net.brimeza.DefaultHeadersInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer

/** The backend clients as NetworkModule stacks them (default headers, then the API-error mapping), against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendClientTest {
    /**
     * One Gson both writes the request bodies and parses the login response.
     */
    private val gson = Gson()
    private lateinit var baseUrl: String
    private lateinit var client: OkHttpClient

    @Before
    fun setUp() {
        StandInServer.startForApp()
        baseUrl = LocationDefaults(ApplicationProvider.getApplicationContext()).baseAddress
        // Interceptors run in the order they are added, so the error mapping sits nearer the
        // network and sees each response first.
        client = OkHttpClient.Builder()
            .addInterceptor(DefaultHeadersInterceptor())
            .addInterceptor(ApiErrorInterceptor(GsonBodyConverter(gson)))
            .build()
    }

    @Test
    fun startUpAgenciesAndConfigsComeFromTheBackend() {
        // callFactory(client) makes Retrofit's calls go through the same interceptors as post().
        val api = Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create())
            .callFactory(client).build().create(ChronoApi::class.java)

        // execute() runs synchronously, and body()!! fails the test on an empty body.
        val agencies = api.getSupportAgencies().execute().body()!!.agencyResponse
        val configs = api.getAppConfigs().execute().body()!!.appConfigs

        // The agencies are compared as a list, so their order matters too.
        assertEquals(listOf("RTL", "STL", "RTM"), agencies.map { it.code })
        assertTrue(agencies.first { it.code == "RTL" }.supportPositionning)
        assertEquals("1.0.0", configs.first { it.key == "minimumAppVersion" }.value)
    }

    @Test
    fun loginWithAWrongPasswordFailsWithItsErrorCode() {
        // nanoTime gives each run a new address, so the signup does not meet an existing account.
        val email = "user${System.nanoTime()}@test.local"
        post("/ws/profils", ChronoSignupRequest(email, "secret", "RTL", "fr", newsLetter = false))

        try {
            post("/ws/profils/authentifier", ChronoLoginRequest(email, "wrong", ApplicationConfig("device")))
            // fail throws an AssertionError, which the catch below does not take, so a login that
            // succeeds still fails the test.
            fail("a wrong password must fail")
        } catch (e: ChronoApiException) {
            // httpCode is held as a string, hence "401".
            assertEquals("401", e.httpCode)
            assertEquals(ChronoDeleteError.CHRONO_LOGIN_WRONG_EMAIL_PASSWORD_COMBINAISON, e.apiError!!.resolveErrorCode())
        }
        // The right password then works, and the raw body is parsed as a LoginResponse.
        val login = gson.fromJson(post("/ws/profils/authentifier", ChronoLoginRequest(email, "secret", ApplicationConfig("device"))), LoginResponse::class.java)
        assertEquals(email, login.response.email)
        assertTrue(login.response.sessionId.isNotEmpty())
    }

    private fun post(path: String, body: Any): String {
        val request = Request.Builder().url(baseUrl + path)
            .post(gson.toJson(body).toRequestBody("application/json".toMediaType())).build()
        // use closes the response even when the assertion throws.
        client.newCall(request).execute().use { response ->
            assertTrue("$path: ${response.code}", response.isSuccessful)
            return response.body!!.string()
        }
    }
}
