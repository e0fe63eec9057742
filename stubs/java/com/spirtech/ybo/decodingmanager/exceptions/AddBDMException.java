/*
 * Stand-in for the card-reader SDK's exception (proprietary, not served): raised when a card
 * content decoder description (a BDM) cannot be added; it carries the reason as its message.
 */
package com.spirtech.ybo.decodingmanager.exceptions;

public class AddBDMException extends Exception {
    public AddBDMException(String message) {
        super(message);
    }
}
