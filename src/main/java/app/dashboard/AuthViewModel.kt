package app.dashboard

import androidx.lifecycle.MutableLiveData
import app.data.AuthSource
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import app.dashboard.AuthViewModel as BixiAuthProvider

/**
 * The bike-share link state. One for the app: the drawer's log-out (AuthStatusLambda), the login
 * button (ClickRouter's BixiLinkLambda) and the login screen (BixiAuthViewModel) share it.
 */
@Singleton
class AuthViewModel @Inject constructor(
    val bixiAuthRepository: AuthSource,
    profileDataProvider: SessionManager
) : CoroutineScope {
    var job: Job? = null
    val statusData = MutableLiveData<BixiAuthProvider.BixiAuthStatus>()
    val profileData = MutableLiveData<Any>()

    /** The link state under the names the link and drawer code use: status, request under way, job. */
    val mProfileData: MutableLiveData<BixiAuthProvider.BixiAuthStatus> get() = statusData
    val mStatusData = MutableLiveData<Boolean>()
    val authRepository: AuthSource get() = bixiAuthRepository
    var authJob: Job?
        get() = job
        set(value) {
            job = value
        }

    typealias BixiAuthStatus = quebec.artm.chrono.data.dataprovider.BixiAuthStatus

    /**
     * Each read builds a fresh SupervisorJob, so coroutines launched here share no parent and one
     * failing never cancels another.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()
}
