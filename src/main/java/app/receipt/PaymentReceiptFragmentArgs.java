/*
 * Immutable pair of two flags, isSuccess and isGooglePay, with equality, hashing and a text form
 * over both. fromBundle hands an Android Bundle to PaymentReceiptFragmentArgsFactory to build an
 * instance.
 */
package app.receipt;

public final class PaymentReceiptFragmentArgs {
    public final boolean isGooglePay;

    public final boolean isSuccess;

    /**
     * isSuccess is the first argument even though isGooglePay is declared first, so callers must
     * pass the flags in this order.
     */
    public PaymentReceiptFragmentArgs(boolean isSuccess, boolean isGooglePay) {
        this.isSuccess = isSuccess;
        this.isGooglePay = isGooglePay;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PaymentReceiptFragmentArgs)) {
            return false;
        }
        PaymentReceiptFragmentArgs other = (PaymentReceiptFragmentArgs) o;
        if (this.isSuccess != other.isSuccess) {
            return false;
        }
        return this.isGooglePay == other.isGooglePay;
    }

    @Override
    public final int hashCode() {
        // The four flag combinations hash to four distinct values: both false gives 0, only
        // isGooglePay gives 1, only isSuccess gives 1*31+0 = 31, and both true gives 32.
        return (this.isSuccess ? 1 : 0) * 31 + (this.isGooglePay ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "PaymentReceiptFragmentArgs(isSuccess=" + isSuccess + ", isGooglePay=" + isGooglePay + ")";
    }

    public static PaymentReceiptFragmentArgs fromBundle(android.os.Bundle bundle) {
        return PaymentReceiptFragmentArgsFactory.fromBundle(bundle);
    }
}
