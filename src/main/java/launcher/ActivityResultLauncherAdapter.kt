package launcher

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * A fragment's launcher of another activity for its result, registered with the fragment: the
 * result comes back to the fragment's onActivityResult under [requestCode], as
 * startActivityForResult(intent, requestCode) delivered it.
 */
class ActivityResultLauncherAdapter(private val fragment: Fragment, private val requestCode: Int) {
    private val launcher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        @Suppress("DEPRECATION")
        fragment.onActivityResult(requestCode, result.resultCode, result.data)
    }

    fun launch(intent: Intent) = launcher.launch(intent)
}
