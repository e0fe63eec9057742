package app.chrono

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject

/** Opens the phone's dialer on a number; the user places the call. */
class CallPhoneUseCase @Inject constructor() {
    fun dialNumber(activity: FragmentActivity, phoneNumber: String) {
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }
}
