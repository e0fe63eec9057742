/*
 * Two-way binds the email field and the owner-name field of a payment form to LiveData in a
 * CreatePaymentMethodDataModel, and shows each field's error on its TextInputLayout. Data flows
 * out through executeBindings, which reads only the LiveData whose dirty bits are set and
 * registers each one under its own id, 0 to 3. onFieldChange maps those ids back to bits. Typed
 * text flows back through the two listeners into onAttrChanged. The card widget is only handed to
 * the base class.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.stripe.android.view.CardMultilineWidget;

import app.ui.listeners.InverseTextListener;
import app.checkout.CreatePaymentMethodDataModel;
import androidx.databinding.InverseBindingListener;
import handlers.AttrChangeHandler;
import app.resources.ResourceIds;
import androidx.databinding.ViewDataBinding;
import app.util7.Encoder;

/**
 * Binds the pay-transit-fare form: two text inputs, each with an error layout. Dirty bits: 1
 * owner-name error, 2 email error, 4 owner-name text, 8 email text, 32 the full rebind set by invalidateAll().
 * Bit 16 is part of every mask as well.
 */
public final class PayTransitFareBinding extends CardMultilineBindingBase implements AttrChangeHandler {

    /**
     * Slots 5 and 6 hold the payment title and the card widget; slots 0 to 4 are the root and the
     * tagged inputs and layouts.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Attached to firstInput as its text-change listener; onAttrChanged compares its source to
     * this reference to tell the two fields apart.
     */
    public final Encoder firstInputListener;

    /**
     * The matching listener for secondInput.
     */
    public final InverseTextListener secondInputListener;

    public long dirtyFlags;

    static {
        sViewsWithIds.put(ResourceIds.pay_transit_fare_payment_title, 5);
        sViewsWithIds.put(ResourceIds.pay_transit_fare_cardInputWidget, 6);
    }

