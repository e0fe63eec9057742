/*
 * Abstract base whose one abstract method names the action; the int constructor ignores its
 * argument.
 */
package app.booking3;

public abstract class BookingRequest {
    private BookingRequest() {
    }

    public BookingRequest(int i) {
        this();
    }

    public abstract String getActionName();
}
