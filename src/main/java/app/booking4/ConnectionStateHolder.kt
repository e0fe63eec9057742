package app.booking4

import app.meltario.MeltarioCredential
import app.meltario.MeltarioSecurityCode
import app.repository.ConnectionState
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

class ConnectionStateHolder @Inject constructor() {

  /**
   * Both lateinit fields must be assigned before being read, or
   * UninitializedPropertyAccessException is thrown.
   */
  lateinit var connectionSource: MeltarioSecurityCode

  lateinit var connectionRequester: MeltarioCredential

  /**
   * Setting an equal state again notifies no collector.
   */
  val connectionState = MutableStateFlow(ConnectionState.CONNECTION_NOT_STARTED)

  suspend fun setConnectionState(newState: ConnectionState) = run {
    connectionState.emit(newState)
    Result.successL(Unit)
  }

}
