package contactus

import kotlinx.coroutines.CoroutineScope

class ContactUsDataCollector(private val viewModel: ContactUsViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = collectData()

    /**
     * Suspends while the config flow is collected; each new set of contact details replaces the
     * view model's translations.
     */
    suspend fun collectData() {
        viewModel.configRepository.fetchConfig().collect { viewModel.translations = it }
    }
}
