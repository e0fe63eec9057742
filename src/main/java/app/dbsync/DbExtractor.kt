package app.dbsync

import android.content.Context
import app.result.Result2
import app.result.Success
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import quebec.artm.chrono.db.RealmDbType

/**
 * Puts a database archive in the app's files folder under [archiveName] and extracts it: the
 * archive downloaded under the result file's name when there is one, else the seed archive the
 * app ships in its assets under [archiveName].
 */
class DbExtractor @Inject constructor(
    private val context: Context,
    private val archiveManager: DbArchiveManager,
) {
    /**
     * Any failure is mapped by [DbArchiveManager.mapExtractionError] (a full disk becomes
     * LowStorageDbLoadingException); its archives are removed either way.
     */
    suspend fun copyDb(archiveName: String, resultFile: String, dbName: String, type: RealmDbType): Result2<*> =
        withContext(Dispatchers.IO) {
            val archive = File(archiveManager.appFileAbsolutePath, archiveName)
            val downloaded = File(archiveManager.externalFilePath, resultFile)
            try {
                if (downloaded.isFile) {
                    downloaded.copyTo(archive, overwrite = true)
                } else {
                    context.assets.open(archiveName).use { input -> archive.outputStream().use { input.copyTo(it) } }
                }
                archiveManager.extractZip(archive.path, dbName, type)
                Success(true)
            } catch (e: Exception) {
                archiveManager.mapExtractionError(e, archive.path)
            } finally {
                // Its own archives only: the crowding database's update downloads its archive beside them meanwhile.
                archive.delete()
                if (downloaded.isFile) downloaded.delete()
            }
        }
}
