/*
 * Keeps a password-recovery email field in step with PasswordRecoveryViewModel in both directions.
 * Observer callbacks and setViewModel only OR bits into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and, for each bit group that matches,
 * re-registers email or emailError, reads its value and writes it to inputText or inputLayout.
 * Typed text goes back into viewModel.email through onAttrChanged. Outside the constructor,
 * mDirtyFlags is only read or changed inside synchronized(this).
 */
package app.ui.binding;

import app.ui.listeners.InverseTextListener;
import handlers.AttrChangeHandler;
import androidx.databinding.InverseBindingListener;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.passwordrecovery.PasswordRecoveryViewModel;

/**
 * Bits of mDirtyFlags: 0x1 emailError, 0x2 email, 0x4 a new view model from setViewModel, 0x8 full
 * rebind from invalidateAll(). The constructor does not call invalidateAll(), so nothing is pending until invalidateAll() or
 * setViewModel runs.
 */
public final class InputFieldBinding extends AbstractInputBinding implements AttrChangeHandler {

    /**
     * Passed as the textAttrChanged listener of the data-binding text watcher, which calls it on
     * each text change of inputText.
     */
    public InverseTextListener mErrorListener;

    public long mDirtyFlags;

    public InputFieldBinding(final Object bindingComponent, final View rootView, final TextInputEditText inputText, final ConstraintLayout rootLayout, final TextInputLayout inputLayout) {
        super(bindingComponent, rootView, inputText, rootLayout, inputLayout);
    }

    public InputFieldBinding(View root) {
        // No id map is given, so all three views are found through layout tags: slot 0 is the root
        // ConstraintLayout, slot 1 the TextInputLayout and slot 2 the edit text.
        this(root, mapBindings(null, root, 3, null, null));
    }

    private InputFieldBinding(View root, Object[] bindings) {
        this(null, root, (TextInputEditText) bindings[2], (ConstraintLayout) bindings[0], (TextInputLayout) bindings[1]);
        // Every bit is set only briefly, because invalidateAll() below overwrites the flags with
        // 0x8.
        this.mDirtyFlags = -1L;
        ((TextInputEditText) bindings[2]).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((TextInputLayout) bindings[1]).setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // The listener takes this binding, so it is created once the binding exists.
        this.mErrorListener = new InverseTextListener(this, 22);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so pending 0x1, 0x2 and 0x4 bits are dropped. That
            // loses nothing, because 0x8 alone passes both masks 0xd and 0xe and a full rebind
            // refreshes both fields.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending. The result turns false only after executeBindings has
            // taken the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or updateRegistration: 0 is
        // emailError and 1 is email. Only fieldId 0, a change of the whole value, marks a bit.
        // Returning true makes the base class schedule a rebind, while false schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmailError(fieldId);
            case 1 :
                if (fieldId == 0) {
                    synchronized (this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    public final boolean onChangeViewModelEmailError(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under one lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so the whole pass uses a single reference even if
        // setViewModel runs meanwhile.
        PasswordRecoveryViewModel viewModel = mViewModel;
        java.lang.String viewModelEmailValue = null;
        java.lang.String viewModelEmailError1 = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8, so emailError is reread when it changed, when the view model was
            // replaced or on a full rebind. With no view model, null is registered, which drops
            // the observer on the old LiveData.
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.lifecycle.MutableLiveData viewModelEmailError = null;
                    if (viewModel != null) {
                        // read viewModel.emailError
                        viewModelEmailError = viewModel.emailError;
                    }
                updateLiveDataRegistration(0, viewModelEmailError);


                    if (viewModelEmailError != null) {
                        // read viewModel.emailError's value
                        viewModelEmailError1 = (java.lang.String) viewModelEmailError.getValue();
                    }
            }
            // 0xe is 0x2|0x4|0x8. For example, flags of 0x2 after an email change skip the block
            // above, because 0x2 & 0xd is 0, and rerun only this one.
            if ((dirtyFlags & 0xeL) != 0) {
                androidx.databinding.ObservableField viewModelEmail = null;
                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.email;
                    }
                updateRegistration(1, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email's value
                        viewModelEmailValue = (java.lang.String) viewModelEmail.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputText, viewModelEmailValue);
        }
        // mErrorListener is applied only on a full rebind. Assigning a new one later does not
        // reach the view until invalidateAll() runs again.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, mErrorListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null error, as when emailError has no value or there is no view model, clears any
            // error the layout is showing.
            this.inputLayout.setError(viewModelEmailError1);
        }
    }

    @Override
    public final void setViewModel(final PasswordRecoveryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new view model re-registers and rereads both
            // fields but does not reinstall the text watcher.
            mDirtyFlags |= 0x4L;
        }
        // 64 is the same variable id that setVariable accepts.
        notifyPropertyChanged(64);
        requestRebind();
    }

    /**
     * Two-way binding of the email input: its text goes into the view model's email. With no view
     * model, the change is dropped.
     */
    @Override
    public final void onAttrChanged(InverseBindingListener source) {
        PasswordRecoveryViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // Setting email notifies the observer in slot 1, which marks 0x2 and writes the text
            // back. TextViewBindingAdapter.setText skips text equal to what is shown, so the
            // write-back does not loop.
            viewModel.email.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(this.inputText));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 64 is accepted. Any other id returns false, telling the caller that
        // this binding has no such variable.
        if (64 == variableId) {
            setViewModel((PasswordRecoveryViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
