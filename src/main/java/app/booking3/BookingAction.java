/*
 * Booking actions, each carrying the integer code 0, 1 or 2 that the request classes pass to their
 * base class.
 */
package app.booking3;

public enum BookingAction {
    DELETE(0),
    MODIFY(1),
    RELEASE(2);
    
    private final int value;

    BookingAction(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
