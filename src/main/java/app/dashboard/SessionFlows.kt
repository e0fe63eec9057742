package app.dashboard

import app.result.Result2
import app.result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

// The signed-in account as the screens follow it: each profile the session loads (a login, another
// account) is emitted, and null while there is none.

val SessionManager.activeProfile: StateFlow<*>
    get() = chronoProfileRepository.profileState

fun SessionManager.asFlow(): Flow<*> = chronoProfileRepository.profileState

val SessionManager.accountFlow: Flow<Result2<*>>
    get() = chronoProfileRepository.profileState.map { Success(it) }
