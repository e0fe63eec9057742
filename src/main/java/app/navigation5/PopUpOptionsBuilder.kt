package app.navigation5

import androidx.navigation.NavOptions

/**
 * The pop-up part of the navigation options that MainNavigator stages field by field before it
 * navigates (the library's own builder keeps these setters internal).
 */
class PopUpOptionsBuilder {
    var popUpToId: Int = -1
    var popUpToRoute: String? = null
    var popUpToInclusive: Boolean = false
    var popUpToSaveState: Boolean = false

    fun build(): NavOptions {
        val builder = NavOptions.Builder()
        val route = popUpToRoute
        if (route != null) builder.setPopUpTo(route, popUpToInclusive, popUpToSaveState)
        else builder.setPopUpTo(popUpToId, popUpToInclusive, popUpToSaveState)
        return builder.build()
    }
}
