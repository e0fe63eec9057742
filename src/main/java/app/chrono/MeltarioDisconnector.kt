/*
 * Disconnects by moving the repository's in-memory connection state to IS_DISCONNECTING, running
 * refreshCommunautos, and then setting DISCONNECTION_FINISH and CONNECTION_NOT_STARTED. It returns
 * the refresh result.
 */
package app.chrono

import app.result.Result2 as Result
import app.repository.MeltarioRepository
import app.repository.MeltarioAuthenticationRepository as MeltarioRepositoryApi
import app.repository.ConnectionState
import javax.inject.Inject

class MeltarioDisconnector @Inject constructor(
        private val meltarioAuthenticationRepository: MeltarioRepositoryApi
) {

    /**
     * Throws ClassCastException unless the repository is a MeltarioRepository.
     */
    suspend fun disconnect(): Result<*> = (meltarioAuthenticationRepository as MeltarioRepository).run {
        inMemoryDataSource.updateConnectionState(ConnectionState.IS_DISCONNECTING)
        // If this throws, the later updates never run and the state stays IS_DISCONNECTING.
        val result = refreshCommunautos()
        inMemoryDataSource.updateConnectionState(ConnectionState.DISCONNECTION_FINISH)
        inMemoryDataSource.updateConnectionState(ConnectionState.CONNECTION_NOT_STARTED)
        result
    }

}
