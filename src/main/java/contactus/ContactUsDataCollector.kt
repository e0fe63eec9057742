package contactus

import app.galsatro.StateDispatcher
import app.repository.AppComponent

class ContactUsDataCollector(private val viewModel: ContactUsViewModel) {

    /**
     * Suspends while the config flow is collected, and the cast throws unless configRepository is
     * an AppComponent.
     */
    suspend fun collectData() {
        (viewModel.configRepository as AppComponent).fetchConfig().collect(StateDispatcher(viewModel, 16))
    }
}
