package quebec.artm.chrono.bike

import android.app.Application
import app.belveza.BixiRepository
import app.booking2.BixiErrorFactory
import app.booking2.BookingUseCase
import app.booking2.BookingViewModel
import app.cache.InMemoryDataSource
import app.dashboard.AuthViewModel
import app.dashboard.StationListController
import app.data.AuthRepository
import app.data.CachedBookingRepository
import app.data.StationRepositoryImpl
import app.dralarix.detail.BixiStationViewModel
import app.glide.CountdownState
import app.io2.DiskCache
import app.station.StationDiskRepository
import app.station.StationMemoryRepository
import app.station.StationRepository
import auth.BixiAuthDataSourceImpl
import bixi.api.BixiAuthApi
import bixi.api.BixiStationApi
import bixiauth.BixiAuthViewModel
import chrono.artm.quebec.chronoutils.common.location.Location
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import location.LocationProvider
import quebec.artm.chrono.favorites.FavoritesTestGraph
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.google.gson.JsonObject
import quebec.artm.chrono.favorites.standInAnswer
import stubs.server.StandInServer
import java.util.concurrent.TimeUnit

/**
 * The bike-share part wired as DataSourceModule, BixiAuthModule and ViewModelModule2 wire it: the
 * bike-share clients on the account's session (FavoritesTestGraph: its account, configuration and
 * favourites), the station repositories (network, memory, disk), the unlock and link repositories,
 * and the view models over them, against the stand-in server.
 */
class BikeTestGraph(val app: Application, baseUrl: String? = null) {
    val shared = FavoritesTestGraph(app)
    val account = shared.account

    /** Where the phone is; null when it has no location. */
    var here: Location? = null
    private val location = object : LocationProvider {
        override fun getLastLocation() = CompletableDeferred(here)
    }

    private val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl ?: account.config.baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .callFactory(account.sessionClient().readTimeout(10, TimeUnit.SECONDS).build())
        .build()
    val stationApi: BixiStationApi = retrofit.create(BixiStationApi::class.java)
    val authApi: BixiAuthApi = retrofit.create(BixiAuthApi::class.java)

    val memory = StationMemoryRepository()
    val disk = StationDiskRepository(DiskCache(app.filesDir))
    val stations = StationRepositoryImpl(StationRepository(stationApi), memory, disk)
    val stationList = StationListController(stations, shared.config)

    val errors = BixiErrorFactory(app)
    val bookings = CachedBookingRepository(BixiRepository(stationApi, location), InMemoryDataSource())
    val bookingUseCase = BookingUseCase(bookings, account.sessionManager, errors)

    val link = AuthViewModel(
        AuthRepository(BixiAuthDataSourceImpl(authApi), account.profileRepository.localProfileDataSource),
        account.sessionManager
    )

    fun stationViewModel() = BixiStationViewModel(app, stationList, shared.config, bookingUseCase, shared.favorites, account.analytics)

    fun bookingViewModel() = BookingViewModel(app, CountdownState(), stationList, bookingUseCase, errors, shared.config, account.analytics)

    fun authViewModel() = BixiAuthViewModel(app, link, account.analytics)

    /** Frees the bike-share account linked to this session (the server outlives a test), then closes the database. */
    fun close() {
        // The drawer's log-out call (AuthStatusLambda's), which the server answers whether linked or not.
        if (account.authStore.getAccessToken() != null) runBlocking { link.bixiAuthRepository.refreshAuth() }
        shared.database.close()
    }

    companion object {
        const val NETWORK = "BIXI"
        const val MEMBER = "cycliste@test.local"
        const val PASSWORD = "velo2024"

        fun server() = StandInServer.startForApp()
    }
}

/** The bikes docked at the station now, as the stand-in server counts them. */
fun bikesAt(stationId: String): Int = (standInAnswer("/ws/vehiculepartage/statuts/${BikeTestGraph.NETWORK}", null, mapOf("stationIDs" to listOf(stationId)))!!
    .asJsonArray.single() as JsonObject).get("nbDisponible").asInt
