/*
 * Binds the account creation form (email and password inputs, a consent checkbox, two buttons and
 * an error text) to a CreateAccountViewModel. Observed view model fields raise dirty bits through
 * onFieldChange, and executeBindings takes and clears those bits under the lock, then pushes only
 * the matching values into the views. Two-way listeners carry typed text and the checkbox state
 * back into the view model through onAttrChanged. Click callbacks reach onClick, which either
 * validates the form and starts the registration coroutine or emits a login navigation event.
 */
package app.ui.binding;



import app.bindings.BindingAdapters;
import k9.ClickCallback;
import handlers.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.text.StringsKt;

import quebec.artm.chrono.R;
import quebec.artm.chrono.helpers.FieldType;
import quebec.artm.chrono.helpers.FormValidationHelper;
import quebec.artm.chrono.ui.widgets.MainButton;

public final class FormBinding extends LoginFormBinding implements ClickHandler, handlers.AttrChangeHandler {
    /**
     * Maps layout ids of views with no binding expression to their slots in the array filled by
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * onAttrChanged tells these listeners apart by reference, so each must stay the same instance
     * for the life of the binding.
     */
    public final FormTextAttrListener emailTextChanged = new FormTextAttrListener(this, 0);
    public final listeners.AttrChangedListener mboundView3CheckedChanged = new listeners.AttrChangedListener(this, 17);
    public final FormTextAttrListener passwordTextChanged = new FormTextAttrListener(this, 1);
    /**
     * Replaced in the constructor by invalidateAll(), which sets only 0x80.
     */
    public long mDirtyFlags = -1L;
    public final AppCompatCheckBox mboundView3;
    public final ClickCallback submitClick;
    public final ClickCallback loginClick;

    static {
        sViewsWithIds.put(R.id.emailLayout, 7);
        sViewsWithIds.put(R.id.passwordLayout, 8);
        sViewsWithIds.put(R.id.subscriptions, 9);
        // Slots 7 to 11 come from these ids; slots 0 to 6 are found through the layout's binding
        // tags.
        sViewsWithIds.put(R.id.agreementCheck, 10);
        sViewsWithIds.put(R.id.agreementPolicy, 11);
    }

    public FormBinding(View root) {
        // The 12 is the size of the bindings array, covering slots 0 to 11.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 12, null, sViewsWithIds));
    }

