/*
 * Stores station info and status lists on disk as JSON, one cache entry per id. The save methods
 * turn a list into JSON with Gson and write it through writeCache. The get methods read the raw
 * text with readCache and parse it back. Any exception or null result during reading becomes
 * Failure. Keys join a kind prefix with the id and are lowercased on both read and write, so ids
 * that differ only in case share one entry.
 */
package app.station

import com.google.gson.Gson
import app.io2.DiskCache
import javax.inject.Inject
import app.result.Failure
import app.result.Success

class StationDiskRepository @Inject constructor(
    private val diskCache: DiskCache
) : StationStore {
    /**
     * The prefixes keep info and status entries for the same id apart; for id "ABC" the info key
     * becomes station_info_key-abc after lowercasing.
     */
    private val infoKeyPrefix = "station_info_key-"
    private val statusKeyPrefix = "station_status_key-"

    override suspend fun fetchStatusesAsync(
        id: String,
        filters: List<*>
    ): Any {
        return Failure(NotImplementedError("Function has not been implemented"))
    }

    override fun saveStatuses(id: String, list: List<*>): Any {
        val gson = Gson()
        val key = statusKeyPrefix + id
        // The write outcome is wrapped in Success as it is, so a false from writeCache still comes
        // back as Success(false).
        val res = writeCache(key, gson.toJson(list))
        return Success(res)
    }

    override fun saveInfo(id: String, list: List<*>): Any {
        val gson = Gson()
        val key = infoKeyPrefix + id
        val res = writeCache(key, gson.toJson(list))
        return Success(res)
    }

    override suspend fun getInfo(id: String): Any {
        val retVal = try {
            val json = readCache(infoKeyPrefix + id)
            val type = StationInfoTypeToken().type
            val gson = Gson()
            gson.fromJson<List<*>>(json, type)
        } catch (e: Exception) {
            null
        }

        return if (retVal == null) Failure(Throwable("Error while retrieving stations info from disk"))
        else Success(retVal)
    }

    override suspend fun getStatuses(id: String): Any {
        val retvals = try {
            val json = readCache(statusKeyPrefix + id)
            val type = StationStatusTypeToken().type
            val gson = Gson()
            gson.fromJson<List<*>>(json, type)
        } catch (e: Exception) {
            null
        }
        return if (retvals == null) Failure(Throwable("Error while retrieving stations info from disk"))
        else Success(retvals)
    }

    private fun readCache(key: String): String {
        // An IllegalArgumentException from the cache lookup counts as a miss and leaves the result
        // empty.
        val snapshot = try { diskCache.get(key.lowercase()) } catch (e: IllegalArgumentException) { null }
        var string = ""
        if (snapshot != null && snapshot.value != null) {
            try {
                snapshot.get()?.let { input ->
                    input.readBytes()?.let {
                        string = String(it, Charsets.UTF_8)
                    }
                }
            } finally {
                // Closing in finally releases the stream even when reading throws.
                snapshot.get().close()
            }
        }
        // A missing or unreadable entry gives an empty string, not null.
        return string
    }

    private fun writeCache(key: String, value: String): Boolean {
        // Either exception while opening the editor counts as having no editor, so nothing is
        // written and false is returned.
        val editor = try {
            diskCache.edit(key.lowercase())
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: IllegalStateException) {
            null
        }

        var res = false
        if (editor != null && editor.value != null) {
            try {
                editor.get()?.let { out ->
                    out.write(value.toByteArray(Charsets.UTF_8))
                }
                // The commit result becomes the return value; it stays false when no editor was
                // obtained.
                res = editor.get().commit()
            } catch (e: Throwable) {
                // On any failure the edit is aborted and the error is rethrown, so the release
                // step below never runs.
                editor.get().abort()
                throw e
            }
            // Release the writer unless it is already done.
            val writer = editor.get()
            // Locking on the writer keeps the done check and the release together for other code
            // that synchronizes on the same object.
            synchronized(writer) {
                if (!writer.done) {
                    writer.release()
                }
            }
        }
        return res
    }
}
