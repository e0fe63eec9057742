package app.alert

import app.glide.AbstractErrorHandler
import app.glide.ViewModelHolder
import chrono.artm.quebec.chronoapiclient.data.rest.response.AlertResponse
import quebec.artm.chrono.ui.error.ErrorData
import retrofit2.Call
import retrofit2.Response

/**
 * The answer to the alert form's load of a favourite's departure alert (kind 0 of the callback the
 * shrinker merged, ResponseCallback.kt, whose kind 1 is the main screen's support agencies): the
 * alerts go to [target]'s alertsData, a refusal or a failure to its messages.
 */
class AlertListCallback<T>(private val target: AlertViewModel, owner: ViewModelHolder) : AbstractErrorHandler<T>(owner) {

    /** A null response is ignored. */
    override fun onResponse(call: Call<T>, response: Response<T>?) {
        if (response == null) return
        if (response.isSuccessful) {
            // A valid response with no body changes nothing, so inProgress keeps its value.
            val alert = response.body() as AlertResponse? ?: return
            // Both flags are updated before alertsData receives the new alert list.
            target.noAlerts.set(alert.response.isEmpty())
            target.inProgress.set(false)
            target.alertsData.setValue(alert)
        } else {
            target.inProgress.set(false)
            target.messages.setValue(ErrorData.ALERT_GENERIC_ERROR)
        }
    }

    /** noAlerts keeps its value; only the progress flag and the error message change. */
    override fun onFailure(call: Call<T>?, e: Throwable) {
        target.inProgress.set(false)
        target.messages.setValue(ErrorData.ALERT_GENERIC_ERROR)
    }
}
