/*
 * Reads every saved history row from the DAO and maps each one, in the DAO's order, to a History
 * made of its id, full address and place id.
 */
package app.booking4

import app.meltario.History
import app.result.Result2 as Result
import app.result.Success

class LoadHistoryLambda(private val repository: HistoryRepository) {
    suspend operator fun invoke(): Result<List<History>> {
        val list = mutableListOf<History>()
        repository.historyDAO.loadHistory().forEach {
            list.add(
                History(
                    it.id,
                    it.fullAddress,
                    it.placeId
                )
            )
        }
        return Success(list.toList())
    }
}
