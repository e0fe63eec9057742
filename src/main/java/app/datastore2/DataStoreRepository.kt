/*
 * Exposes the stored settings message as a flow and replaces it whole on save, with the save's
 * outcome reported as a Result2.
 */
package app.datastore2

import androidx.datastore.core.DataStore
import app.config.ActiveMessageEntryProvider
import com.google.protobuf.GeneratedMessageLite
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import app.result.Failure
import app.result.Result2
import app.result.Success
import javax.inject.Inject

/**
 * Repository wrapper that exposes the locally persisted user settings.
 */
class DataStoreRepository @Inject constructor(
    private val dataStore: DataStore<GeneratedMessageLite<*, *>>
) : ActiveMessageEntryProvider {

    /**
     * The empty catch makes an upstream read error end the flow quietly instead of failing the
     * collector.
     */
    override fun observeSettings(): Flow<GeneratedMessageLite<*, *>> = dataStore.data.catch { }

    override suspend fun saveSettings(settings: GeneratedMessageLite<*, *>): Result2<Unit> = try {
        // The current value is ignored, so each save overwrites all stored settings.
        dataStore.updateData { settings }.let { Success(Unit) }
    } catch (exception: CancellationException) {
        // Cancellation is rethrown so that it stops the caller's coroutine instead of being turned
        // into a Failure.
        throw exception
    } catch (exception: Exception) {
        Failure(exception)
    }
}
