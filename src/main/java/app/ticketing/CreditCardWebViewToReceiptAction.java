/*
 * Navigation directions from the credit-card web view to the payment receipt, carrying the
 * isSuccess and isGooglePay flags as bundle arguments. Equality and hashing use only the two
 * flags, since actionId is set from the same ResourceIds field for every instance.
 */
package app.ticketing;

import android.os.Bundle;

import app.resources.ResourceIds;

import androidx.navigation.NavDirections;

public final class CreditCardWebViewToReceiptAction implements NavDirections {
    public final boolean isSuccess;
    public final boolean isGooglePay;
    public final int actionId;

    public CreditCardWebViewToReceiptAction(boolean isSuccess, boolean isGooglePay) {
        this.isSuccess = isSuccess;
        this.isGooglePay = isGooglePay;
        actionId = ResourceIds.action_creditCardWebViewFragment_to_paymentReceiptFragment;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    /**
     * Bundle holding both flags of this action
     */
    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // A new Bundle is built on every call, keyed by the two field names.
        result.putBoolean("isSuccess", isSuccess);
        result.putBoolean("isGooglePay", isGooglePay);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // getClass is used rather than instanceof, though the class is final, so no subclass could
        // match anyway.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        final CreditCardWebViewToReceiptAction that = (CreditCardWebViewToReceiptAction) other;
        if (isSuccess != that.isSuccess) {
            return false;
        }
        return isGooglePay == that.isGooglePay;
    }

    @Override
    public int hashCode() {
        // Gives four distinct values: both false gives 0, only isGooglePay gives 1, only isSuccess
        // gives 31, and both true gives 32.
        int result = (isSuccess ? 1 : 0);
        result = 31 * result + (isGooglePay ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ActionCreditCardWebViewFragmentToPaymentReceiptFragment(isSuccess=" + isSuccess + ", isGooglePay=" + isGooglePay + ')';
    }
}
