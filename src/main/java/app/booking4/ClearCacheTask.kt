/*
 * Calls deleteAll on the holder's dao, then returns Success(true); exceptions propagate.
 */
package app.booking4

import app.result.Result2 as Result
import app.result.Success

class ClearCacheTask(private val holder: DisruptionRepositoryApi) {

  suspend fun run(): Result<Boolean> {
    holder.dao.deleteAll()
    return Success(true)
  }
}
