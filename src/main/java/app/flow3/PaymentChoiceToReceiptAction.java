/*
 * Carries two flags for the move from payment choice to payment receipt. Its action id is fixed,
 * and equality and hashing are by value over the two flags only.
 */
package app.flow3;

import android.os.Bundle;

import app.resources.ResourceIds;

import androidx.navigation.NavDirections;

public final class PaymentChoiceToReceiptAction implements NavDirections {
    public final boolean isSuccess;
    public final boolean isGooglePay;
    public final int actionId;

    public PaymentChoiceToReceiptAction(boolean isSuccess, boolean isGooglePay) {
        this.isSuccess = isSuccess;
        this.isGooglePay = isGooglePay;
        // The id comes from one constant and is the same for every instance, which is why equals
        // and hashCode leave it out.
        this.actionId = ResourceIds.action_paymentChoiceFragment_to_paymentReceiptFragment;
    }

    @Override
    public final int getActionId() {
        return actionId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PaymentChoiceToReceiptAction)) {
            return false;
        }
        PaymentChoiceToReceiptAction other = (PaymentChoiceToReceiptAction) o;
        if (isSuccess != other.isSuccess) {
            return false;
        }
        return isGooglePay == other.isGooglePay;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Anything that reads this Bundle must use these exact key strings to get the two flags
        // back.
        bundle.putBoolean("isSuccess", isSuccess);
        bundle.putBoolean("isGooglePay", isGooglePay);
        return bundle;
    }

    @Override
    public final int hashCode() {
        // The four flag pairs give 0, 1, 31 and 32. For example, isSuccess true and isGooglePay
        // false gives 1*31+0 = 31, so every distinct pair hashes differently.
        int result = isSuccess ? 1 : 0;
        result = result * 31 + (isGooglePay ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ActionPaymentChoiceFragmentToPaymentReceiptFragment(isSuccess=" + isSuccess + ", isGooglePay=" + isGooglePay + ")";
    }
}
