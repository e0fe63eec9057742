/*
 * Turns an agency message into a display model and pushes it to the screen through LiveData. Each
 * load method starts a coroutine that passes this view model to a lookup function. That function
 * reads the repository and the communication provider, and on a match calls publishMessage, which
 * fills the LiveData fields and logs an analytics event.
 */
package agency.messages

import android.app.Application

import androidx.lifecycle.MutableLiveData

import chrono.artm.quebec.chronoapiclient.data.domain.AgencyMessage

import javax.inject.Inject

import analytics2.AnalyticsTracker

import app.analytics.AnalyticParameter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticParameterKey

import app.data2.TransitRepository

import app.dashboard.CommunicationViewModel

import base.BaseViewModel

import kotlinx.coroutines.launch

class AgencyMessageViewModel @Inject constructor(
    application: Application,
    internal val communicationDataProvider: CommunicationViewModel,
    internal val dataService: TransitRepository,
    internal val analytics: AnalyticsTracker
) : BaseViewModel(application) {

    /**
     * Holds at most one message, because publishMessage replaces it with a single-element list.
     */
    @JvmField val messageLiveData = MutableLiveData<List<MessageDataModel>>()
    val shownLiveData = MutableLiveData<Boolean>(false)
    @JvmField val selectedMessage: MutableLiveData<MessageDataModel> = MutableLiveData()

    /**
     * setValue is LiveData's main-thread setter, so this must run on the main thread. Colours gain
     * a leading '#', so a backgroundColor of FF0000 becomes #FF0000. hasUrl is false when url is
     * empty.
     */
    internal fun publishMessage(message: AgencyMessage) {
        val agencyMessage = MessageDataModel(
                message = message.message,
                color = "#${message.backgroundColor}",
                textColor = "#${message.textColor}",
                url = message.url,
                hasUrl = message.url.isNotEmpty())
        messageLiveData.setValue(listOf(agencyMessage))
        shownLiveData.setValue(true)
        analytics.logEvent(AnalyticsEvent.MESSAGE_SHOWN, AnalyticParameter(AnalyticParameterKey.MESSAGE_ID, message.id))
    }

    /** Shows the first service message of the line [routeId] (GTFS id) of the agency [agencyId]. */
    fun loadRouteMessages(routeId: String, agencyId: Long) {
        launch { matchMessage(this@AgencyMessageViewModel, routeId, agencyId) }
    }

    /** Shows the first service message of the stop [stopId] (GTFS id) of the agency [agencyId]. */
    fun loadStopMessages(stopId: String, agencyId: Long) {
        launch { lookupMessage(this@AgencyMessageViewModel, stopId, agencyId) }
    }
}
