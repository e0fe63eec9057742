/*
 * Handles a call's outcome for one of two callers, picked by the constructor used: an
 * AlertViewModel gets its alert list or an error message, and a MainActivity gets its
 * per-capability agency code lists. The kind set at construction chooses the branch in both
 * onResponse and onFailure, where target is cast back to that caller's type. A null response is
 * ignored in both branches.
 */
package app.alert

import app.review.prompt.SupportAgencies
import chrono.artm.quebec.chronoapiclient.data.rest.response.AlertResponse
import chrono.artm.quebec.chronoapiclient.data.rest.response.SupportAgencyArrayResponse
import kotlinx.coroutines.CoroutineScope
import app.glide.AbstractErrorHandler
import app.glide.ViewModelHolder
import retrofit2.Call
import retrofit2.Response
import quebec.artm.chrono.ui.error.ErrorData
import quebec.artm.chrono.ui.main.MainActivity

// kind 0 handles the alert list for AlertViewModel, kind 1 the support agencies for MainActivity.
class ResponseCallback<T> : AbstractErrorHandler<T> {
    /**
     * 0 for the view model constructor and 1 for the activity one; any other value takes the
     * activity branch.
     */
    private val kind: Int
    private val target: CoroutineScope

    constructor(target: AlertViewModel, owner: ViewModelHolder) : super(owner) {
        kind = 0
        this.target = target
    }

    constructor(target: MainActivity) : super() {
        kind = 1
        this.target = target
    }

    override fun onResponse(call: Call<T>, response: Response<T>?) {
        when (kind) {
            0 -> {
                if (response != null) {
                    val viewModel = target as AlertViewModel
                    if (response.isSuccessful) {
                        // A successful response with a null body leaves inProgress and the data
                        // untouched.
                        val alert = response.body() as AlertResponse?
                        if (alert != null) {
                            // The flag is set before alertsData, so observers woken by the new
                            // value already see it.
                            viewModel.noAlerts.set(alert.response.isEmpty())
                            viewModel.inProgress.set(false)
                            viewModel.alertsData.setValue(alert)
                        }
                    } else {
                        // An unsuccessful status and a failed call end the same way.
                        viewModel.inProgress.set(false)
                        viewModel.messages.setValue(ErrorData.ALERT_GENERIC_ERROR)
                    }
                }
            }
            else -> {
                if (response != null) {
                    val activity = target as MainActivity
                    if (response.isSuccessful) {
                        val agencies = response.body() as SupportAgencyArrayResponse?
                        if (agencies != null) {
                            val list = agencies.agencyResponse
                            if (list != null) {
                                val supportAgencies: SupportAgencies = activity.mSupportAgencies
                                // Each list is cleared before refilling, so codes from an earlier
                                // load are dropped; an agency with several flags lands in several
                                // lists, and loaded turns true only once all three are filled.
                                supportAgencies.supportAlertAgencies.clear()
                                supportAgencies.supportAlertAgencies.addAll(list.filter { it.supportAlerts }.map { it.code })
                                supportAgencies.positioningAgencies.clear()
                                supportAgencies.positioningAgencies.addAll(list.filter { it.supportPositionning }.map { it.code })
                                supportAgencies.scheduleUpdateAgencies.clear()
                                supportAgencies.scheduleUpdateAgencies.addAll(list.filter { it.supportScheduleUpdate }.map { it.code })
                                supportAgencies.loaded = true
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onFailure(call: Call<T>?, e: Throwable) {
        when (kind) {
            // Only the alert branch reacts to a failure; for the activity, loaded keeps its
            // previous value.
            0 -> {
                val viewModel: AlertViewModel = target as AlertViewModel
                viewModel.inProgress.set(false)
                viewModel.messages.setValue(ErrorData.ALERT_GENERIC_ERROR)
            }
            else -> return
        }
    }
}
