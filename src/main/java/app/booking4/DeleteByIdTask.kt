/*
 * Deletes a record by id through the log DAO; exceptions are not caught here.
 */
package app.booking4

import app.result.Result2
import app.result.Success

class DeleteByIdTask(private val logRepository: LogRepository2, private val id: Long) {
    suspend fun execute(): Result2<Unit> {
        logRepository.logDao.deleteById(id)
        return Success(Unit)
    }
}
