/*
 * Builds the station car share's services by hand on top of AccountTestGraph's session and
 * ConfigTestGraph's loaded config. Three Retrofit clients are made on the same base address: the
 * token API with no authentication, the account API with the app's token, and ChronoApi with both
 * the app's and the car share's token and refresh interceptors. One MeltarioRepository sits under
 * the login use cases, the authenticator, the redirect handler and the disconnector, so a sign-in
 * made through one is seen by the others. One MeltarioStationProvider backs every view model the
 * factory functions build. signInAt and dayAt serve the tests: the first plays the login page's
 * redirect, the second builds a period's times.
 */
package quebec.artm.chrono.carshare

import android.app.Application
import android.net.Uri
import androidx.datastore.core.DataStore
import app.api.ChronoApi
import app.api.MeltarioAccountApi
import app.api.MeltarioTokenApi
import app.auth.MeltarioLoginUseCase
import app.auth.MeltarioTokenUseCase
import app.booking4.ActivePartnerMessageRepository
import app.booking4.ConnectionStateHolder
import app.booking4.MeltarioAuthRepository
import app.booking4.StationRepository
import app.booking4.StatusMonitor
import app.booking4.VehicleCache
import app.chrono.AuthRedirectHandler
import app.chrono.MeltarioAuthenticator
import app.chrono.CallPhoneUseCase
import app.chrono.MeltarioDisconnector
import app.chrono.MeltarioPhoneCaller
import app.dashboard.IsMeltarioLinkedUseCase
import app.dashboard.LocationUseCase
import app.logging.LogEntry
import app.logging.RemoteLogger
import app.meltario.booking.MeltarioBookingViewModel
import app.fennotro.MeltarioStationViewModel as CharacteristicsViewModel
import app.ui.action.MeltarioStationViewModel as VehicleViewModel
import app.meltario.booking.MeltarioStationBookingViewModel as BookingChangeViewModel
import analytics.AnalyticsTracker as Reporter
import app.meltario.booking.MeltarioStationBookingViewModel2
import app.meltario.station.StationBookingViewModel
import app.ui.vehicle.VehicleAccessoriesViewModel
import com.google.android.gms.location.LocationServices
import location.FusedLocationProvider
import location.LocationRepository2
import app.dashboard.MeltarioStationProvider
import app.datastore2.DataStoreRepository
import app.di3.DataStores.activePartnerDataStore
import app.repository.LogRepository
import app.repository.MeltarioRepository
import app.repository.MeltarioStationRepositoryImpl
import app.result.GsonBodyConverter
import com.google.gson.Gson
import com.google.protobuf.GeneratedMessageLite
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import net.brimeza.AccessTokenInterceptor
import net.brimeza.ApiErrorInterceptor
import net.brimeza.MeltarioAccessTokenInterceptor
import net.brimeza.MeltarioRefreshInterceptor
import okhttp3.OkHttpClient
import quebec.artm.chrono.account.AccountTestGraph
import quebec.artm.chrono.settings.ConfigTestGraph
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The station car share wired as NetworkModule and the repository modules wire it (the ChronoApi
 * client with the app's and the car share's token interceptors, the token and account APIs), on
 * the account part's session, against the stand-in server.
 */
@Suppress("UNCHECKED_CAST")
class CarShareTestGraph(val app: Application) {
    /**
     * The account graph's session provides the app's tokens and authenticator used by the clients
     * below.
     */
    val account = AccountTestGraph(app)
    /**
     * Loaded at construction, so the provider and the phone caller get a config that has already
     * been read.
     */
    val configs = ConfigTestGraph(app).apply { loadConfig() }
    private val errors = ApiErrorInterceptor(GsonBodyConverter(Gson()))
    private val chronoAuth = account.sessionAuth
    private val chronoAuthenticator = account.sessionAuthenticator

    /**
     * The token API is called without the app's token or authenticator.
     */
    val tokenApi: MeltarioTokenApi = retrofit(OkHttpClient.Builder()).create(MeltarioTokenApi::class.java)
    val accountApi: MeltarioAccountApi = retrofit(
        OkHttpClient.Builder().authenticator(chronoAuthenticator).addInterceptor(AccessTokenInterceptor(chronoAuth))
    ).create(MeltarioAccountApi::class.java)

    /**
     * The generic DataStore type is cast for the repository's constructor, which the file-level
     * suppression covers.
     */
    val partners = ActivePartnerMessageRepository(DataStoreRepository(app.activePartnerDataStore as DataStore<GeneratedMessageLite<*, *>>))
    val session = ConnectionStateHolder()
    /**
     * The single car-share repository: the login and token use cases, the authenticator, the
     * redirect handler and the linked check all read it.
     */
    val meltario = MeltarioRepository(MeltarioAuthRepository(tokenApi, accountApi), account.tokenRepository, session, partners)

