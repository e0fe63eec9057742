package quebec.artm.chrono.account

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.datastore.core.DataStore
import analytics2.AnalyticsTracker
import app.analytics.AnalyticsDataProvider
import app.analytics.AnalyticsTracker as AnalyticsService
import app.analytics2.Loggers
import app.api.AuthApi
import app.api.ChronoApi
import app.appconfig.ApplicationConfigRepository
import app.auth.AuthenticationUseCase
import app.auth.CredentialAuthUseCase
import app.booking4.ActivePartnerMessageRepository
import app.booking4.CredentialRepository
import app.booking4.EventChannelHolder
import app.booking4.SignupConfigHolder
import app.booking4.SyncServices
import app.booking4.TokenRepository
import app.chrono.support.FormValidator
import app.dashboard.SessionManager
import app.datastore2.DataStoreRepository
import app.di3.DataStores.activePartnerDataStore
import app.di3.DataStores.meltarioAuthenticationTokenDataStore
import app.flags.LocationDefaults
import app.login.LoginViewModel
import app.logging.LogEntry
import app.logging.RemoteLogger
import app.repository.AuthRepositoryImpl
import app.repository.LocalCredentialRepository
import app.repository.LogRepository
import app.repository.UserSessionRepository
import app.result.GsonBodyConverter
import app.settings.AuthStore
import com.google.gson.Gson
import com.google.protobuf.GeneratedMessageLite
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import net.brimeza.AccessTokenInterceptor
import net.brimeza.ApiErrorInterceptor
import net.brimeza.DefaultHeadersInterceptor
import net.brimeza.TokenAuthenticator
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer
import java.util.concurrent.TimeUnit
import ui.account.CreateAccountViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import quebec.artm.chrono.start.openNavHost
import quebec.artm.chrono.ui.account.AccountActivity
import quebec.artm.chrono.ui.login.LoginNavigation

/**
 * The account part's objects wired as the app's modules wire them (NetworkModule's clients, the
 * repository and view-model modules), against the stand-in server.
 */
@Suppress("UNCHECKED_CAST")
class AccountTestGraph(val app: Application) {
    init {
        StandInServer.startForApp()
    }

    val config = LocationDefaults(app)
    val authStore = AuthStore(
        app.getSharedPreferences("credentials", Context.MODE_PRIVATE),
        app.getSharedPreferences("config", Context.MODE_PRIVATE)
    )
    val credentialDataSource = CredentialRepository(authStore)
    val credentialRepository = LocalCredentialRepository(credentialDataSource)
    val appConfig = ApplicationConfigRepository(credentialRepository, config)
    private val errors = ApiErrorInterceptor(GsonBodyConverter(Gson()))

    val authApi: AuthApi = retrofit(OkHttpClient.Builder().addInterceptor(DefaultHeadersInterceptor()).addInterceptor(errors))
        .create(AuthApi::class.java)
    val tokenRepository = TokenRepository(
        DataStoreRepository(app.meltarioAuthenticationTokenDataStore as DataStore<GeneratedMessageLite<*, *>>)
    )
    val accountEvents = EventChannelHolder()
    val authRepository = AuthRepositoryImpl(SignupConfigHolder(appConfig, authApi), accountEvents, credentialDataSource, tokenRepository)

    /**
     * NetworkModule's client on the session: its access token on each call, refreshed on a 401, the backend's errors read.
     * One client, as the app's graph has: every API shares its token use cases, whose lock makes the first calls sign up once.
     */
    val sessionAuth = AuthenticationUseCase(credentialRepository, authRepository)
    val sessionAuthenticator = TokenAuthenticator(CredentialAuthUseCase(credentialRepository, authRepository))
    private val session = OkHttpClient.Builder()
        .authenticator(sessionAuthenticator)
        .addInterceptor(AccessTokenInterceptor(sessionAuth))
        .addInterceptor(errors)
        .build()

    fun sessionClient(): OkHttpClient.Builder = session.newBuilder()

    val chronoApi: ChronoApi = retrofit(sessionClient()).create(ChronoApi::class.java)

    val profileRepository = UserSessionRepository(
        SyncServices(chronoApi, appConfig),
        credentialDataSource,
        accountEvents,
        ActivePartnerMessageRepository(DataStoreRepository(app.activePartnerDataStore as DataStore<GeneratedMessageLite<*, *>>)),
        tokenRepository
    )
    val logs = mutableListOf<LogEntry>()
    val sessionManager = SessionManager(profileRepository, credentialRepository, authRepository, RemoteLogger(object : LogRepository {
        override suspend fun uploadLog(entry: LogEntry) {
            logs += entry
        }

        override suspend fun uploadPendingLogs() {}
    }))
    val formValidator = FormValidator(app)
    val analytics = AnalyticsTracker(AnalyticsService(Loggers(emptyMap()), AnalyticsDataProvider(app)))

    private fun retrofit(client: OkHttpClient.Builder): Retrofit = Retrofit.Builder()
        .baseUrl(config.baseAddress)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .callFactory(client.readTimeout(10, TimeUnit.SECONDS).build())
        .build()

    /** The server's record of the account with this email. */
    fun serverProfile(email: String) = StandInServer.state.byEmail(email)

    /** A new account on the server, as the create-account screen makes it. */
    fun newAccountEmail(): String = "user${System.nanoTime()}@test.local"

    /** Creates the account as the create-account screen does (remember me checked); its answer awaited. */
    fun createAccount(email: String, password: String = "Secret123") = CreateAccountViewModel(app, sessionManager, formValidator).apply {
        onRememberChecked(true)
        onSubmitButton(email, password)
        waitUntil { loginNavigationEvent.value != null || errorDataEvent.value != null }
    }

    /** A new account, logged in, and the account screens opened as the drawer opens them for it. */
    fun openLoggedInAccount(): Pair<String, NavHostFragment> {
        val email = newAccountEmail()
        createAccount(email)
        check(login(email).navigation.value == LoginNavigation.FINISH)
        return email to openNavHost(AccountActivity::class.java, Intent(app, AccountActivity::class.java).putExtra("extra_is_user_logged_in", true))
    }

    /** Logs in as the login screen does; its answer awaited. */
    fun login(email: String, password: String = "Secret123") = LoginViewModel(app, sessionManager, formValidator, analytics).apply {
        loginData.value!!.emailData.value = email
        loginData.value!!.passwordData.value = password
        login()
        waitUntil { loginData.value!!.isLoading.value == false }
    }
}

/** Runs the main looper until [done] holds (the network calls answer on other threads). */
fun waitUntil(timeoutMs: Long = 30_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Runs [block] off the main thread while the main looper runs (the app's own work there answers first). */
fun <T> offMain(block: suspend () -> T): T {
    val result = CoroutineScope(Dispatchers.IO).async { block() }
    waitUntil { result.isCompleted }
    return runBlocking { result.await() }
}
