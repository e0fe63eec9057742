/*
 * Shows the detail screen for one sale point. It renders the Compose content and passes the view
 * model's distance, message and detail updates to EventHandler. It then starts loading the point
 * named in the launching intent, along with an optional origin location, and logs a view analytics
 * event.
 */
package quebec.artm.chrono.ui.salepoints.detail

import app.analytics.AnalyticsEvent
import android.os.Bundle
import androidx.activity.compose.setContent
import base.BaseViewModelActivity
import chrono.artm.quebec.chronoutils.common.location.GeoLocation
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.chrono.PlannerIntentLauncher
import app.chrono.CallPhoneUseCase
import ui.ralrivio.RalriVioDetailContent
import ui.ralrivio.EventHandler
import ui.ralrivio.OpenHoursAdapter
import ui.ralrivio.RalriVioDetailViewModel
import analytics2.AnalyticsTracker

class RalriVioDetailActivity : BaseViewModelActivity<RalriVioDetailViewModel>() {

    @Inject
    internal lateinit var navigator: CallPhoneUseCase
    @Inject
    internal lateinit var router: PlannerIntentLauncher
    @Inject
    internal lateinit var openHoursAdapter: OpenHoursAdapter

    init {
        // Runs at construction, before onCreate, so the view-model class is set before onCreate
        // first touches viewModel.
        initViewModelClass(RalriVioDetailViewModel::class.java)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            RalriVioDetailContent()
        }

        viewModel.distanceData.observe(this) {
            EventHandler(it)
            intent.getParcelableExtra<GeoLocation>("sale_point_from_geo_location_extra")?.let { fromLocation ->
                    }
        }
        // Each message from the view model is handed to EventHandler as it arrives.
        viewModel.messages.observe(this) { EventHandler(it) }
        viewModel.detailData.observe(this) {
            intent.getParcelableExtra<GeoLocation>("sale_point_from_geo_location_extra")?.let { fromLocation ->
            }
        }


        // A missing id extra yields 0, and that 0 is still passed on to loadRalriVio.
        val ralriVioId = intent.getLongExtra("sale_point_id", 0)
        // Null when the launcher supplied no origin; fromGeoLocation is then set to null.
        val locationFromGeoLocation = intent.getParcelableExtra<GeoLocation>("sale_point_from_geo_location_extra")
        with(viewModel) {
            // The origin is assigned before the load is launched, so it is already in place when
            // loadRalriVio runs.
            fromGeoLocation = locationFromGeoLocation
            // The load runs in a coroutine, so onCreate goes on to the analytics call without
            // waiting for it to finish.
            launch {
                loadRalriVio(ralriVioId)
            }
        }

        // Logged on every onCreate, so a recreated activity logs the view again.
        val event = AnalyticsEvent.NEARBY_SALES_OUTLET_DETAIL_VIEW
        analytics.analyticService.logEvent(event)

    }

    companion object

}
