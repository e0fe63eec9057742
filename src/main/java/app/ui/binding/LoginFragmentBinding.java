/*
 * Binds an account update form to UpdateAccountViewModel in both directions. Observable field and
 * LiveData changes arrive in onFieldChange, which sets one bit per source in mDirtyFlags.
 * executeBindings later takes and clears that mask under the lock, re-reads only the sources whose
 * bits are set, re-registers their observers and pushes values into the views. Text typed into the
 * two inputs travels back through the two text listeners into onAttrChanged. Clicks on three views
 * reach onClick, which validates and submits, finishes the flow or navigates.
 */
package app.ui.binding;


import k9.ClickCallback;
import handlers.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.text.StringsKt;

import quebec.artm.chrono.R;
import quebec.artm.chrono.helpers.FieldType;
import quebec.artm.chrono.helpers.FormValidationHelper;
import quebec.artm.chrono.ui.login.LoginNavigation;
import quebec.artm.chrono.ui.widgets.MainButton;

import app.bindings.BindingAdapters;
import app.chrono.support.FormValidator;
import app.ui.listeners.TextAttrCallback;
import app.util7.TextAttrListener;
import account.update.form.FinishFlowCoroutineKt;
import account.update.form.UpdateAccountCoroutineKt;
import account.update.form.UpdateAccountViewModel;

/**
 * Dirty bits are 1 loading, 2 profileChanged, 4 passwordInput, 8 the email field, 0x10 formEnabled
 * and 0x40 full rebind; observer slot n always sets bit 1 << n.
 */
public final class LoginFragmentBinding extends AlertFormBinding implements ClickHandler, handlers.AttrChangeHandler {

    /**
     * Maps the two text-input layouts, which carry no binding tags, to slots 6 and 7 of the view
     * array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emailLayout, 6);
        sViewsWithIds.put(R.id.passwordLayout, 7);
    }
    // listeners
    public final TextAttrListener mOldViewModelEmailInput = new TextAttrListener(this, 18);
    /**
     * Compared by reference in onAttrChanged to decide whether the email or the password property
     * receives the typed text.
     */
    public final TextAttrCallback mOldViewModelPasswordInput = new TextAttrCallback(this, 20);
    // General
    public long mDirtyFlags = -1L;
    // OnClickListeners for views
    public final ClickCallback mCallback3;
    /**
     * Each callback forwards its id to onClick; the full-rebind pass attaches mCallback1 to
     * cancelButton, mCallback2 to confirmButton and mCallback3 to titleText.
     */
    public final ClickCallback mCallback1;
    public final ClickCallback mCallback2;

    public LoginFragmentBinding(View rootView) {
        // mapBindings walks the inflated tree and fills an 8-entry array: tagged views by their
        // tag index, the two layouts through sViewsWithIds.
        this(rootView, androidx.databinding.ViewDataBinding.mapBindings(null, rootView, 8, null, sViewsWithIds));
    }

    private LoginFragmentBinding(View rootView, Object[] bindings) {
        // The edit text the parent exposes as startTimeInput carries the email and endTimeInput
        // carries the password, as onAttrChanged and executeBindings show.
        super(null, rootView, (MainButton) bindings[4], (MainButton) bindings[3], (TextInputLayout) bindings[6],
                (TextInputEditText) bindings[1], (TextInputLayout) bindings[7], (TextInputEditText) bindings[2],
                (TextView) bindings[5]);
        // Clearing the tags drops the binding markers once the views are mapped; the root is then
        // tagged with this binding so the library can look the binding up from the view.
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.startTimeInput.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.endTimeInput.setTag(null);
        this.titleText.setTag(null);
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // The callbacks are created before invalidateAll so the rebind it requests finds them set.
        mCallback3 = new ClickCallback(this, 3, 2);
        mCallback1 = new ClickCallback(this, 1, 2);
        mCallback2 = new ClickCallback(this, 2, 2);
        // invalidateAll() replaces the initial -1 with the 0x40 bit alone. The first f() pass therefore runs
        // every field branch and attaches the listeners.
        invalidateAll();
    }

