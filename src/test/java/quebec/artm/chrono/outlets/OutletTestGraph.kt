package quebec.artm.chrono.outlets

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.booking4.LanguageSettings
import app.booking4.RalriVioRepository as SalePointSource
import app.dashboard.CurrentPlaceUseCase
import app.dashboard.LocationUseCase
import app.dashboard.NearbySalePoints
import app.datasource.NetworkPlaceDataSource
import app.repository.PlaceRepositoryImpl
import app.repository.RalriVioRepository
import app.repository.RalriVioRepositoryContract
import chrono.artm.quebec.chronoapiclient.data.localDB.database.ChronoDatabase
import com.google.android.gms.location.LocationServices
import location.FusedLocationProvider
import location.LocationRepository2
import quebec.artm.chrono.account.AccountTestGraph
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.start.animationsOffLocationLet
import quebec.artm.chrono.ui.main.MainActivity
import quebec.artm.chrono.ui.salepoints.list.SalePointsFragment
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import ralrivio.RalriVioViewModel
import ui.ralrivio.RalriVioDetailViewModel

/**
 * The outlets' objects as the app's modules make them: the sale points synced from the stand-in
 * server into the app's Room database, the device's location (the fused-location stand-in) and the
 * place search.
 */
class OutletTestGraph(val app: Application) {
    val account = AccountTestGraph(app)
    val database: ChronoDatabase = Room.inMemoryDatabaseBuilder(app, ChronoDatabase::class.java).allowMainThreadQueries().build()
    val location = LocationUseCase(LocationRepository2(FusedLocationProvider(LocationServices.getFusedLocationProviderClient(app))))
    val places = CurrentPlaceUseCase(location, PlaceRepositoryImpl(NetworkPlaceDataSource(LanguageSettings(app, account.chronoApi))))

    /** The outlets repository, once its first sync from the server is kept on the device. */
    val repository: RalriVioRepositoryContract by lazy {
        val source = SalePointSource(database.getScheduleDao(), account.chronoApi)
        RalriVioRepository(source, source).also {
            waitUntil { database.getScheduleDao().getAllSalePoints().size == 4 }
        }
    }

    val outlets by lazy { NearbySalePoints(repository, location) }

    /** The list's view model, once its first load is shown. */
    fun listViewModel(outlets: NearbySalePoints = this.outlets): RalriVioViewModel =
        RalriVioViewModel(app, outlets, location, places, account.analytics).also { viewModel ->
            waitUntil { viewModel.loading.value == false }
        }

    fun detailViewModel(outlets: NearbySalePoints = this.outlets) = RalriVioDetailViewModel(app, outlets, location, account.analytics)
}

/** The main screen opened on the outlets' list (the SALE_OUTLETS extra), animations off and the location granted, once the list holds the sheet. */
fun openOutletsList(): ActivityController<MainActivity> {
    animationsOffLocationLet()
    val app = ApplicationProvider.getApplicationContext<Application>()
    return Robolectric.buildActivity(MainActivity::class.java,
        Intent(app, MainActivity::class.java).putExtras(bundleOf("KEY_EXTRA_GO_TO" to "SALE_OUTLETS"))).setup()
        .also { started -> waitUntil { started.get().bottomSheetChildFragment is SalePointsFragment } }
}

/** The Compose semantics nodes (merged) under a view. */
fun composeNodes(view: View): List<SemanticsNode> {
    val found = mutableListOf<SemanticsNode>()
    fun walk(node: SemanticsNode) {
        found += node
        node.children.forEach(::walk)
    }
    if (view is ViewRootForTest) walk(view.semanticsOwner.rootSemanticsNode)
    if (view is ViewGroup) for (i in 0 until view.childCount) found += composeNodes(view.getChildAt(i))
    return found
}

fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

/** Taps the node that shows [text]. */
fun List<SemanticsNode>.click(text: String) {
    val node = first { text in it.texts() && it.config.getOrNull(SemanticsActions.OnClick) != null }
    node.config[SemanticsActions.OnClick].action!!.invoke()
}
