/*
 * Loads the full schedule of the selected stop and spreads the result across the view model's live
 * state. It first checks four required inputs and, if any is null, logs their values and reports
 * DATABASE_CALL_ERROR without querying. A successful ScheduleBundle fills, in order, the selected
 * stop, the stop info, the selected route, the agency selection and map mode, the direction name,
 * realtime and the schedule items. It may then start a directions reload and an analytics event
 * that reads back the values set just before. A failure is logged with the current filters.
 */
package stopschedule

import android.content.Context
import app.analytics.AnalyticParameter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticParameterKey
import app.card.ui.AppUtils
import colors.ColorResolver
import app.result.Failure
import app.result.Success
import app.compose.ComposeUtils
import app.data2.getStopSchedule
import app.schedule2.setValue
import app.schedule2.value
import app.logging.ChronoLogEvent
import app.routes.ScheduleBundle
import app.schedule2.AgencySelection
import app.schedule2.StopInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import quebec.artm.chrono.R
import quebec.artm.chrono.data.DirectionType
import quebec.artm.chrono.data.TransportType
import quebec.artm.chrono.ui.error.ErrorData

// Loads the schedule of the selected stop and fills the screen state from it.
class LoadStopScheduleLambda(
    private val viewModel: StopScheduleViewModel,
    private val trackAnalytics: Boolean
) {

    suspend operator fun CoroutineScope.invoke() {
        with(viewModel) {
            // Only these four values are checked before the query; the call below also
            // dereferences routeLive, stopLive and tripFilterLive with !!, so they must be set as
            // well.
            if (
                selectedDateLive.value == null ||
                selectedDirection.value == null ||
                selectedFilterLive.value == null ||
                tripLive.value == null
            ) chronoLogger.log(
                ChronoLogEvent.GET_SCHEDULE_DATA_NULL_POINTER_EXCEPTION,
                "A param in mDataService.getStopSchedule is null routeId = ${selectedDateLive.value}" +
                        ", direction = ${selectedDirection.value}" +
                        ", stopId = ${selectedFilterLive.value}" +
                        ", occurrence = ${tripLive.value}}"
            ).also { messages.setValue(ErrorData.DATABASE_CALL_ERROR) }
            else dataService.getStopSchedule(
                calendar = mScheduleDate,
                date = selectedDateLive.value!!,
                routeId = routeLive.value!!,
                stopId = stopLive.value!!,
                direction = selectedDirection.value!!.value.toLong(),
                selectedStopId = selectedFilterLive.value!!,
                scheduleCount = (tripFilterLive.value!! as Number).toLong(),
                trip = (tripLive.value!! as Number).toInt()
            ).let { result ->
                if (result is Success) {
                    val res = result.data as ScheduleBundle
                    val routeInfo = res.routeInfo
                    val tripInfo = res.tripInfo
                    // Both route and trip info are needed to build the stop and route state, so a
                    // bundle missing either only raises the generic schedules alert and leaves the
                    // rest of the state as it was.
                    if (routeInfo == null || tripInfo == null) {
                        viewModel.alertsLive.postValue(R.string.error_schedules)
                    } else {
                        val selectedStopLive = viewModel.selectedStop
                        // Frequency-based service is judged from the first schedule only; an empty
                        // list counts as not frequency-based.
                        val hasFrequency = res.schedules
                            .run { isNotEmpty() && first().hasFrequency }
                        // The stop data is built from the trip info and the current direction,
                        // then completed with the route's ids and the direction value as a string,
                        // which FavoriteAddLambda later reads as the head sign.
                        val stopData = viewModel.selectedDirection.value!!
                            .run { ComposeUtils.buildStopData(tripInfo, this) }.apply {
                                this.hasFrequency = hasFrequency
                                agencyId = routeInfo.agency?.recordId
                                routeId = routeInfo.id
                                tripDirection = viewModel.selectedDirection.value?.value.toString()
                            }
                        selectedStopLive.setValue(stopData)
                        // Stop info is published only when the bundle carries calendar info, whose
                        // address and space counts it copies.
                        res.calendarInfo?.run {
                            StopInfo(
                                name = tripInfo.name,
                                shortName = routeInfo.shortName,
                                color = with(getApplication<android.app.Application>()) {
                                    // The route color, or the fallback string when it has none, is
                                    // resolved to an int whose alpha byte is masked off and
                                    // printed as six upper-case hex digits; for example 0xFF1A2B3C
                                    // becomes 0x1A2B3C and then "#1A2B3C".
                                    ColorResolver.resolveColor(this, routeInfo.routeColor ?: "00C4BE")
                                        .and(0xffffff).run {
                                            "#%06X".format(this)
                                        }
                                },
                                address = address,
                                parkingSpaceNum = parkingSpaces,
                                bikeSpaceNum = bikeSpaces,
                                commuterSpaceNum = commuterSpaces,
                                chargingStationNum = chargingStations,
                                transportType = TransportType.fromRouteType(routeInfo.routeType)
                            ).also(viewModel.loadingLive::postValue)
                        }
                        // The route must be set before the analytics block below, which reads its
                        // description, short name and id back from selectedRoute.
                        viewModel.selectedRoute.setValue(ComposeUtils.buildRouteInfo(routeInfo))
                        viewModel.selectedDirection.value?.run { value.toString() }
                        routeInfo.agency?.run {
                            AgencySelection(
                                dbId = recordId,
                                agencyCode = agencyId,
                                shortName = name,
                                brandColor = brandColor,
                                logoAssetName = agencyId
                            ).also(viewModel.stopSelectionLive::setValue)
                            // Map mode is on only when the route's agency id is listed in
                            // supportAgencies; with no agency, neither this nor the agency
                            // selection changes.
                            viewModel.mapModeLive.setValue(viewModel.supportAgencies.agencies.contains(agencyId))
                        }
                        // The outbound head sign, localized through the context held by
                        // contextRef, becomes the direction name that analytics reports.
                        viewModel.favoritesLive.setValue(
                            AppUtils.localizeCardinal(
                                viewModel.contextRef.get() as Context, routeInfo.headsignOutbound
                            )
                        )
                        viewModel.requestRealtime()
                        // scheduleItems holds the full list that LoadSchedulesLambda later appends
                        // to, and the same list is posted for display.
                        viewModel.scheduleItems = viewModel.createScheduleItems(mScheduleDate, res.schedules)
                        viewModel.scheduleItemsLive.postValue(viewModel.scheduleItems)
                        // When a refresh is pending, directions are reloaded for the current date
                        // and direction in a separate coroutine on the view model, so this call
                        // does not wait for it; the reload is skipped if either value is null.
                        if (viewModel.pendingRefresh) {
                            viewModel.selectedDirection.value?.value
                                ?.let { directionId ->
                                    viewModel.selectedDateLive.value?.let { date ->
                                        viewModel.launch {
                                            loadDirections(
                                                viewModel,
                                                date,
                                                directionId.toLong()
                                            )
                                        }
                                    }
                                }
                        }
                        // Every analytics value falls back to an empty string when missing, so the
                        // event is still logged with partial data.
                        if (trackAnalytics) with(viewModel) {
                            analyticsTracker.logEvent(
                                AnalyticsEvent.SCHEDULE_SHOWN,
                                AnalyticParameter(
                                    AnalyticParameterKey.AGENCY_CODE,
                                    selectedRoute.get().let { routeInfo ->
                                        routeInfo?.description ?: ""
                                    }
                                ),
                                AnalyticParameter(
                                    AnalyticParameterKey.ROUTE_SHORT_NAME,
                                    selectedRoute.get().let { routeInfo ->
                                        routeInfo?.shortName ?: ""
                                    }
                                ),
                                AnalyticParameter(
                                    AnalyticParameterKey.ROUTE_ID,
                                    selectedRoute.get().let { routeInfo ->
                                        routeInfo?.id?.toString() ?: ""
                                    }
                                ),
                                AnalyticParameter(
                                    AnalyticParameterKey.STOP_ID,
                                    selectedStop.value.let { stopData ->
                                        stopData?.id?.toString() ?: ""
                                    }
                                ),
                                AnalyticParameter(
                                    AnalyticParameterKey.STOP_CODE,
                                    selectedStop.value.let { stopData ->
                                        stopData?.code ?: ""
                                    }
                                ),
                                AnalyticParameter(
                                    AnalyticParameterKey.DIRECTION_ID,
                                    DirectionType.Companion.toDirectionValue(
                                        selectedStop.value?.run {
                                            // A stop without a direction passes an empty string to
                                            // toDirectionValue, whose result is converted to an
                                            // int for DIRECTION_ID.
                                            this.tripDirection ?: ""
                                        } ?: ""
                                    ).toInt()
                                ),
                                AnalyticParameter(
                                    AnalyticParameterKey.DIRECTION_NAME,
                                    favoritesLive.get().run { this ?: "" }
                                )
                            )
                        }
                    }
                } else if (result is Failure) {
                    // The failure is logged with the same filters that were sent to the query, and
                    // isLoadingMore reflects whether a non-empty list is already on screen.
                    viewModel.logError(
                        throwable = result.error,
                        occurrence = viewModel.tripFilterLive.value,
                        selectedDate = viewModel.selectedDateLive.value,
                        stopId = viewModel.selectedFilterLive.value,
                        null,
                        isLoadingMore = viewModel.scheduleItemsLive.value.run { this != null && isNotEmpty() }
                    )
                }
            }
        }
    }
}
