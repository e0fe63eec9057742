/*
 * Pairs a navigation destination id with its optional argument bundle.
 */
package app.navigation5

import android.os.Bundle
import quebec.artm.chrono.ui.NavigationId

data class NavigationInfo(
    val navigationId: NavigationId,
    val args: Bundle?
)
