package app.repository

/** What a lock or unlock of a flex car ended in. */
enum class LockActionResult {
    ACTION_IN_PROGRESS,
    UNLOCK_ACTION_SUCCESS,
    LOCK_ACTION_SUCCESS,
    NO_ACTION,
}
