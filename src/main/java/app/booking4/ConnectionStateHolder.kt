package app.booking4

import app.meltario.MeltarioCredential
import app.meltario.MeltarioSecurityCode
import app.repository.ConnectionState
import app.result.Success
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

class ConnectionStateHolder @Inject constructor() {

  /**
   * The sign-in's PKCE codes and the client credential, null until the first sign-in and the first
   * credential fetch set them.
   */
  var connectionSource: MeltarioSecurityCode? = null

  var meltarioCredential: MeltarioCredential? = null

  fun saveMeltarioCredential(credential: MeltarioCredential) {
    meltarioCredential = credential
  }

  /**
   * Setting an equal state again notifies no collector.
   */
  val connectionStates = MutableStateFlow(ConnectionState.CONNECTION_NOT_STARTED)

  suspend fun updateConnectionState(newState: ConnectionState) = run {
    connectionStates.emit(newState)
    Success(Unit)
  }

}
