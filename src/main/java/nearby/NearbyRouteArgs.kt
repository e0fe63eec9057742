package nearby

import android.os.Bundle

/**
 * The arguments of the nearby-lines screen (NearbyRouteFragment) for a point, under the keys that
 * LocationArgsFactory.fromBundle reads; the screen takes the coordinates as floats.
 */
object NearbyRouteArgs {
    fun createFragmentArgs(latitude: Double, longitude: Double, isStopLocation: Boolean): Bundle =
        ActionNearbyToNearbyRoute(latitude.toFloat(), longitude.toFloat(), isStopLocation).arguments
}
