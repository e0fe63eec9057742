/*
 * Handles a click on a permission snackbar button by either asking again for the fine location
 * permission or opening the system's app details settings page, as chosen by mode.
 */
package app.location

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat

// mode: 0 = request the location permission, otherwise open the app settings screen
class PermissionClickListener(val owner: LocationHelper, val mode: Int) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (mode) {
            // Uses the same request code as LocationHelper, so the result is reported the same way
            // as its direct request.
            0 -> ActivityCompat.requestPermissions(
                owner.mActivity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                LOCATION_PERMISSION_REQUEST_CODE)
            else -> {
                // Build intent that displays the App settings screen.
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts(
                    "package", "quebec.artm.chrono", null
                )
                intent.data = uri
                // The settings screen is launched as a new task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                owner.mActivity.startActivity(intent)
            }
        }
    }
}
