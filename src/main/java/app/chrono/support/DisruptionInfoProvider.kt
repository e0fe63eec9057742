/*
 * Turns a list of service alerts into display items for a bottom sheet. For each alert it looks up
 * the agency, route and stop ids in the transit repository to pick a color and a label, then hands
 * the items to a list adapter. The class is its own coroutine scope on the main thread, so the
 * lookups, the adapter update and the sheet's display run there in that order.
 */
package app.chrono.support

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.meltario.Disruption as DisruptionAlert
import app.model.RouteWrapper
import app.data2.TransitRepository
import app.disruption.Disruption
import app.disruption.DisruptionAdapter
import app.model.AgencyWrapper
import app.review.prompt.DividerDecoration
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import quebec.artm.chrono.R
import quebec.artm.chrono.data.TransportType
import app.result.Success
import kotlinx.coroutines.SupervisorJob

/**
 * Loads disruptions and resolves their route/stop colors and display labels
 * (short and long names) so they can be shown in a bottom sheet.
 *
 * An item is flagged as having information only when both a color and a service id
 * are available; the icon is chosen by [IconResolver].
 */
class DisruptionInfoProvider @Inject constructor(private val dataService: TransitRepository) : CoroutineScope {

    /**
     * With a supervisor job, one failed launched coroutine does not cancel the scope, so later
     * calls to showDisruptions can still launch.
     */
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() {
            // The main dispatcher makes adapter.setItems and sheet.show in showDisruptions run on
            // the UI thread.
            return Dispatchers.Main + job
        }

    /**
     * Alerts are resolved one after another, each waiting for its repository lookups, so output
     * order matches input order. A missing title becomes an empty string, and a missing color
     * falls back to a fixed hex string, so cause always has a value.
     */
    private suspend fun buildItems(disruptions: List<DisruptionAlert>): List<Disruption> =
        disruptions
            .map {
                val info = resolveLabels(it)
                Disruption(
                    title = it.title ?: "",
                    message = it.message,
                    causeCode = it.cause,
                    cause = info.color ?: "00C4BE",
                    action = info.name,
                    level = IconResolver.disruptionIconRes(it.cause, it.code),
                    dismissible = info.color != null && info.name != null,
                )
            }

    /**
     * Resolves the color and label of a disruption from its agency and, when present,
     * its route and stop.
     */
    suspend fun resolveLabels(disruption: DisruptionAlert): TargetInfo {
        // Without an agency id nothing can be looked up, so both color and label are null. Any
        // agency result that is not a Success holding an AgencyWrapper gives the same result.
        val gtfsAgencyId = disruption.gtfsAgencyId ?: return TargetInfo(null, null)
        val agencyResult = dataService.getAgencyFromGtfs(gtfsAgencyId)
        val agency = (agencyResult as? Success<*>)?.value as? AgencyWrapper ?: return TargetInfo(null, null)

        val gtfsStopId = disruption.gtfsStopId
        val gtfsRouteId = disruption.gtfsRouteId

        // The ids present pick the path. With both route and stop ids it goes to resolveHeadsign,
        // and with a route only it goes to loadLabels. With neither it uses the agency's brand
        // color and name, and a stop without a route gives no color or label.
        return when {
            gtfsRouteId != null && gtfsStopId != null -> resolveHeadsign(disruption, agency)
            gtfsRouteId != null -> loadLabels(disruption, agency)
            gtfsStopId == null -> TargetInfo(agency.brandColor, agency.name)
            else -> TargetInfo(null, null)
        }
    }

    suspend fun resolveHeadsign(disruption: DisruptionAlert, agency: AgencyWrapper): TargetInfo {
        val gtfsStopId = disruption.gtfsStopId
        val gtfsRouteId = disruption.gtfsRouteId
        // This is checked again here because the method is public and can be called without going
        // through resolveLabels.
        if (gtfsStopId == null || gtfsRouteId == null) {
            return TargetInfo(null, null)
        }
        val stopResult = dataService.getStopFromGtfs(agency.recordId, gtfsStopId)
        // The whole stop result is kept, and its value becomes the label below for routes that are
        // not trains.
        val stopValue = (stopResult as? Success<*>) ?: return TargetInfo(null, null)
        val routeResult = dataService.getRouteFromGtfs(agency.recordId, gtfsRouteId)
        val routeValue = (routeResult as? Success<*>)?.value as? RouteWrapper ?: return TargetInfo(null, null)
        // Trains are labelled by their route short name, other modes by the stop's headsign
        val serviceId = if (routeValue.routeType == TransportType.TRAIN.id) routeValue.shortName else stopValue.value as String?
        return TargetInfo(routeValue.routeColor, serviceId)
    }

    suspend fun loadLabels(disruption: DisruptionAlert, agency: AgencyWrapper): TargetInfo {
        val gtfsRouteId = disruption.gtfsRouteId ?: return TargetInfo(null, null)
        val routeResult = dataService.getRouteFromGtfs(agency.recordId, gtfsRouteId)
        val routeValue = (routeResult as? Success<*>)?.value as? RouteWrapper ?: return TargetInfo(null, null)
        // The label joins the short name and the long name with a space, so short name 51 and name
        // Côte-Vertu give "51 Côte-Vertu".
        return TargetInfo(routeValue.routeColor, "${routeValue.shortName} ${routeValue.name}")
    }

    fun showDisruptions(context: Context, disruptions: List<DisruptionAlert>) {
        val sheet = BottomSheetDialog(context)
        // The view is inflated with no parent and is attached only through setContentView below.
        val view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_dialog_warning, null)
        val warnings = view.findViewById<RecyclerView>(R.id.perturbation_recycler_view)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val adapter = DisruptionAdapter()
        warnings.layoutManager = layoutManager
        warnings.adapter = adapter
        warnings.addItemDecoration(DividerDecoration(context))
        sheet.setContentView(view)
        // The sheet opens only after every alert has been resolved and set on the adapter, so it
        // never appears while lookups are still running.
        launch {
            adapter.setItems(buildItems(disruptions))
            sheet.show()
        }
    }
}
