/*
 * Sets the directory path of the main or traffic Realm store to dbName, chosen by RealmDbType, and
 * reports the outcome as a result.
 */
package app.dbsync

import app.result.Failure
import app.result.Success
import quebec.artm.chrono.db.RealmDbType

class ClearDbLambda(
    private val type: RealmDbType,
    private val extractor: DbFileExtractor,
    private val dbName: String
) {
    suspend operator fun invoke() = when (type) {
        RealmDbType.MAIN -> try {
            extractor.realmRepository.dataSource.mainStore.setDirectoryPath(dbName)
            Success(Unit)
        } catch (e: Exception) {
            Failure(e)
        }
        // No try here, so the result or any exception comes straight from setTrafficDirectoryPath.
        RealmDbType.TRAFFIC -> extractor.realmRepository.dataSource.setTrafficDirectoryPath(dbName)
    }
}
