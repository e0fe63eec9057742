/*
 * Gets a single high-accuracy location fix from the fused location client, after checking that the
 * fine location permission is granted and, on one path, that the device location settings allow
 * the request. toggleLocationUpdates is the entry point. It can request updates directly, check
 * the settings first and then request, show a rationale snackbar whose button asks for the
 * permission, or ask for the permission at once. Results arrive in LocationUpdateCallback, which
 * writes back into lastLocation, the state the helper shares with its callback.
 */
package app.location

import android.Manifest
import android.app.Activity
import android.content.IntentSender.SendIntentException
import android.location.Location
import android.os.Looper
import app.db.ext.hasLocationPermission
import app.ui.messages.MessageHelper
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import app.location.MainActivityRef
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import androidx.core.app.ActivityCompat
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.main.MainActivity

/**
 * mSnackbarListener is cast to MainActivity when the rationale is shown, so at runtime it must be
 * that activity.
 */
class LocationHelper(
        val mActivity: Activity, private val mSnackbarListener: MainActivityRef, val mLocationListener: MainActivityRef
) {

    // Same client as LocationServices.getFusedLocationProviderClient(mActivity)
    val fusedClient = LocationServices.getFusedLocationProviderClient(mActivity)

    // Same client as LocationServices.getSettingsClient(mActivity)
    private val mSettingsClient = LocationServices.getSettingsClient(mActivity)
    /**
     * Null until LocationUpdateCallback delivers a result, and set back to null when a result has
     * an empty location list.
     */
    var lastLocation: Location? = null

    /**
     * Set to true only in the direct-start branch of toggleLocationUpdates; the settings-check
     * branch leaves it unchanged.
     */
    var requestingUpdates = true
    /**
     * Holds this helper, so each delivered result lands in lastLocation.
     */
    val mLocationCallback =  LocationUpdateCallback(this)


    /**
     * numUpdates is 1, so each request ends after its first fix and updates lastLocation at most
     * once. The 10000 ms interval and 5000 ms fastest interval only shape how that fix is
     * scheduled.
     */
    private val mLocationRequest = LocationRequest().also {
        it.setInterval(10000L)
        it.setFastestInterval(5000L)
        it.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        it.setNumUpdates(1)
    }

    /**
     * Built from the same request, so the settings check tests exactly what is later requested.
     */
    private val mLocationSettingsRequest = LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest).build()

    /**
     * Starts location updates when [startUpdates] is true, otherwise checks the location settings
     * first. Without the location permission, it shows the rationale or asks for the permission.
     */
    fun toggleLocationUpdates(startUpdates: Boolean) {

        if (hasLocationPermission(mActivity)) {
            if (startUpdates) {
                requestingUpdates = true
                // requestLocationUpdates needs a Looper to deliver callbacks; on a thread without
                // one, nothing is requested.
                val look = Looper.myLooper()
                if (look != null) {
                    fusedClient.requestLocationUpdates(
                        mLocationRequest,
                        mLocationCallback,
                        look
                    )
                }
            }
            else {
                // Same call as mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                val task = mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                // This listener runs on the main thread, so Looper.myLooper() returns the main
                // looper there and the non-null assertion holds.
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD) {
                    fusedClient.requestLocationUpdates(
                        mLocationRequest,
                        mLocationCallback, Looper.myLooper()!!
                    )
                }
                // Only resolvable failures lead to a dialog; any other failure ends with no
                // request and no message.
                task.addOnFailureListener(TaskExecutors.MAIN_THREAD) { e ->
                    if (e is ResolvableApiException) {
                        // Location settings are not satisfied, but this can be fixed
                        // by showing the user a dialog.
                        try {
                            // The dialog's outcome returns to mActivity under CHECK_SETTINGS, and
                            // nothing here requests updates afterwards.
                            e.startResolutionForResult(mActivity, CHECK_SETTINGS)


                        } catch (ignored: SendIntentException) {
                            // Ignore the error.
                        } catch (ignored: ClassCastException) {
                            // Ignore, should be an impossible error.
                        }

                    }
                }
            }
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                mActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            // Mode 0 makes the snackbar button request the permission again. If coordinatorLayout
            // is null, no snackbar is shown.
            val listener = PermissionClickListener(this, 0)
            (mSnackbarListener as MainActivity).binding.coordinatorLayout?.let { layout -> MessageHelper.showSnackbar(
                layout,
                R.string.permission_rationale,
                R.string.enable,
                0,
                false,
                null,
                null, listener
        ) }
        } else {
            // Request the permission
            ActivityCompat.requestPermissions(
                mActivity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                LOCATION_PERMISSION_REQUEST_CODE
            )
        }
    }
}

// Request code of the location permission request.
const val LOCATION_PERMISSION_REQUEST_CODE = 34

// Request code of the location settings dialog.
private const val CHECK_SETTINGS = 0x1
