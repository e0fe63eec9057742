/*
 * Collects the in-memory source's updates flow and hands every value to StateCollector with kind
 * 2.
 */
package evsatix

import app.repository.MeltarioRepository

internal suspend fun TordeZaDetailViewModel.collectBooking() {
    (meltarioDataProvider.meltarioAuthenticationRepository as MeltarioRepository)
        .inMemoryDataSource
        .updates
        .collect(StateCollector(this, 2))
}
