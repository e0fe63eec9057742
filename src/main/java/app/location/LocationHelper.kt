package app.location

import android.Manifest
import android.app.Activity
import android.content.IntentSender.SendIntentException
import android.location.Location
import android.os.Looper
import app.db.ext.hasLocationPermission
import app.ui.messages.MessageHelper
import bg.k_2
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import listeners.SnackbarListener
import nf.e_2
import nf.m_2
import nf.n_2
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.main.MainActivity
import sf.g_2
import sf.h_2
import ye.s_2

/**
 * Checks the permission, then the location settings, then requests updates that are delivered to
 * mLocationCallback.
 */
class LocationHelper(
        val mActivity: Activity, private val mSnackbarListener: SnackbarListener, val mLocationListener: MainActivityRef
) {

    // Same client as LocationServices.getFusedLocationProviderClient(mActivity)
    private val fusedClient = e_2(mActivity, mActivity, e_2.i, xe.d_2.a, xe.i_2.b)

    // Same client as LocationServices.getSettingsClient(mActivity)
    private val mSettingsClient = m_2(mActivity, mActivity, e_2.i, xe.d_2.a, xe.i_2.b)
    var lastLocation: Location? = null

    private var requestingUpdates = true
    private val mLocationCallback =  LocationUpdateCallback(this)


    private val mLocationRequest = LocationRequest().also {
        // These checks compare against the old b, so they must run before b is set below: a c
        // still at b/6 becomes 1666 (10000/6 in integer division), and an i equal to b follows b
        // to 10000.
        if (it.c == it.b / 6L) it.c = 1666L
        if (it.i == it.b) it.i = 10000L
        it.b = 10000L
        it.c = 5000L
        jf.e_2.t0(100)
        it.a = 100
        it.f = 1
    }

    /**
     * Must stay below mLocationRequest, because property initializers run in declaration order.
     */
    private val mLocationSettingsRequest = g_2().let { builder ->
        val requests = builder.a
        requests.add(mLocationRequest)
        h_2(requests, false, false)
    }

    /**
     * Starts location updates when [startUpdates] is true, otherwise checks the location settings
     * first. Without the location permission, it shows the rationale or asks for the permission.
     */
    fun toggleLocationUpdates(startUpdates: Boolean) {

        if (hasLocationPermission(mActivity)) {
            if (startUpdates) {
                requestingUpdates = true
                // On a thread with no looper, no updates are requested and nothing is reported.
                val look = Looper.myLooper()
                if (look != null) {
                    fusedClient.e(
                        mLocationRequest,
                        mLocationCallback,
                        look
                    )
                }
            }
            else {
                // Same call as mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                val apiCall = s_2.a()
                apiCall.a = n_2(mLocationSettingsRequest, 0)
                apiCall.d = 2426
                val task = mSettingsClient.d(0, apiCall.a())
                // This callback calls Looper.myLooper()!!, which throws if the thread running it
                // has no looper.
                task.e(k_2.a) {
                    fusedClient.e(
                        mLocationRequest,
                        mLocationCallback, Looper.myLooper()!!
                    )
                }
                // Only resolvable failures show a dialog; any other failure is dropped and no
                // updates start.
                task.d(k_2.a) { e ->
                    if (e is ResolvableApiException) {
                        // Location settings are not satisfied, but this can be fixed
                        // by showing the user a dialog.
                        try {
                            // The dialog's result comes back to mActivity with request code
                            // CHECK_SETTINGS.
                            e.a(mActivity, CHECK_SETTINGS)


                        } catch (ignored: SendIntentException) {
                            // Ignore the error.
                        } catch (ignored: ClassCastException) {
                            // Ignore, should be an impossible error.
                        }

                    }
                }
            }
        } else if (v3.i_2.d(
                mActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            // Mode 0 makes the snackbar action request the permission rather than open the
            // settings screen.
            val listener = PermissionClickListener(this, 0)
            (mSnackbarListener as MainActivity).binding.coordinatorLayout?.let { layout -> MessageHelper.instance.showSnackbar(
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
            v3.i_2.c(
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
