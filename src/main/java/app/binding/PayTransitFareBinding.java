package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.a1_2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.stripe.android.view.CardMultilineWidget;

import app.ui.listeners.InverseTextListener;
import payment.PayTransitFareViewModel;
import app.resources.ResourceIds;
import u4.h0_2;
import app.util7.Encoder;
import w4.a_2;

/**
 * Binds the pay-transit-fare form: two text inputs, each with an error layout. Dirty bits: 1
 * owner-name error, 2 email error, 4 owner-name text, 8 email text, 32 the full rebind set by k().
 * Bit 16 is part of every mask as well.
 */
public final class PayTransitFareBinding extends CardMultilineBindingBase {

    /**
     * Binding slots: 0 is the root, 1 to 4 are the two layout/input pairs, and 5 and 6 are the
     * title and card widget from this id map, seven slots in all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final Encoder firstInputListener;

    public final InverseTextListener secondInputListener;

    public long dirtyFlags;

    static {
        sViewsWithIds.put(ResourceIds.pay_transit_fare_payment_title, 5);
        sViewsWithIds.put(ResourceIds.pay_transit_fare_cardInputWidget, 6);
    }

    public PayTransitFareBinding(View view) {
        Object[] bindings = h0_2.n(view, 7, null, sViewsWithIds);
        CardMultilineWidget cardMultilineWidget = (CardMultilineWidget) bindings[6];
        TextInputEditText textInputEditText = (TextInputEditText) bindings[2];
        TextInputLayout textInputLayout = (TextInputLayout) bindings[1];
        TextInputEditText textInputEditText2 = (TextInputEditText) bindings[4];
        TextInputLayout textInputLayout2 = (TextInputLayout) bindings[3];
        TextView textView = (TextView) bindings[5];
        super(null, view, cardMultilineWidget, textInputEditText, textInputLayout, textInputEditText2, textInputLayout2);
        // k() at the end of the constructor replaces this with 32.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstInput.setTag(null);
        this.firstLayout.setTag(null);
        this.secondInput.setTag(null);
        this.secondLayout.setTag(null);
        view.setTag(a_2.dataBinding, this);
        this.firstInputListener = new Encoder(this, 23);
        this.secondInputListener = new InverseTextListener(this, 24);
        // Schedules the first full pass, which is also the only pass that attaches the text
        // listeners.
        k();
    }

    @Override
    public final void f() {
        String ownerNameErrorText;
        String emailErrorText;
        String emailText;
        String nameOwnerText;
        long dirty;
        // Flags are swapped out under the lock, so a change arriving during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PayTransitFareViewModel viewModel = this.viewModel;
        // 63 is all six bits. Each mask below is one field bit plus 16 and 32, for example 49 = 1
        // + 16 + 32.
        if ((63 & dirty) != 0) {
            if ((dirty & 49) != 0) {
                // With no view model every value stays null, so the matching text or error is set
                // to null.
                a1_2 ownerNameError = viewModel != null ? viewModel.ownerNameError : null;
                w(0, ownerNameError);
                ownerNameErrorText = ownerNameError != null ? (String) ownerNameError.d() : null;
            } else {
                ownerNameErrorText = null;
            }
            if ((dirty & 50) != 0) {
                a1_2 emailError = viewModel != null ? viewModel.emailError : null;
                w(1, emailError);
                emailErrorText = emailError != null ? (String) emailError.d() : null;
            } else {
                emailErrorText = null;
            }
            if ((dirty & 52) != 0) {
                a1_2 nameOwnerData = viewModel != null ? viewModel.nameOwnerData : null;
                w(2, nameOwnerData);
                nameOwnerText = nameOwnerData != null ? (String) nameOwnerData.d() : null;
            } else {
                nameOwnerText = null;
            }
            if ((dirty & 56) != 0) {
                a1_2 emailData = viewModel != null ? viewModel.emailData : null;
                w(3, emailData);
                emailText = emailData != null ? (String) emailData.d() : null;
            } else {
                emailText = null;
            }
        } else {
            emailText = null;
            ownerNameErrorText = null;
            nameOwnerText = null;
            emailErrorText = null;
        }
        if ((56 & dirty) != 0) {
            v4.g_2.b(this.firstInput, emailText);
        }
        // Only k() sets bit 32, so the listeners are attached once rather than on every field
        // change.
        if ((32 & dirty) != 0) {
            v4.g_2.c(this.firstInput, null, this.firstInputListener);
            v4.g_2.c(this.secondInput, null, this.secondInputListener);
        }
        if ((50 & dirty) != 0) {
            this.firstLayout.setError(emailErrorText);
        }
        if ((52 & dirty) != 0) {
            v4.g_2.b(this.secondInput, nameOwnerText);
        }
        if ((dirty & 49) != 0) {
            this.secondLayout.setError(ownerNameErrorText);
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        r();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        // Local field ids 0 to 3 map to dirty bits 1, 2, 4 and 8. Only property id 0 counts as a
        // change, and any other id returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    a1_2 emailData = (a1_2) object;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                }
                a1_2 nameOwnerData = (a1_2) object;
                return onNameOwnerDataChanged(fieldId);
            }
            a1_2 emailError = (a1_2) object;
            return onEmailErrorChanged(fieldId);
        }
        a1_2 ownerNameError = (a1_2) object;
        return onOwnerNameErrorChanged(fieldId);
    }

    public final boolean onNameOwnerDataChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    public final boolean onOwnerNameErrorChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    public final boolean onEmailErrorChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }
}
