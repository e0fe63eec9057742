/*
 * Carries no state; the public constructor ignores its int and delegates.
 */
package app.payment4;

public final class PaymentFlowUtils {
    private PaymentFlowUtils() {}

    public PaymentFlowUtils(int marker) {
        this();
    }
}
