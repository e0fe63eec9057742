/*
 * Calls isChronoAccount and discards its value, then redraws the navigation menu with
 * notifyDataSetChanged.
 */
package app.main

import quebec.artm.chrono.ui.main.MainActivity

class RefreshProfileCoroutine(private val activity: MainActivity) {

    suspend fun run() {
        activity.profileDataProvider.isChronoAccount()
        activity.navAdapterMenu.notifyDataSetChanged()
    }
}
