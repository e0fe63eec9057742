package lorsatia

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.booking4.editBookingSubmit
import app.dashboard.LocationFlexProvider
import app.meltario.UserProfile
import app.repository.FlexLockRepository
import app.repository.UserSessionRepository
import app.result.Result2
import app.result.Success
import app.ui.events.Event
import base.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class LorsaTiaViewModel(application: Application,
                                private val flexDataProvider: LocationFlexProvider) : BaseViewModel(application) {

    @JvmField val errorEvent = MutableLiveData<Event>()
    @JvmField val isActivating = MutableLiveData(false)
    @JvmField val notificationData = MutableLiveData(LorsaTiaDataModel())
    /**
     * Keeps the first config value, then the last saved choice, so loadFlexState can tell whether the user changed the
     * always choice.
     */
    private var lastAlwaysActivated : Boolean? = null

    init {
        launch {
            flexDataProvider.observeConfig().collect { config ->
                if (lastAlwaysActivated == null) {
                    lastAlwaysActivated = config.isAlwaysNotified
                }
                // Each config value gets a fresh LiveData; copy keeps actionText and isActivated.
                notificationData.value = notificationData.value?.copy(isAlwaysActivated = MutableLiveData(config.isAlwaysNotified))
            }
        }
    }

    // Runs the notification toggle and the "always activated" profile update concurrently.
    suspend fun loadFlexState(): Pair<Result2<*>, Result2<*>> {
        val notificationUpdate = async {
            // Requests the opposite of the current state; missing data counts as not activated.
            val flexNewSta = !(notificationData.value?.isActivated ?: false)
            editBookingSubmit((flexDataProvider.flexRepository as FlexLockRepository).networkFlexDataSource, flexNewSta)
        }
        val alwaysActivatedOnUserSession = async {
            // Only saves the profile when the "always activated" choice changed.
            val alwaysActivated = notificationData.value?.isAlwaysActivated?.value ?: false
            if (lastAlwaysActivated != alwaysActivated) {
                (flexDataProvider.chronoProfileRepository as UserSessionRepository).saveCredential(UserProfile(areLorsaTiaAllowed = alwaysActivated))
                        .also { if (it is Success) lastAlwaysActivated = alwaysActivated }
            } else {
                // An unchanged choice skips the profile save and reports success.
                Success(Unit)
            }
        }
        // Both results are awaited so the caller can report each failure separately.
        val notifResult = notificationUpdate.await()
        val alwaysResult =  alwaysActivatedOnUserSession.await()
        return Pair(notifResult, alwaysResult)
    }
}

/** observeConfig's value: the profile's choice to be told of flex cars always (false when unknown). */
private val Any?.isAlwaysNotified: Boolean get() = this == true
