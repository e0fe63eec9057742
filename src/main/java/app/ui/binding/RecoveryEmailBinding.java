/*
 * Binds the password recovery screen, a submit button plus two included layouts, all driven by one
 * PasswordRecoveryViewModel. setBookingViewModel and setVariable store the view model and mark it
 * dirty, and onFieldChange turns change notifications from registered observables into dirty bits.
 * executeBindings applies whatever is dirty, passes the view model down to both includes and
 * flushes their bindings in the same pass. The RecoveryActionCallback pair, attached on the first
 * pass, copy a view model set on either include back into this binding, and a button tap calls
 * submit.
 */
package app.ui.binding;


import k9.ClickCallback;
import handlers.ClickHandler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bindings.BindingAdapters;
import app.passwordrecovery.PasswordRecoveryViewModel;
import quebec.artm.chrono.R;
import quebec.artm.chrono.ui.widgets.MainButton;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public final class RecoveryEmailBinding extends ButtonLayoutBinding implements ClickHandler {
    /**
     * Five binding slots; setIncludes says the container at slot 1 holds the recovery_email and
     * recovery_new_password includes, whose bindings land in slots 3 and 4.
     */
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(5);
    // Dirty bits: 1 loading state, 2 footer view, 4 header view, 8 view model, 16 first binding.
    public long dirtyFlags;
    public RecoveryActionCallback footerCallback;
    public final RecoveryActionCallback footerAction;
    public RecoveryActionCallback headerCallback;
    public final RecoveryActionCallback headerAction;
    public final ClickCallback mboundView2;

    static {
        String[] sTag = new String[]{"recovery_email", "recovery_new_password"};
        INCLUDES.setIncludes(1, sTag, new int[]{3, 4}, new int[]{R.layout.recovery_email, R.layout.recovery_new_password});
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: only the first-binding bit is needed, because the masks 25,
            // 24 and 16 in executeBindings all include it.
            this.dirtyFlags = 16;
        }
        // The includes are invalidated too, so a full rebind also redraws them.
        this.headerView.invalidateAll();
        this.footerView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerView.hasPendingBindings()) {
            return true;
        }
        if (this.footerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setBookingViewModel(PasswordRecoveryViewModel viewModel2) {
        // Bit 8 makes the next pass reread isLoading and resend the model to both includes;
        // notifyPropertyChanged(64) informs property callbacks on this binding, using the same id
        // setVariable accepts.
        this.viewModel = viewModel2;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }

    public RecoveryEmailBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, INCLUDES, null));
    }

    private RecoveryEmailBinding(View root, Object[] bindings) {
        super(null, root, (MainButton) bindings[2], (RelativeLayout) bindings[1], (AbstractInputBinding) bindings[3], (SearchFormBinding) bindings[4]);
        this.headerAction = new RecoveryActionCallback(this, 0);
        this.footerAction = new RecoveryActionCallback(this, 1);
        this.dirtyFlags = -1;
        this.actionButton.setTag(null);
        this.container.setTag(null);
        ViewDataBinding headerBinding = this.headerView;
        if (headerBinding != null) {
            // setContainedBinding ties each include to this binding, so its rebind requests go
            // through this parent.
            setContainedBinding(headerBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding footerBinding = this.footerView;
        if (footerBinding != null) {
            setContainedBinding(footerBinding);
        }
        View view = root;
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mboundView2 = new ClickCallback(this, 1, 2);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and slot 0 is the view model's
        // isLoading flag. Only fieldId 0, a change to the whole observable, sets a bit; returning
        // true schedules a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsLoading(fieldId);
            case 1:
                return onChangeFooterView(fieldId);
            case 2:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    public final boolean onChangeViewModelIsLoading(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeFooterView(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        boolean isLoading = false;
        ObservableBoolean isLoadingObserver;
        long dirtyFlags2;
        boolean enabled = false;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change arriving while views are
            // updated sets a fresh bit for the next pass.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PasswordRecoveryViewModel viewModel2 = this.viewModel;
        // 25 is bits 16, 8 and 1: first pass, new view model or loading change. For example,
        // isLoading true gives enabled false, so the button is disabled and shown loading; a null
        // view model leaves isLoading false and the button enabled.
        if ((dirtyFlags2 & 25) != 0) {
            if (viewModel2 != null) {
                isLoadingObserver = viewModel2.isLoading;
            } else {
                isLoadingObserver = null;
            }
            // Registering in slot 0 replaces the older isLoading registration, and null removes
            // it.
            updateRegistration(0, isLoadingObserver);
            if (isLoadingObserver != null) {
                isLoading = isLoadingObserver.get();
            } else {
                isLoading = false;
            }
            enabled = !isLoading;
        }
        if ((dirtyFlags2 & 25) != 0) {
            this.actionButton.setEnabled(enabled);
            BindingAdapters.setLoading(this.actionButton, isLoading);
        }
        // First pass only: sets the click listener and gives each include its callback, removing
        // an older one first when it differs.
        if ((dirtyFlags2 & 16) != 0) {
            this.actionButton.setOnClickListener(this.mboundView2);
            RecoveryActionCallback oldCallback = this.headerCallback;
            RecoveryActionCallback newCallback = this.headerAction;
            if (oldCallback != newCallback) {
                Observable observable = this.headerView;
                if (oldCallback != null) {
                    observable.removeOnPropertyChangedCallback(oldCallback);
                }
                if (newCallback != null) {
                    observable.addOnPropertyChangedCallback(newCallback);
                }
            }
            RecoveryActionCallback oldCallback2 = this.footerCallback;
            RecoveryActionCallback newCallback2 = this.footerAction;
            if (oldCallback2 != newCallback2) {
                Observable observable2 = this.footerView;
                if (oldCallback2 != null) {
                    observable2.removeOnPropertyChangedCallback(oldCallback2);
                }
                if (newCallback2 != null) {
                    observable2.addOnPropertyChangedCallback(newCallback2);
                }
            }
        }
        // 24 is bits 16 and 8; this runs after the callbacks are attached above, so any
        // notification these setters raise reaches them.
        if ((dirtyFlags2 & 24) != 0) {
            this.headerView.setViewModel(viewModel2);
            this.footerView.setFormModel(viewModel2);
        }
        if ((dirtyFlags2 & 16) != 0) {
            this.headerCallback = this.headerAction;
            this.footerCallback = this.footerAction;
        }
        // Flushes both includes now, so they bind the model sent above in this same pass.
        executeBindingsOn(this.headerView);
        executeBindingsOn(this.footerView);
    }

    /** The includes observe the view model's errors with the same owner. */
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerView.setLifecycleOwner(lifecycleOwner);
        this.footerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(int i) {
        // The click id is ignored; with no view model set, a tap does nothing.
        PasswordRecoveryViewModel viewModel2 = this.viewModel;
        if (viewModel2 != null) {
            viewModel2.submit();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the library knows this binding does not take that
        // variable.
        if (64 == variableId) {
            setBookingViewModel((PasswordRecoveryViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
