package bixiauth

import analytics2.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.dashboard.AuthViewModel
import app.result.SingleEventLiveData
import base.BaseViewModel
import quebec.artm.chrono.data.dataprovider.BixiAuthStatus

/**
 * The bike-share login screen (BixiAuthFragment). The link request itself runs in the link
 * provider [authRepository] (AuthViewModel, BixiLinkLambda); this view model keeps the fields'
 * errors and hands the screen each link outcome that arrives while it is open ([loginResult]).
 */
class BixiAuthViewModel(
    application: Application,
    val authRepository: AuthViewModel,
    @JvmField val analytics: AnalyticsTracker
) : BaseViewModel(application) {

    /** The message resource shown under each field, null when the field is fine. */
    val emailError = MutableLiveData<Int?>()
    val passwordError = MutableLiveData<Int?>()

    val loginResult = SingleEventLiveData<BixiAuthStatus>()

    /** Where a button leads: [loginAction] is the bike share's account creation. */
    @JvmField val navigationEvent = SingleEventLiveData<String>()
    @JvmField val loginAction: String = CREATE_ACCOUNT

    // The provider outlives this screen: an outcome it already held when the screen opened is not
    // this screen's.
    private var stale = authRepository.statusData.value != null
    private val statusObserver = Observer<BixiAuthStatus> { status ->
        if (stale) stale = false else loginResult.value = status
    }

    init {
        authRepository.statusData.observeForever(statusObserver)
    }

    override fun onCleared() {
        super.onCleared()
        authRepository.statusData.removeObserver(statusObserver)
    }

    companion object {
        const val CREATE_ACCOUNT = "BIXI_CREATE_ACCOUNT"
    }
}
