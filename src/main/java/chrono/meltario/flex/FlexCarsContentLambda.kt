/*
 * Draws the origin address search of the nearby flex cars screen in Compose, reading the origin
 * from the fragment's flexCarsNearbyViewModel and passing changes to a FragmentLambda of kind 2.
 * Kind only decides whether that search is drawn bare or inside AppTheme.
 */
package chrono.meltario.flex

import androidx.compose.runtime.Composable

import account.delete.FragmentLambda
import app.theme.AppTheme
import app.card.ui.AppUtils

import quebec.artm.chrono.ui.meltario.flex.list.FlexCarsNearbyFragment

class FlexCarsContentLambda(
    private val fragment: FlexCarsNearbyFragment,
    private val kind: Int,
) {
    @Composable
    fun renderContent() {
        // Kind 0 draws the origin search. Any other kind wraps a kind-0 instance in
        // AppTheme.
        when (kind) {
            0 -> {
                val vm = fragment.flexCarsNearbyViewModel
                AppUtils.SearchOriginAddress(
                    origin = vm.origin,
                    changeOrigin = FragmentLambda(
                        fragment,
                        2
                    )
                )
            }
            else -> {
                AppTheme { FlexCarsContentLambda(fragment, 0).renderContent() }
            }
        }
    }
}