    public PayTransitFareBinding(View view) {
        // Seven slots, 0 to 6.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private PayTransitFareBinding(View view, Object[] bindings) {
        // The first input is in slot 2 with its layout in slot 1; the second input is in slot 4
        // with its layout in slot 3.
        super(null, view, (CardMultilineWidget) bindings[6], (TextInputEditText) bindings[2], (TextInputLayout) bindings[1], (TextInputEditText) bindings[4], (TextInputLayout) bindings[3]);
        // invalidateAll() at the end of the constructor replaces this with 32.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The tags were only needed so mapBindings could find these views; clearing them leaves
        // the views as they were before binding.
        this.firstInput.setTag(null);
        this.firstLayout.setTag(null);
        this.secondInput.setTag(null);
        this.secondLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.firstInputListener = new Encoder(this, 23);
        this.secondInputListener = new InverseTextListener(this, 24);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String ownerNameErrorText;
        String emailErrorText;
        String emailText;
        String nameOwnerText;
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once outside the lock; if the model is null, every value below is null.
        CreatePaymentMethodDataModel viewModel = this.mViewModel;
        // 63 covers every bit; when none is set, all four values stay null and no view mask below
        // matches.
        if ((63 & dirty) != 0) {
            // 49 is bit 1 plus 16 and 32, so the owner-name error is read again when it changed,
            // when the model was replaced or when everything was invalidated. Example: if only
            // onEmailErrorChanged ran, dirty is 2 and this branch is skipped.
            if ((dirty & 49) != 0) {
                MutableLiveData ownerNameError = viewModel != null ? viewModel.getOwnerNameError() : null;
                updateLiveDataRegistration(0, ownerNameError);
                ownerNameErrorText = ownerNameError != null ? (String) ownerNameError.getValue() : null;
            } else {
                ownerNameErrorText = null;
            }
            if ((dirty & 50) != 0) {
                MutableLiveData emailError = viewModel != null ? viewModel.getEmailError() : null;
                updateLiveDataRegistration(1, emailError);
                emailErrorText = emailError != null ? (String) emailError.getValue() : null;
            } else {
                emailErrorText = null;
            }
            // Registration 2 follows the owner-name text, so a value set from code shows up in
            // secondInput.
            if ((dirty & 52) != 0) {
                MutableLiveData nameOwnerData = viewModel != null ? viewModel.getNameOwnerData() : null;
                updateLiveDataRegistration(2, nameOwnerData);
                nameOwnerText = nameOwnerData != null ? (String) nameOwnerData.getValue() : null;
            } else {
                nameOwnerText = null;
            }
            if ((dirty & 56) != 0) {
                MutableLiveData emailData = viewModel != null ? viewModel.getEmailData() : null;
                updateLiveDataRegistration(3, emailData);
                emailText = emailData != null ? (String) emailData.getValue() : null;
            } else {
                emailText = null;
            }
        } else {
            emailText = null;
            ownerNameErrorText = null;
            nameOwnerText = null;
            emailErrorText = null;
        }
        // Bit 8 is the email text; it goes into firstInput, whose typed edits flow back to
        // getEmailData().
        if ((56 & dirty) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, emailText);
        }
        // Only invalidateAll() sets bit 32, so the listeners are attached once rather than on every field
        // change.
        if ((32 & dirty) != 0) {
            // The last argument is the listener that fires on text changes and leads to
            // onAttrChanged; the other callbacks are left empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, this.firstInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, this.secondInputListener);
        }
        // The email error goes on firstLayout, the layout around the email input.
        if ((50 & dirty) != 0) {
            this.firstLayout.setError(emailErrorText);
        }
        if ((52 & dirty) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, nameOwnerText);
        }
        // The owner-name error goes on secondLayout; passing null to setError clears any error
        // shown.
        if ((dirty & 49) != 0) {
            this.secondLayout.setError(ownerNameErrorText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 32, but every read mask includes it, so one call refreshes all four
            // values and attaches the text watchers.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 match the registrations: 0 owner-name error, 1 email error, 2 owner-name
        // text, 3 email text. Any other id is ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    MutableLiveData emailData = (MutableLiveData) object;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                }
                MutableLiveData nameOwnerData = (MutableLiveData) object;
                return onNameOwnerDataChanged(fieldId);
            }
            MutableLiveData emailError = (MutableLiveData) object;
            return onEmailErrorChanged(fieldId);
        }
        MutableLiveData ownerNameError = (MutableLiveData) object;
        return onOwnerNameErrorChanged(fieldId);
    }

    /**
     * Sets bit 4 for fieldId 0 only and reports whether it did; the two methods below do the same
     * for bits 1 and 2.
     */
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the model reaches this binding only through setViewModel.
        return false;
    }

    /** The form's state, whose texts and errors the form shows (bit 16). */
    @Override
    public void setViewModel(CreatePaymentMethodDataModel viewModel) {
        // mViewModel is inherited from CardMultilineBindingBase, and executeBindings reads it from
        // there.
        this.mViewModel = viewModel;
        synchronized (this) {
            // Every read mask contains bit 16, so this one bit is enough to re-read all four
            // LiveData values and register them against the new model.
            this.dirtyFlags |= 16;
        }
        requestRebind();
    }

    /** A text typed by the user goes back into the form's state: the email (first input), the owner's name (second). */
    @Override
    public void onAttrChanged(InverseBindingListener source) {
        CreatePaymentMethodDataModel viewModel = this.mViewModel;
        // Edits typed before a model is set are dropped.
        if (viewModel == null) {
            return;
        }
        if (source == firstInputListener) {
            // getTextString turns the field's content into a String. setValue then comes back
            // through registration 3 as bit 8. TextViewBindingAdapter.setText skips text that is
            // equal to what the field already shows, so the value does not bounce back and forth.
            viewModel.getEmailData().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(this.firstInput));
        } else if (source == secondInputListener) {
            viewModel.getNameOwnerData().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(this.secondInput));
        }
    }
}