    @Override
    public final void onClick(int id) {
        // Id 1 is the callback set on the submit button in executeBindings; id 2 is the one set on
        // the cancel button.
        if (id == 1) {
            ui.account.CreateAccountViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                // TRUE serves both to reset earlier field errors with FieldType.NONE and as the
                // value each result is compared against.
                FormValidationHelper.Result valid = FormValidationHelper.Result.TRUE;
                viewModel.validateField(valid, FieldType.NONE);
                androidx.databinding.ObservableField emailField = viewModel.emailLiveData;
                app.chrono.support.FormValidator validator = viewModel.getMFormValidationHelper();
                // Email is checked through a static validator call, password through the view
                // model's helper instance; each gets the raw, untrimmed field value, which may be
                // null.
                FormValidationHelper.Result emailResult = app.chrono.support.FormValidator.validateEmail((String) emailField.get());
                androidx.databinding.ObservableField passwordField = viewModel.passwordLiveData;
                FormValidationHelper.Result passwordResult = validator.validatePassword((String) passwordField.get());
                boolean emailValid = emailResult == valid;
                boolean passwordValid = passwordResult == valid;
                // Each failing check reports its own result, so a bad email and a bad password
                // both show errors in one click.
                if (!emailValid) {
                    viewModel.validateField(emailResult, FieldType.EMAIL);
                }
                if (!passwordValid) {
                    viewModel.validateField(passwordResult, FieldType.PASSWORD);
                }
                // Consent is judged from termsAccepted, not from the consentLiveData field the
                // checkbox writes to.
                if (!viewModel.termsAccepted) {
                    viewModel.validateField(FormValidationHelper.Result.FALSE, FieldType.CONSENT);
                }
                // Only when all three checks pass is the form marked valid and the trimmed values
                // sent; a null field becomes an empty string.
                if (emailValid && passwordValid && viewModel.termsAccepted) {
                    viewModel.formValidState.set(Boolean.TRUE);
                    String emailValue = (String) emailField.get();
                    String email = emailValue == null ? "" : StringsKt.trim(emailValue).toString();
                    String passwordValue = (String) passwordField.get();
                    String password = passwordValue == null ? "" : StringsKt.trim(passwordValue).toString();
                    // cancel a registration still running before starting a new one
                    kotlinx.coroutines.Job job = viewModel.getCreateAccountJob();
                    if (job != null) {
                        job.cancel(null);
                    }
                    // The view model is the coroutine scope, and the new job is stored so the next
                    // valid submit can cancel it.
                    viewModel.setCreateAccountJob(kotlinx.coroutines.BuildersKt.launch(viewModel, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ui.account.CreateAccountJobKt.createAccount(viewModel, email, password, continuation)));
                }
            }
        } else if (id == 2) {
            ui.account.CreateAccountViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                // The cancel-side callback only posts 0 to the login navigation event and reads no
                // form state.
                viewModel.loginNavigationEvent.setValue(0);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Bits are taken and cleared under the same lock the change handlers use, so a change that
        // lands during this pass sets fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ui.account.CreateAccountViewModel viewModel = this.viewModel;
        boolean viewModelFormValidState = false;
        boolean viewModelConsent = false;
        boolean viewModelLoadingState = false;
        boolean viewModelSubmitEnabled = false;
        String viewModelEmail = null;
        String viewModelPassword = null;

        // bits 0x1..0x20 follow the observed fields, 0x40 the view model, 0x80 a full rebind
        if ((dirtyFlags & 0xffL) != 0) {
            // Each mask is the field's own bit plus 0x40 and 0x80; for example an email edit sets
            // only 0x10, which passes 0xd0 but not 0xc1, so only the email block and its setText
            // run.
            if ((dirtyFlags & 0xc1L) != 0) {
                androidx.lifecycle.MutableLiveData viewModelSubmitEnabledData = viewModel != null ? viewModel.submitEnabled : null;
                // Re-registering moves the observer to the current view model's object, or drops
                // it when the view model is null.
                updateLiveDataRegistration(0, viewModelSubmitEnabledData);
                // safeUnbox turns a missing LiveData or a null value into false, so the submit
                // button is disabled then.
                viewModelSubmitEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubmitEnabledData != null ? (Boolean) viewModelSubmitEnabledData.getValue() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                androidx.databinding.ObservableBoolean viewModelConsentLiveData = viewModel != null ? viewModel.consentLiveData : null;
                updateRegistration(1, viewModelConsentLiveData);
                if (viewModelConsentLiveData != null) {
                    viewModelConsent = viewModelConsentLiveData.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                androidx.databinding.ObservableField viewModelPasswordLiveData = viewModel != null ? viewModel.passwordLiveData : null;
                updateRegistration(2, viewModelPasswordLiveData);
                if (viewModelPasswordLiveData != null) {
                    viewModelPassword = (String) viewModelPasswordLiveData.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                androidx.databinding.ObservableField viewModelFormValidStateData = viewModel != null ? viewModel.formValidState : null;
                updateRegistration(3, viewModelFormValidStateData);
                viewModelFormValidState = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFormValidStateData != null ? (Boolean) viewModelFormValidStateData.get() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                androidx.databinding.ObservableField viewModelEmailLiveData = viewModel != null ? viewModel.emailLiveData : null;
                updateRegistration(4, viewModelEmailLiveData);
                if (viewModelEmailLiveData != null) {
                    viewModelEmail = (String) viewModelEmailLiveData.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                androidx.databinding.ObservableField viewModelLoadingStateData = viewModel != null ? viewModel.loadingState : null;
                updateRegistration(5, viewModelLoadingStateData);
                viewModelLoadingState = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingStateData != null ? (Boolean) viewModelLoadingStateData.get() : null);
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The submit button's enabled state follows submitEnabled alone, not the result of
            // validation.
            this.submitButton.setEnabled(viewModelSubmitEnabled);
        }
        // Listeners are attached only on a full rebind, since they do not depend on view model
        // values.
        if ((dirtyFlags & 0x80L) != 0) {
            // The submit button gets the id 1 callback (validate and register), the cancel button
            // the id 2 callback (login navigation).
            this.submitButton.setOnClickListener(this.loginClick);
            this.cancelButton.setOnClickListener(this.submitClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.emailTextChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView3, null, this.mboundView3CheckedChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordTextChanged);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // The loading look of the submit button is driven by formValidState, which onClick
            // sets to true once the form passes.
            app.bindings.BindingAdapters.setLoading(this.submitButton, viewModelFormValidState);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelEmail);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelConsent);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPassword);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // The error text's visibility is driven by loadingState.
            app.bindings.BindingAdapters.setVisible(this.errorText, viewModelLoadingState);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit, including the full-rebind bit, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops any per-field bits, since the full-rebind bit
            // already satisfies every mask in executeBindings.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one given to updateRegistration in executeBindings: 0
        // submitEnabled, 1 consent, 2 password, 3 formValidState, 4 email, 5 loadingState.
        switch(localFieldId) {
            case 0: {
                return onChangeViewModelEnabled(fieldId);
            }
            case 1: {
                return onChangeViewModelConsentLiveda(fieldId);
            }
            case 2: {
                return onChangePassword(fieldId);
            }
            case 3: {
                return onChangeFormValidState(fieldId);
            }
            case 4: {
                return onChangeEmail(fieldId);
            }
            case 5: {
                // Field id 0 marks a change of the whole observable; any other id is ignored and
                // reported as unhandled.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    private FormBinding(View root, Object[] bindings) {
        // The cast order fixes each slot's role: 10 and 11 the agreement views, 5 submit, 6
        // cancel, 7 and 8 the input layouts, 1 and 2 the inputs, 4 the error text; slot 9 is
        // mapped but not kept.
        super(null, root, (AppCompatCheckBox) bindings[10], (TextView) bindings[11], (MainButton) bindings[5], (AppCompatButton) bindings[6], (TextInputLayout) bindings[7], (TextInputEditText) bindings[1], (TextInputLayout) bindings[8], (TextInputEditText) bindings[2], (TextView) bindings[4]);
        // Clearing the tags removes the binding markers mapBindings used to find these views.
        this.submitButton.setTag(null);
        this.cancelButton.setTag(null);
        this.emailInput.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.mboundView3 = (AppCompatCheckBox) bindings[3];
        this.mboundView3.setTag(null);
        this.passwordInput.setTag(null);
        this.errorText.setTag(null);
        // Registers this binding on its root view under the data binding id so it can be looked up
        // from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        this.submitClick = new ClickCallback(this, 2, 2);
        this.loginClick = new ClickCallback(this, 1, 2);
        invalidateAll();
    }

    public final boolean onChangeViewModelEnabled(int fieldId) {
        // Only field id 0 dirties the submitEnabled bit 0x1; each handler below follows the same
        // pattern for its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelConsentLiveda(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFormValidState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangePassword(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeEmail(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /** The two-way bindings: what is typed or checked goes back into the view model's fields. */
    @Override
    public final void onAttrChanged(androidx.databinding.InverseBindingListener source) {
        // With no view model bound, user edits are not written back anywhere.
        ui.account.CreateAccountViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
        if (source == emailTextChanged) {
            viewModel.emailLiveData.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(this.emailInput));
        } else if (source == passwordTextChanged) {
            viewModel.passwordLiveData.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(this.passwordInput));
        } else if (source == mboundView3CheckedChanged) {
            // The checkbox writes to consentLiveData, which executeBindings also reads back into
            // the checkbox.
            viewModel.consentLiveData.set(this.mboundView3.isChecked());
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here, so the generic setter always reports false.
        return false;
    }
}