    /**
     * OkHttp runs application interceptors in the order they are added. The app's token is added
     * first, then error mapping, then the car share's token, then its refresh. The authenticator
     * answers 401 responses with the app's session.
     */
    val chronoApi: ChronoApi = retrofit(
        OkHttpClient.Builder()
            .authenticator(chronoAuthenticator)
            .addInterceptor(AccessTokenInterceptor(chronoAuth))
            .addInterceptor(errors)
            .addInterceptor(MeltarioAccessTokenInterceptor(MeltarioLoginUseCase(meltario)))
            .addInterceptor(MeltarioRefreshInterceptor(GsonBodyConverter(Gson()), MeltarioTokenUseCase(meltario)))
    ).create(ChronoApi::class.java)

    val stations = StationRepository(chronoApi)
    val cache = VehicleCache()
    /**
     * The vehicle cache is filled by one screen's search and read by another's, as
     * CarShareScreensTest relies on.
     */
    val stationRepository = MeltarioStationRepositoryImpl(stations, cache)
    /**
     * The one provider passed to every view model built below.
     */
    val provider = MeltarioStationProvider(stationRepository, configs.config)
    val linked = IsMeltarioLinkedUseCase(meltario, partners)

    val authenticator = MeltarioAuthenticator(meltario)
    val redirectHandler = AuthRedirectHandler(meltario)
    val disconnector = MeltarioDisconnector(meltario)

    val location = LocationUseCase(LocationRepository2(FusedLocationProvider(LocationServices.getFusedLocationProviderClient(app))))
    val phoneCaller = MeltarioPhoneCaller(configs.config, CallPhoneUseCase())
    /** The free-floating car share's backend calls (the booking's state, book, cancel), its logs dropped. */
    val monitor by lazy {
        // The logger gets a repository whose methods do nothing, so its logs are dropped.
        StatusMonitor(chronoApi, RemoteLogger(object : LogRepository {
            override suspend fun uploadLog(entry: LogEntry) {}
            override suspend fun uploadPendingLogs() {}
        }))
    }

    // The screens' view models, as the view-model factory builds them.
    fun characteristicsViewModel() = CharacteristicsViewModel(app, provider)
    /**
     * Each call returns a new view model, but all of them share this graph's provider, linked
     * check and location.
     */
    fun vehiclesViewModel() = StationBookingViewModel(app, provider, linked, location, account.analytics)
    fun vehicleViewModel() = VehicleViewModel(app, provider, linked, location, Reporter(account.analytics.analyticService))
    fun accessoriesViewModel() = VehicleAccessoriesViewModel(app, provider)
    fun bookingsViewModel() = MeltarioStationBookingViewModel2(app, provider, linked, account.analytics)
    fun bookingViewModel() = MeltarioBookingViewModel(app, provider, location, account.analytics)
    fun bookingChangeViewModel() = BookingChangeViewModel(app, provider)

    /**
     * Every client reaches the account config's base address and times out reading after 10
     * seconds.
     */
    private fun retrofit(client: OkHttpClient.Builder): Retrofit = Retrofit.Builder()
        .baseUrl(account.config.baseAddress)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .callFactory(client.readTimeout(10, TimeUnit.SECONDS).build())
        .build()

    /**
     * The login page the custom tab opened, played on the stand-in server (the page's own host is
     * the car share's): where it sends the browser back to, the app's deep link.
     */
    fun signInAt(loginPage: Uri): Uri {
        // The page's own host is swapped for the base address, keeping its encoded path and query.
        val page = URL("${account.config.baseAddress}${loginPage.encodedPath}?${loginPage.encodedQuery}")
        val connection = page.openConnection() as HttpURLConnection
        // Redirects are not followed, so the 302 and its Location header can be read.
        connection.instanceFollowRedirects = false
        // Fails with the status in the message when the page does not answer with a redirect.
        check(connection.responseCode == 302) { "login page answered ${connection.responseCode}" }
        return Uri.parse(connection.getHeaderField("Location"))
    }
}

/** [days] from today at [hour] o'clock, in milliseconds; each test books on days of its own. */
fun dayAt(days: Int, hour: Int): Long = java.util.Calendar.getInstance().apply {
    // For example, dayAt(20, 10) is twenty days from now, at 10:00:00.000 local time. Calendar.add
    // carries into the next month or year.
    add(java.util.Calendar.DAY_OF_YEAR, days)
    set(java.util.Calendar.HOUR_OF_DAY, hour)
    set(java.util.Calendar.MINUTE, 0)
    set(java.util.Calendar.SECOND, 0)
    set(java.util.Calendar.MILLISECOND, 0)
}.timeInMillis
