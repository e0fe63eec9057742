package app.wallet;

/**
 * What Google Pay handed back for a payment: its PaymentData as JSON.
 */
public final class ApiError {
    public final String payload;

    public ApiError(String payload) {
        this.payload = payload;
    }
}
