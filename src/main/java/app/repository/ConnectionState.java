/*
 * Enumerates five connection phases: not started, two in-progress states, and two finished states.
 */
package app.repository;

public enum ConnectionState {
    CONNECTION_NOT_STARTED,
    IS_CONNECTING,
    IS_DISCONNECTING,
    CONNECTION_FINISH,
    DISCONNECTION_FINISH
}
