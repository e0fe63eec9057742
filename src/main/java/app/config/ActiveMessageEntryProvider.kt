package app.config

import app.result.Result2
import com.google.protobuf.GeneratedMessageLite
import kotlinx.coroutines.flow.Flow

/** A settings message kept in a proto DataStore (DataStoreRepository). */
interface ActiveMessageEntryProvider {
    /** The stored message, again on each change. */
    fun observeSettings(): Flow<GeneratedMessageLite<*, *>>

    /** Replaces the stored message. */
    suspend fun saveSettings(settings: GeneratedMessageLite<*, *>): Result2<Unit>
}
