/*
 * Holds the selected stop's display data in live data, which stays empty until a fragment assigns
 * it.
 */
package stopinfo

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject

class StopInfoViewModel @Inject constructor(application: Application) : AndroidViewModel(application) {
    val stopInfoLiveData = MutableLiveData<StopInfoDataModel>()
}
