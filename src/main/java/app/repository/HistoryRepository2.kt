package app.repository

import javax.inject.Inject

/**
 * Holds the local history source and declares no members beyond the interface.
 */
class HistoryRepository2 @Inject constructor(
    private val localHistoryDataSource: app.booking4.HistoryRepository): HistoryRepository {
}
