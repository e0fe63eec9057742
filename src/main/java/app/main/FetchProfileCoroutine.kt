/*
 * Loads the current profile, then sets loadingState to whether the session is a Chrono account.
 */
package app.main

class FetchProfileCoroutine(private val viewModel: HomeViewModel) {

    suspend fun run() {
        viewModel.profileDataProvider.getCurrentProfile()
        viewModel.loadingState.value = viewModel.profileDataProvider.isChronoAccount()
    }
}
