package nearby

import android.os.Bundle
import androidx.navigation.NavDirections
import quebec.artm.chrono.R

/**
 * Nearby lines around another point, from the nearby-lines screen itself (it replaces the shown
 * one). The keys are those that LocationArgsFactory.fromBundle reads.
 */
data class ActionNearbyToNearbyRoute(
    val latitude: Float,
    val longitude: Float,
    val isStopLocation: Boolean
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_nearby_to_nearby_route

    override val arguments: Bundle
        get() = Bundle().apply {
            putFloat("latitude", latitude)
            putFloat("longitude", longitude)
            putBoolean("isStopLocation", isStopLocation)
        }
}
