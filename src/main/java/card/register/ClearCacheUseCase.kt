package card.register

import app.injection2.ScreenDependencies
import javax.inject.Inject

/**
 * Forgets the card last read, kept in memory by the card's repository (its contents, its fare
 * offer and the card shown), before another card is read.
 */
class ClearCacheUseCase @Inject constructor(
    private val inMemoryNfcDataSource: ScreenDependencies,
) {
    suspend fun execute() {
        inMemoryNfcDataSource.repository = null
        inMemoryNfcDataSource.presenter = null
        inMemoryNfcDataSource.navigator = null
    }
}
