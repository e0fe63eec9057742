package app.booking

import app.config.ConfigKey

class BixiStateCollector(
    private val owner: FavoriteLineupAdapter,
) {

    /**
     * Suspends for as long as the BIXI_SERVICE_ENABLED flow is collected, passing each value to the
     * adapter (kind 17 of the flow collector the shrinker merged, app/galsatro/StateDispatcher.kt).
     */
    suspend fun collectState() {
        owner.configRepository.get(ConfigKey.BIXI_SERVICE_ENABLED)
            .collect { owner.bixiEnabled = it }
    }
}
