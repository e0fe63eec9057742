/*
 * Binds a two-field form to a PasswordRecoveryViewModel: nameInput shows and edits the model's
 * code, and codeInput its password. Each field's layout shows the matching error LiveData. Changes
 * from the two ObservableFields and two LiveData reach onFieldChange, which sets 1 << slot;
 * setFormModel sets 0x10, and invalidateAll sets 0x20. executeBindings snapshots and clears the
 * bits, re-reads and re-registers only the affected sources, and updates only the matching views.
 * User edits flow back through onAttrChanged, which tells the fields apart by listener identity.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.listeners.InverseTextListener;
import app.util7.Encoder;
import handlers.AttrChangeHandler;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.passwordrecovery.PasswordRecoveryViewModel;

import quebec.artm.chrono.R;

public final class EditAddressBinding extends SearchFormBinding implements AttrChangeHandler {
    /**
     * Only tv_message is found by id, into slot 5. Slots 0 to 4 are the tagged form views handed
     * to the base.
     */
    public static final SparseIntArray VIEW_IDS;
    public InverseTextListener codeInputListener;
    /**
     * Bits: 0x1 code, 0x2 codeError, 0x4 passwordError, 0x8 password, 0x10 new view model, 0x20
     * full rebind.
     */
    public long dirtyFlags;
    public Encoder nameInputListener;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_message, 5);
    }
    /**
     * This path leaves dirtyFlags at 0. Only the private constructor sets the flags and calls
     * invalidateAll.
     */
    public EditAddressBinding(final Object component, final View root, final TextInputEditText nameInput, final TextInputLayout nameLayout, final TextInputEditText codeInput, final ConstraintLayout container, final TextInputLayout codeLayout) {
        super(component, root, nameInput, nameLayout, codeInput, container, codeLayout);
    }

    public EditAddressBinding(View root) {
        // mapBindings returns 6 slots: 0 to 4 for the form views and 5 for tv_message.
        this(root, mapBindings(null, root, 6, null, VIEW_IDS));
    }

    private EditAddressBinding(View root, Object[] bindings) {
        // The casts follow the base constructor's order: nameInput is slot 2, nameLayout 1,
        // codeInput 4, container 0 and codeLayout 3.
        this(null, root, (TextInputEditText) bindings[2], (TextInputLayout) bindings[1], (TextInputEditText) bindings[4], (ConstraintLayout) bindings[0], (TextInputLayout) bindings[3]);
        // Starting at -1 makes hasPendingBindings true until invalidateAll narrows the flags to
        // 0x20.
        this.dirtyFlags = -1L;
        ((TextInputEditText) bindings[2]).setTag(null);
        ((TextInputLayout) bindings[1]).setTag(null);
        ((TextInputEditText) bindings[4]).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((TextInputLayout) bindings[3]).setTag(null);
        // Marks the root with this binding so it can be found from the view.
        setRootTag(root);
        // Both listeners take this binding, so they are created once it exists.
        this.nameInputListener = new Encoder(this, 22);
        this.codeInputListener = new InverseTextListener(this, 23);
        // Runs after both listeners exist, so the 0x20 pass attaches them rather than nulls.
        invalidateAll();
    }

    /**
     * Slot 1 (codeError): only field id 0 sets 0x2. Other ids return false.
     */
    public final boolean onChangeViewModelCityError(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 0, the code ObservableField, sets 0x1.
     */
    public final boolean onChangeViewModelNameError(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Slot 2, passwordError, sets 0x4.
     */
    public final boolean onChangeViewModelZipError(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void executeBindings() {
        final long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PasswordRecoveryViewModel model = this.viewModel;
        String code;
        String codeError;
        String passwordError;
        String password;
        // Each group tests its own bit plus 0x30, the model-swap and full-rebind bits. With no bit
        // set, every value stays null and no view below is updated.
        if ((flags & 0x3FL) != 0x0L) {
            if ((flags & 0x31L) != 0x0L) {
                ObservableField codeField;
                if (model != null) {
                    codeField = model.code;
                }
                else {
                    codeField = null;
                }
                // ObservableFields go through updateRegistration and LiveData through
                // updateLiveDataRegistration. Both keep the slot pointed at the current model's
                // source, so after a swap the old model's sources no longer report.
                this.updateRegistration(0, codeField);
                if (codeField != null) {
                    code = (String) codeField.get();
                }
                else {
                    code = null;
                }
            }
            else {
                code = null;
            }
            if ((flags & 0x32L) != 0x0L) {
                MutableLiveData codeErrorData;
                if (model != null) {
                    codeErrorData = model.codeError;
                }
                else {
                    codeErrorData = null;
                }
                this.updateLiveDataRegistration(1, codeErrorData);
                if (codeErrorData != null) {
                    codeError = (String) codeErrorData.getValue();
                }
                else {
                    codeError = null;
                }
            }
            else {
                codeError = null;
            }
            if ((flags & 0x34L) != 0x0L) {
                MutableLiveData passwordErrorData;
                if (model != null) {
                    passwordErrorData = model.passwordError;
                }
                else {
                    passwordErrorData = null;
                }
                this.updateLiveDataRegistration(2, passwordErrorData);
                if (passwordErrorData != null) {
                    passwordError = (String) passwordErrorData.getValue();
                }
                else {
                    passwordError = null;
                }
            }
            else {
                passwordError = null;
            }
            if ((flags & 0x38L) != 0x0L) {
                ObservableField passwordField;
                if (model != null) {
                    passwordField = model.password;
                }
                else {
                    passwordField = null;
                }
                this.updateRegistration(3, passwordField);
                if (passwordField != null) {
                    password = (String) passwordField.get();
                }
                else {
                    password = null;
                }
            }
            else {
                password = null;
            }
        }
        else {
            password = null;
            code = null;
            codeError = null;
            passwordError = null;
        }
        if ((flags & 0x31L) != 0x0L) {
            // code goes into nameInput and password into codeInput. setText skips unchanged text,
            // so values echoed back from onAttrChanged stop here.
            TextViewBindingAdapter.setText(this.nameInput, code);
        }
        if ((flags & 0x20L) != 0x0L) {
            // The watchers are attached only on the 0x20 pass. A model swap (0x10) keeps them,
            // because onAttrChanged reads this.viewModel when it is called.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.nameInputListener);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, this.codeInputListener);
        }
        if ((flags & 0x32L) != 0x0L) {
            // A null error, from a missing model or an empty LiveData, is passed straight to
            // setError, which clears the shown error.
            this.nameLayout.setError(codeError);
        }
        if ((flags & 0x38L) != 0x0L) {
            TextViewBindingAdapter.setText(this.codeInput, password);
        }
        if ((flags & 0x34L) != 0x0L) {
            this.codeLayout.setError(passwordError);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int n, Object o, int n2) {
        // Slot 3 (password) sets 0x8 inline under the same field-id-0 rule. Slots above 3 return
        // false.
        switch (n) {
            default: {
                return false;
            }
            case 3: {
                final ObservableField password = (ObservableField) o;
                boolean changed = true;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                    }
                }
                else {
                    changed = false;
                }
                return changed;
            }
            case 2: {
                final MutableLiveData passwordError = (MutableLiveData) o;
                return this.onChangeViewModelZipError(n2);
            }
            case 1: {
                final MutableLiveData codeError = (MutableLiveData) o;
                return this.onChangeViewModelCityError(n2);
            }
            case 0: {
                final ObservableField code = (ObservableField) o;
                return this.onChangeViewModelNameError(n2);
            }
        }
    }
    
    @Override
    public final void setFormModel(final PasswordRecoveryViewModel viewModel) {
        // Assigning a model sets 0x10, so every group re-reads and re-registers against the new
        // model on the next pass. notifyPropertyChanged uses 64, the same id that setVariable
        // accepts.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(64);
        this.requestRebind();
    }

    /**
     * Two-way binding of the inputs: nameInput's text goes into the model's code, codeInput's into
     * its password. With no model, the change is dropped.
     */
    @Override
    public final void onAttrChanged(InverseBindingListener source) {
        final PasswordRecoveryViewModel model = this.viewModel;
        if (model == null) {
            return;
        }
        // The field is chosen by identity against the two listeners. Any other source is ignored.
        if (source == this.nameInputListener) {
            model.code.set(TextViewBindingAdapter.getTextString(this.nameInput));
        } else if (source == this.codeInputListener) {
            model.password.set(TextViewBindingAdapter.getTextString(this.codeInput));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 64 is accepted, and its value is cast to PasswordRecoveryViewModel; a value of
        // another type throws ClassCastException.
        if (64 == variableId) {
            setFormModel((PasswordRecoveryViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
