package app.repository

import app.meltario.UserProfile
import kotlinx.coroutines.flow.MutableStateFlow

/** The user's profile as the backend holds it (UserSessionRepository). */
interface ChronoProfileRepository {
    /** The last profile read from the backend; null until one is. */
    val profileState: MutableStateFlow<UserProfile?>
}
