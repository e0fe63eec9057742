package dralarix

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import quebec.artm.chrono.R

/** The bike-station detail's action to the bike-share sign-in (nav_graph_main). */
object DralaRixDetailActions {
    fun actionFragmentDralaRixDetailToFragmentBixiAuth(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_drala_rix_detail_to_fragment_bixi_auth)
}
