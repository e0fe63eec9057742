/*
 * Collects each stored traffic directory path value into a KeyedFlowCollector bound to the owner,
 * suspending while the flow stays active.
 */
package app.repo

import collectors.KeyedFlowCollector

internal class TrafficDirectoryCollector(private val owner: PredictiveTrafficCache) {
    suspend operator fun invoke() {
        owner.realmConfigurationRepository.settings.dataStore.observeKey("CURRENT_TRAFFIC_DIRECTORY_PATH_KEY")
            .collect(KeyedFlowCollector(owner, 4))
    }
}
