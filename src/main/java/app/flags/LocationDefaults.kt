package app.flags

import android.app.Application
import app.datastore2.ConfigProvider

/**
 * The app's settings for reaching its backend. The base URL is the system property
 * [BASE_URL_SETTING] when it is set (the start command and the tests point it at the stand-in
 * server on this machine), else the backend's own address.
 */
class LocationDefaults(val application: Application) : ConfigProvider {
    val baseUrl: String
        get() = System.getProperty(BASE_URL_SETTING, "https://mobile-api.example")

    override val baseAddress: String
        get() = baseUrl

    // The code names no address of its own for the car-share token API; it is reached through
    // the backend's.
    override val meltarioPasswordBaseAddress: String
        get() = baseUrl

    override val appId: String
        get() = application.packageName

    override val environment: String
        get() = application.packageManager.getPackageInfo(application.packageName, 0).versionName.orEmpty()

    override val token: String
        get() = "android"

    companion object {
        const val BASE_URL_SETTING = "chrono.baseUrl"

        /** Where the map looks when no location is known: the centre of the region served. */
        val defaultLocation = chrono.artm.quebec.chronoutils.common.location.Location(45.5017, -73.5673)

        /** The same point, under the name the car-share screens read it by. */
        val DEFAULT_LOCATION get() = defaultLocation
    }
}