    /**
     * Slot 0, the loading LiveData: fieldId 0 means the whole value changed, so bit 1 is set and
     * true is returned, which makes the base binding schedule a rebind; any other fieldId is
     * ignored.
     */
    public final boolean onChangeLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1: marks bit 2 so the cancel button's enabled and loading state are recomputed.
     */
    public final boolean onChangeProfileChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2: marks bit 4 so the password text is pushed back into its input.
     */
    public final boolean onChangePassword(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    // 1: validate the form and submit, 2: finish the flow, 3: navigate to account deletion
    @Override
    public final void onClick(int sourceId) {
        // Starts as valid; only a FALSE password result turns it off, so any other result counts
        // as a pass.
        int passwordValid = 1;
        if (sourceId != 1) {
            if (sourceId != 2) {
                // Source 3 (titleText) posts REASON_DELETE_ACCOUNT to finishNavigation; with no
                // view model the click does nothing.
                if (sourceId == 3) {
                    UpdateAccountViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        LoginNavigation navigation = LoginNavigation.REASON_DELETE_ACCOUNT;
                        viewModel.finishNavigation.setValue(navigation);
                    }
                }
            } else {
                UpdateAccountViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Source 2 (confirmButton) launches finishFlow in the view model's own
                    // coroutine scope without keeping the returned job.
                    kotlinx.coroutines.BuildersKt.launch(viewModel, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> FinishFlowCoroutineKt.finishFlow(viewModel, continuation));
                }
            }
        } else {
            UpdateAccountViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                // Source 1 (cancelButton): report TRUE with FieldType.NONE first, then validate
                // the current email and password values.
                FormValidationHelper.Result result = FormValidationHelper.Result.TRUE;
                viewModel.showValidationError(result, FieldType.NONE);
                androidx.databinding.ObservableField emailInput = viewModel.field;
                String email = (String) emailInput.get();
                FormValidator validator = viewModel.getMFormValidationHelper();
                // Email is checked through the static FormValidator.validateEmail, while the
                // password uses the view model's validator instance.
                FormValidationHelper.Result emailResult = FormValidator.validateEmail(email);
                androidx.databinding.ObservableField passwordInput = viewModel.passwordInput;
                FormValidationHelper.Result passwordResult = validator.validatePassword((String) passwordInput.get());
                int emailValid;
                // Email passes only on an exact TRUE result; for example, a FALSE email with a
                // passing password shows only the email error and submits nothing.
                if (emailResult == result) {
                    emailValid = 1;
                } else {
                    emailValid = 0;
                }
                if (passwordResult == FormValidationHelper.Result.FALSE) {
                    passwordValid = 0;
                }
                if (emailValid == 0) {
                    viewModel.showValidationError(emailResult, FieldType.EMAIL);
                }
                // Both errors can be shown in one click when both fields fail.
                if (passwordValid == 0) {
                    viewModel.showValidationError(passwordResult, FieldType.PASSWORD);
                }
                if (emailValid != 0 && passwordValid != 0) {
                    // Setting profileChanged fires onFieldChange slot 1, so the next rebind
                    // disables cancelButton and puts it into its loading state.
                    viewModel.profileChanged.set(Boolean.TRUE);
                    String emailText = (String) emailInput.get();
                    String trimmedPassword = "";
                    String trimmedEmail;
                    // Null inputs become empty strings; otherwise surrounding whitespace is
                    // dropped, so "  abc " is sent as "abc".
                    if (emailText == null || (trimmedEmail = StringsKt.trim(emailText).toString()) == null) {
                        trimmedEmail = "";
                    }
                    String passwordText = (String) passwordInput.get();
                    if (passwordText != null) {
                        String trimmed = StringsKt.trim(passwordText).toString();
                        if (trimmed != null) {
                            trimmedPassword = trimmed;
                        }
                    }
                    // Any update still running is cancelled so only the newest submission can
                    // finish; the new job is stored for the next click.
                    kotlinx.coroutines.Job updateAccountJob = viewModel.getJob();
                    if (updateAccountJob != null) {
                        updateAccountJob.cancel(null);
                    }
                    // Copied into effectively final locals so the coroutine lambda can capture
                    // them.
                    final String sentEmail = trimmedEmail, sentPassword = trimmedPassword;
                    viewModel.setJob(kotlinx.coroutines.BuildersKt.launch(viewModel, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (scope, continuation) -> UpdateAccountCoroutineKt.updateAccount(viewModel, sentEmail, sentPassword, continuation)));
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        // The mask is taken and zeroed under the lock, so a change reported while the views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UpdateAccountViewModel viewModel = this.viewModel;
        boolean cancelEnabled;
        String viewModelPasswordInput;
        String viewModelEmailInput;
        boolean viewModelFormEnabled;
        boolean viewModelLoading;
        boolean viewModelProfileChanged;
        // Each block below reads a source only when its own bit or 0x40 is set. Otherwise it
        // leaves a default that is never applied, because each apply step tests the same mask as
        // its compute block.
        if ((0x7fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                androidx.lifecycle.MutableLiveData loading;
                if (viewModel != null) {
                    loading = viewModel.loading;
                } else {
                    loading = null;
                }
                // Re-registering on each pass moves slot 0's observer onto the loading LiveData
                // the current view model holds, or drops it when the view model is null.
                updateLiveDataRegistration(0, loading);
                // safeUnbox turns a null value into false, so a missing view model or an unset
                // LiveData leaves the button out of its loading state.
                viewModelLoading = androidx.databinding.ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
            } else {
                viewModelLoading = false;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                androidx.databinding.ObservableField profileChanged;
                if (viewModel != null) {
                    profileChanged = viewModel.profileChanged;
                } else {
                    profileChanged = null;
                }
                updateRegistration(1, profileChanged);
                viewModelProfileChanged = androidx.databinding.ViewDataBinding.safeUnbox(profileChanged != null ? (Boolean) profileChanged.get() : null);
                // Cancel is enabled only while profileChanged is false or null; for example, after
                // a valid submit sets it TRUE, cancelEnabled becomes false.
                cancelEnabled = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelProfileChanged);
            } else {
                viewModelProfileChanged = false;
                cancelEnabled = false;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                androidx.databinding.ObservableField passwordInput;
                if (viewModel != null) {
                    passwordInput = viewModel.passwordInput;
                } else {
                    passwordInput = null;
                }
                updateRegistration(2, passwordInput);
                if (passwordInput != null) {
                    viewModelPasswordInput = (String) passwordInput.get();
                } else {
                    viewModelPasswordInput = null;
                }
            } else {
                viewModelPasswordInput = null;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                androidx.databinding.ObservableField emailInput;
                if (viewModel != null) {
                    emailInput = viewModel.field;
                } else {
                    emailInput = null;
                }
                updateRegistration(3, emailInput);
                if (emailInput != null) {
                    viewModelEmailInput = (String) emailInput.get();
                } else {
                    viewModelEmailInput = null;
                }
            } else {
                viewModelEmailInput = null;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                androidx.lifecycle.MutableLiveData formEnabled;
                if (viewModel != null) {
                    formEnabled = viewModel.formEnabled;
                } else {
                    formEnabled = null;
                }
                updateLiveDataRegistration(4, formEnabled);
                // A null formEnabled value unboxes to false and leaves confirmButton disabled.
                viewModelFormEnabled = androidx.databinding.ViewDataBinding.safeUnbox(formEnabled != null ? (Boolean) formEnabled.getValue() : null);
            } else {
                viewModelFormEnabled = false;
            }
        } else {
            viewModelPasswordInput = null;
            viewModelEmailInput = null;
            viewModelFormEnabled = false;
            viewModelProfileChanged = false;
            viewModelLoading = false;
            cancelEnabled = false;
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            BindingAdapters.setLoading(this.confirmButton, viewModelLoading);
        }
        if ((0x70L & dirtyFlags) != 0L) {
            this.confirmButton.setEnabled(viewModelFormEnabled);
        }
        // initial bind: click and text listeners
        if ((0x40L & dirtyFlags) != 0L) {
            this.confirmButton.setOnClickListener(mCallback2);
            this.cancelButton.setOnClickListener(mCallback1);
            // The text watchers report after each edit, which is how typing reaches onAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.startTimeInput, null, null, null, mOldViewModelEmailInput);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.endTimeInput, null, null, null, mOldViewModelPasswordInput);
            this.titleText.setOnClickListener(mCallback3);
        }
        if ((0x62L & dirtyFlags) != 0L) {
            this.cancelButton.setEnabled(cancelEnabled);
            BindingAdapters.setLoading(this.cancelButton, viewModelProfileChanged);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            // TextViewBindingAdapter.setText leaves the view alone when the text already matches,
            // so writing back a value that just came from the keyboard does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeInput, viewModelEmailInput);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeInput, viewModelPasswordInput);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Still -1 until the constructor's invalidateAll runs, so a fresh binding reports
            // pending work.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so field bits queued earlier are discarded; nothing is lost
            // because every mask tested in executeBindings includes 0x40.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration() or updateRegistration() in f(): 0 loading, 1 profileChanged, 2
        // passwordInput, 3 emailInput, 4 formEnabled. Unknown slots return false.
        if (localFieldId != 0) {
            boolean handled = true;
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        androidx.lifecycle.MutableLiveData formEnabled = (androidx.lifecycle.MutableLiveData) object;
                        // Slot 4 sets bit 0x10 inline, which re-enables or disables confirmButton
                        // on the next pass.
                        if (fieldId == 0) {
                            synchronized (this) {
                                mDirtyFlags |= 0x10L;
                            }
                        } else {
                            handled = false;
                        }
                        return handled;
                    }
                    // Slot 3 is the view model's field property, which holds the email text.
                    androidx.databinding.ObservableField emailInput = (androidx.databinding.ObservableField) object;
                    return onChangeEmail(fieldId);
                }
                androidx.databinding.ObservableField passwordInput = (androidx.databinding.ObservableField) object;
                return onChangePassword(fieldId);
            }
            androidx.databinding.ObservableField profileChanged = (androidx.databinding.ObservableField) object;
            return onChangeProfileChanged(fieldId);
        }
        androidx.lifecycle.MutableLiveData loading = (androidx.lifecycle.MutableLiveData) object;
        return onChangeLoading(fieldId);
    }

    public final boolean onChangeEmail(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /** The two-way bindings: what is typed goes back into the view model's fields. */
    @Override
    public final void onAttrChanged(androidx.databinding.InverseBindingListener source) {
        UpdateAccountViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
        // The email listener writes startTimeInput's text into field and the password listener
        // writes endTimeInput's text into passwordInput. Those writes in turn fire slots 3 or 2.
        if (source == mOldViewModelEmailInput) {
            viewModel.field.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(this.startTimeInput));
        } else if (source == mOldViewModelPasswordInput) {
            viewModel.passwordInput.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(this.endTimeInput));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as unknown; the view model is not assigned here.
        return false;
    }
}
