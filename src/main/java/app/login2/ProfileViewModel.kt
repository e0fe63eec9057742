/*
 * Exposes the profile name and a loading flag. On creation it launches a coroutine that sets
 * loading from the session's isChronoAccount result.
 */
package app.login2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.dashboard.SessionManager
import base.BaseViewModel
import kotlinx.coroutines.launch

class ProfileViewModel(
    application: Application,
    chronoProfileDataProvider: SessionManager
) : BaseViewModel(application) {

    val profileName = MutableLiveData("")
    val loading = MutableLiveData(false)

    init {
        this.launch(block = {
            loading.setValue(chronoProfileDataProvider.isChronoAccount())
        })
    }
}
