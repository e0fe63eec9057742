package app.booking

import app.config.ConfigKey
import app.galsatro.StateDispatcher
import app.repository.AppComponent

class BixiStateCollector(
    private val owner: FavoriteLineupAdapter,
) {

    /**
     * Suspends for as long as the BIXI_SERVICE_ENABLED flow is collected, passing each value to
     * StateDispatcher.
     */
    suspend fun collectState() {
        (owner.configRepository as AppComponent).configStore.observe(ConfigKey.BIXI_SERVICE_ENABLED)
            .collect(StateDispatcher(owner, 17))
    }
}
