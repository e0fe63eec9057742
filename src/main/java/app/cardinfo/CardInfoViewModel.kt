/*
 * Backs the card screen. load finds the card by id among those held by CommunicationViewModel,
 * publishes its display model and whether its first action can be followed, and logs an analytics
 * event. findRouteAgency resolves a schedule action's agency and route through TransitRepository.
 * The suspend lambdas in this package read card and post to navigationEvents, messageResId and
 * messages, so load must have set card before they run.
 */
package app.cardinfo

import android.app.Application
import analytics2.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticParameter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticParameterKey
import app.meltario.ExtraKey
import app.dashboard.CommunicationViewModel
import app.data2.TransitRepository
import base.BaseViewModel
import chrono.artm.quebec.chronoapiclient.data.domain.Action
import chrono.artm.quebec.chronoapiclient.data.domain.ActionType
import chrono.artm.quebec.chronoapiclient.data.domain.Card
import app.result.SingleEventLiveData as LiveEvent
import app.result.Success
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.mapping.toCardModel
import quebec.artm.chrono.ui.error.ErrorData

class CardInfoViewModel @Inject constructor(
    application: Application,
    val communicationDataProvider: CommunicationViewModel,
    private val dataService: TransitRepository,
    private val analytics: AnalyticsTracker
) :
    BaseViewModel(application) {

    /**
     * Set to null when no card has the requested id.
     */
    var card: Card? = null
    val cardModel = MutableLiveData<CardDataModel>(CardDataModel())
    val actionEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val navigationEvents: LiveEvent<NavigationAction> = LiveEvent()
    val messageResId: MutableLiveData<Int> = MutableLiveData()

    fun load(cardId: Long) {
        // The analytics event below is logged at once, without waiting for this coroutine, and is
        // logged even when no card matches.
        launch {
            card = communicationDataProvider.getCards().firstOrNull { it.id == cardId }
            card?.let {
                cardModel.setValue(it.toCardModel())
                // True only when the first action is URL or SCHEDULE; for example [SCHEDULE,
                // other] gives true, while [other] or an empty list gives false, because
                // isNullOrEmpty is checked before first().
                actionEnabled.setValue(!it.actions.isNullOrEmpty() && (it.actions.first().type == ActionType.URL || it.actions.first().type == ActionType.SCHEDULE))
            }
        }

        analytics.logEvent(AnalyticsEvent.CARD_SHOWN, AnalyticParameter(AnalyticParameterKey.CARD_ID, cardId))
    }

    suspend fun findRouteAgency(action: Action): RouteAgencyResult? {
        val agencyName = action.data[ExtraKey.AGENCY_NAME.label]
        val routeGtfs = action.data[ExtraKey.ROUTE_ID.label]

        // The action data must hold both the agency name and the route id; if either is missing, a
        // database error is posted and null is returned.
        if (agencyName == null || routeGtfs == null) {
            messages.setValue(ErrorData.DATABASE_CALL_ERROR)
            return null
        }

        val agencyResult = dataService.getAgencyFromGtfs(agencyName)
        // Any result other than a Success with a non-null value stops here with the same error.
        if (agencyResult !is Success<*> || agencyResult.value == null) {
            messages.setValue(ErrorData.DATABASE_CALL_ERROR)
            return null
        }
        val agency = agencyResult.value as app.model.AgencyWrapper

        // The route lookup needs the agency's recordId, so it runs only after the agency has
        // resolved.
        val routeResult = dataService.getRouteFromGtfs(agency.recordId, routeGtfs)

        if (routeResult is Success<*> && routeResult.value != null) {
            (routeResult.value as app.model.RouteWrapper).let {
                return RouteAgencyResult(it.id, it.shortName, routeGtfs, agency.recordId)
            }
        }
        messages.setValue(ErrorData.DATABASE_CALL_ERROR)
        return null
    }
}
