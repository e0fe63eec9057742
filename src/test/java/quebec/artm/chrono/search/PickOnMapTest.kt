/*
 * Builds EvdaFenViewModel over a Retrofit ChronoApi aimed at LocationDefaults' base address,
 * served by StandInServer, and simulates map taps by launching SelectPlaceSuspendLambda with a
 * MapClickEvent. The first test checks the chosen place, its address and the icon requests posted
 * on suggestions. The second stops the server so the address lookup fails, then checks the error
 * and that the earlier pick stays. setUp starts the server before every test.
 */
package quebec.artm.chrono.search

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.api.ChronoApi
import app.booking4.LanguageSettings
import app.dashboard.CurrentPlaceUseCase
import app.dashboard.LocationUseCase
import app.datasource.NetworkPlaceDataSource
import app.flags.LocationDefaults
import app.map.element.AddMapElementsRequest
import app.map.element.BaseIconState
import app.map.element.HideIcon
import app.map.element.MapClickEvent
import app.repository.PlaceRepositoryImpl
import chrono.artm.quebec.chronoutils.common.location.Location
import com.google.android.gms.location.LocationServices
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import evdafen.EvdaFenViewModel
import evdafen.PlaceOnMap
import evdafen.SelectPlaceSuspendLambda
import kotlinx.coroutines.launch
import location.FusedLocationProvider
import location.LocationRepository2
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.ui.error.ErrorData
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer

/** Picking a place on the map: the tapped point and the address the backend (the stand-in) gives it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PickOnMapTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        StandInServer.startForApp()
    }

    private fun viewModel(): EvdaFenViewModel {
        // A fresh client per view model; only the base address ties it to the server started in
        // setUp.
        val api = Retrofit.Builder().baseUrl(LocationDefaults(app).baseAddress)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .callFactory(OkHttpClient()).build().create(ChronoApi::class.java)
        val location = LocationUseCase(LocationRepository2(FusedLocationProvider(LocationServices.getFusedLocationProviderClient(app))))
        return EvdaFenViewModel(app, CurrentPlaceUseCase(location, PlaceRepositoryImpl(NetworkPlaceDataSource(LanguageSettings(app, api)))))
    }

    /**
     * Launches the block in the view model's scope and returns at once, so callers must poll for
     * selectedPlace or messages.
     */
    private fun tap(viewModel: EvdaFenViewModel, latitude: Double, longitude: Double) {
        viewModel.launch(block = SelectPlaceSuspendLambda(viewModel, MapClickEvent(Location(latitude, longitude))))
    }

    @Test
    fun aTapOnTheMapSelectsThatPointWithTheAddressFound() {
        val viewModel = viewModel()
        val mapRequests = mutableListOf<BaseIconState>()
        // observeForever needs no lifecycle owner; every posted value is kept in order, so index 0
        // is the first request after the tap.
        viewModel.suggestions.observeForever { mapRequests += it }

        tap(viewModel, 45.5020, -73.5668)
        waitUntil { viewModel.selectedPlace != null }

        assertEquals(PlaceOnMap("1000 rue Centrale", "lieu-5", false, 45.5020, -73.5668), viewModel.selectedPlace)
        assertEquals("1000 rue Centrale", viewModel.addressLiveData.value)
        assertEquals(true, viewModel.isLoading.value)
        assertSame(HideIcon.instance, mapRequests[0])
        assertTrue(mapRequests[1] is AddMapElementsRequest)
    }

    @Test
    fun whenNoAddressComesTheErrorShowsAndThePreviousPointStays() {
        val viewModel = viewModel()
        tap(viewModel, 45.5249, -73.5201)
        waitUntil { viewModel.selectedPlace != null }
        // Kept to show that a failed lookup leaves selectedPlace as it was.
        val first = viewModel.selectedPlace

        // With the server down the next address request fails; the finally restarts it even when
        // waitUntil throws, so later tests still have it.
        StandInServer.stop()
        try {
            tap(viewModel, 45.5020, -73.5668)
            waitUntil { viewModel.messages.value != null }
        } finally {
            StandInServer.startForApp()
        }

        assertEquals(ErrorData.ADDRESS_ON_MAP_COULD_NOT_RETRIEVED_ADDRESS, viewModel.messages.value)
        assertEquals(first, viewModel.selectedPlace)
        // The address from the first tap, at 45.5249, -73.5201, is still the one shown.
        assertEquals("Terminus Rive", viewModel.addressLiveData.value)
    }
}
