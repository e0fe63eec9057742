/*
 * Stand-in for the card-reader SDK's exception (proprietary, not served): a failed exchange with
 * the card server, carrying the reason as its message.
 */
package com.spirtech.ccmqbecspecialization.errorManagement;

public class NetworkException extends RuntimeException {
    public NetworkException(String message) {
        super(message);
    }
}
