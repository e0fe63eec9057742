/*
 * Kinds of network failure that ErrorJsonBuilder maps to error codes.
 */
package app.errors;

public enum NetworkErrorType {
    TIMEOUT,
    SERVER_ERROR,
    NETWORK_ERROR,
    CONNECTION_UNAVAILABLE
}
