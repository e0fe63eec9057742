/*
 * Collects the network source's connection state flow and hands every value to StateCollector with
 * kind 1.
 */
package evsatix

import app.repository.FlexLockRepository

internal suspend fun TordeZaDetailViewModel.collectState() {
    (flexDataProvider.flexRepository as FlexLockRepository)
        .networkFlexDataSource
        .connectionState
        .collect(StateCollector(this, 1))
}
