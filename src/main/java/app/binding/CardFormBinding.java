/*
 * Binds a card payment form to an AddPaymentViewModel: its completed LiveData enables the submit
 * button and its loading LiveData drives the progress bar. setModel, a LiveData change reported to
 * onFieldChange, and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes the bits and updates only the views they reach. The bits are 1
 * completed changed, 2 loading changed, 4 model replaced and 8 full refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.stripe.android.view.CardInputWidget;

import quebec.artm.chrono.R;
import app.payment3.AddPaymentViewModel;
import app.binding.adapters.ViewBindingsKt;
import androidx.databinding.ViewDataBinding;

public final class CardFormBinding extends CardFormBindingBase {
    /**
     * Maps view ids to slots 3 to 6 of the seven-slot bindings array; slots 0 to 2 come from the
     * views' binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_icon, 3);
    sViewsWithIds.put(R.id.nameInput, 4);
    sViewsWithIds.put(R.id.emailInput, 5);
    sViewsWithIds.put(R.id.cardInputWidget, 6);
    }

    public CardFormBinding(@NonNull final View root) {
        this(null, root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private CardFormBinding(final Object bindingComponent, final View root,
            final Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[1], (CardInputWidget) bindings[6], (EditText) bindings[5], (EditText) bindings[4], (ProgressBar) bindings[2]);
        // Replaced at once by invalidateAll() below, which sets 8.
        this.mDirtyFlags = -1;
        this.submitButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in both masks 13 and 14, so the next pass refreshes both the button and
            // the progress bar.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the first argument of updateLiveDataRegistration() in f(): 0 is completed and 1 is loading.
        // Only fieldId 0 marks anything dirty.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCompleted(fieldId);
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                            this.mDirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Local field 0; bit 1 reaches only mask 13, the submit button.
     */
    public final boolean onChangeViewModelCompleted(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under one lock lets changes made during this pass set
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddPaymentViewModel viewModel = mViewModel;
        boolean isSubmitEnabled = false;
        boolean viewModelLoading = false;
        // Example: a loading change gives 2. Since 2 & 13 is 0 the button is left alone, and since
        // 2 & 14 is 2 the progress bar is updated.
        if ((dirtyFlags & 15) != 0) {
                if ((dirtyFlags & 13) != 0) {
                        MutableLiveData viewModelCompleted = null;
                        if (viewModel != null) {
                            viewModelCompleted = viewModel.getCompleted();
                        }
                        // Follows the current LiveData; a null view model registers null, which
                        // ends observation of the old one.
                        this.updateLiveDataRegistration(0, viewModelCompleted);
                        // safeUnbox turns a null LiveData or a null value into false, so the
                        // button stays disabled until completed is true.
                        isSubmitEnabled = ViewDataBinding.safeUnbox(viewModelCompleted != null ? (Boolean) viewModelCompleted.getValue() : null);
                }
                if ((dirtyFlags & 14) != 0) {
                        MutableLiveData viewModelLoadingData = null;
                        if (viewModel != null) {
                            viewModelLoadingData = viewModel.getLoading();
                        }
                        this.updateLiveDataRegistration(1, viewModelLoadingData);
                        viewModelLoading = ViewDataBinding.safeUnbox(viewModelLoadingData != null ? (Boolean) viewModelLoadingData.getValue() : null);
                }
        }
        if ((dirtyFlags & 13) != 0) {
                this.submitButton.setEnabled(isSubmitEnabled);
        }
        if ((dirtyFlags & 14) != 0) {
                ViewBindingsKt.setVisible(this.progressBar, viewModelLoading);
        }
    }

    @Override
    public final void setModel(AddPaymentViewModel model) {
        this.mViewModel = model;
        synchronized (this) {
            // Bit 4 is in both masks, so a new model re-registers and re-reads both LiveData.
            mDirtyFlags |= 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the model goes in only through setModel.
        return false;
    }
}
