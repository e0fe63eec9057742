/*
 * Four states of a lock or unlock request: idle, in progress, or one of two successes.
 */
package app.repository;

public enum LockActionState {
    NO_ACTION,
    ACTION_IN_PROGRESS,
    UNLOCK_ACTION_SUCCESS,
    LOCK_ACTION_SUCCESS
}
