package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.a1_2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.listeners.InverseTextListener;
import app.util7.Encoder;
import u4.ObservableValue;
import v4.TextBindingAdapters;
import app.passwordrecovery.PasswordRecoveryViewModel;

import quebec.artm.chrono.R;

/**
 * Bits of dirtyFlags: 0x1 code, 0x2 codeError, 0x4 passwordError, 0x8 password, 0x10 a new view
 * model, 0x20 the initial bind. Every mask in f() includes 0x10 and 0x20, so either one refreshes
 * every view.
 */
public final class EditAddressBinding extends SearchFormBinding {
    public static final SparseIntArray VIEW_IDS;
    public InverseTextListener codeInputListener;
    public long dirtyFlags;
    public Encoder nameInputListener;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.ViewIds.tv_message, 5);
    }
    public EditAddressBinding(final Object component, final View root, final TextInputEditText nameInput, final TextInputLayout nameLayout, final TextInputEditText codeInput, final ConstraintLayout container, final TextInputLayout codeLayout) {
        super(component, root, nameInput, nameLayout, codeInput, container, codeLayout);
    }
    /**
     * Sets 0x2, the bit f() reads as codeError. Only change id 0 counts; any other id is ignored
     * and reported as no change.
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
     * Sets 0x1, the bit f() reads as the code field. The same id-0 rule applies.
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
     * Sets 0x4, the bit f() reads as passwordError. The same id-0 rule applies.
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
    public final void f() {
        final long flags;
        // The bits are taken and cleared under the lock, so a change that arrives during this pass
        // sets a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PasswordRecoveryViewModel model = this.viewModel;
        String code;
        String codeError;
        String passwordError;
        String password;
        // 0x3F covers every bit. With none set, all four values stay null.
        if ((flags & 0x3FL) != 0x0L) {
            // 0x31 = 0x20 | 0x10 | 0x1, so this runs on the initial bind, a model swap or a code
            // change.
            if ((flags & 0x31L) != 0x0L) {
                ObservableValue codeField;
                // With no model, every value is null, so the inputs are cleared and the errors
                // removed.
                if (model != null) {
                    codeField = model.code;
                }
                else {
                    codeField = null;
                }
                // Index 0 here is the same number as case 0 in o().
                this.x(0, codeField);
                if (codeField != null) {
                    code = (String) codeField.value;
                }
                else {
                    code = null;
                }
            }
            else {
                code = null;
            }
            if ((flags & 0x32L) != 0x0L) {
                a1_2 codeErrorData;
                if (model != null) {
                    codeErrorData = model.codeError;
                }
                else {
                    codeErrorData = null;
                }
                this.w(1, codeErrorData);
                if (codeErrorData != null) {
                    codeError = (String) codeErrorData.d();
                }
                else {
                    codeError = null;
                }
            }
            else {
                codeError = null;
            }
            if ((flags & 0x34L) != 0x0L) {
                a1_2 passwordErrorData;
                if (model != null) {
                    passwordErrorData = model.passwordError;
                }
                else {
                    passwordErrorData = null;
                }
                this.w(2, passwordErrorData);
                if (passwordErrorData != null) {
                    passwordError = (String) passwordErrorData.d();
                }
                else {
                    passwordError = null;
                }
            }
            else {
                passwordError = null;
            }
            if ((flags & 0x38L) != 0x0L) {
                ObservableValue passwordField;
                if (model != null) {
                    passwordField = model.password;
                }
                else {
                    passwordField = null;
                }
                this.x(3, passwordField);
                if (passwordField != null) {
                    password = (String) passwordField.value;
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
            // The code value goes into nameInput, and the password value goes into codeInput
            // below.
            TextBindingAdapters.setText(this.nameInput, code);
        }
        // Watchers are attached only on the initial bind (0x20), not on later refreshes.
        if ((flags & 0x20L) != 0x0L) {
            TextBindingAdapters.setTextWatcher(this.nameInput, null, this.nameInputListener);
            TextBindingAdapters.setTextWatcher(this.codeInput, null, this.codeInputListener);
        }
        if ((flags & 0x32L) != 0x0L) {
            this.nameLayout.setError(codeError);
        }
        if ((flags & 0x38L) != 0x0L) {
            TextBindingAdapters.setText(this.codeInput, password);
        }
        if ((flags & 0x34L) != 0x0L) {
            this.codeLayout.setError(passwordError);
        }
    }
    
    @Override
    public final boolean j() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void k() {
        synchronized (this) {
            // Replaces any pending bits with 0x20 alone. Every mask in f() includes it, so the
            // next f() rebinds everything.
            this.dirtyFlags = 32L;
        }
        this.r();
    }
    
    @Override
    public final boolean o(final int n, final int n2, final Object o) {
        // Cases 0–3 use the same indices as f(). Case 3 sets 0x8 inline, with the same id-0 rule.
        switch (n) {
            default: {
                return false;
            }
            case 3: {
                final ObservableValue password = (ObservableValue) o;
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
                final a1_2 passwordError = (a1_2) o;
                return this.onChangeViewModelZipError(n2);
            }
            case 1: {
                final a1_2 codeError = (a1_2) o;
                return this.onChangeViewModelCityError(n2);
            }
            case 0: {
                final ObservableValue code = (ObservableValue) o;
                return this.onChangeViewModelNameError(n2);
            }
        }
    }
    
    @Override
    public final void setFormModel(final PasswordRecoveryViewModel viewModel) {
        // The model is assigned before the bit is set, so the pass this triggers reads the new
        // model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.d(64);
        this.r();
    }
}
