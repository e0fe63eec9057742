/*
 * Binds an error dialog's title, message and two buttons to an ErrorViewModel's error-data
 * LiveData, and turns button clicks into a dismiss response. Each pass under the 0x7 mask reads
 * one ErrorDataModel, registered in slot 0, and writes all four texts and the primary button's
 * visibility together. The click listeners are attached only on the 0x4 pass set by invalidateAll.
 * onClick posts PRIMARY_ACTION or SECONDARY_ACTION into getDismissResponse().
 */
package app.ui.binding;


import k9.ClickCallback;
import handlers.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import app.bindings.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import error.dialog.ErrorDataModel;
import error.dialog.ErrorViewModel;

import quebec.artm.chrono.R;
import quebec.artm.chrono.ui.error.ErrorResponse;

public final class ErrorDialogBinding extends DialogActionsBinding implements ClickHandler
{
    /**
     * Slot 5, constraintLayout2, is found by id and not kept. Slots 0 to 4 are the tagged views
     * whose tags the constructor clears.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Bits: 0x1 error data changed, 0x4 full rebind. Starting at -1 makes work pending before
     * invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final ClickCallback secondaryListener;
    public final ClickCallback primaryListener;
    
    static {
        VIEW_IDS = new SparseIntArray();
        ErrorDialogBinding.VIEW_IDS.put(R.id.constraintLayout2, 5);
    }
    
    public ErrorDialogBinding(final View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 6, null, ErrorDialogBinding.VIEW_IDS));
    }

    private ErrorDialogBinding(View view, Object[] views) {
        // views[2] is the primary button and views[1] the secondary. The root layout at slot 0
        // only has its tag cleared.
        super(null, view, (AppCompatButton) views[2], (AppCompatButton) views[1], (TextView) views[3], (TextView) views[4]);
        this.bindingPrimaryButton.setTag(null);
        this.bindingSecondaryButton.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.bindingTitleText.setTag(null);
        this.bindingMessageText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Id 1 is the secondary button and id 2 the primary, matching onClick's cases.
        this.secondaryListener = new ClickCallback(this, 1, 2);
        this.primaryListener = new ClickCallback(this, 2, 2);
        this.invalidateAll();
    }
    
    @Override
    public final void onClick(int n) {
        // Posts the response with setValue, which LiveData requires on the main thread. A missing
        // view model drops the click.
        switch (n) {
            case 2: {
                final ErrorViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getDismissResponse().setValue(ErrorResponse.PRIMARY_ACTION);
                }
                break;
            }
            case 1: {
                final ErrorViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.getDismissResponse().setValue(ErrorResponse.SECONDARY_ACTION);
                }
                break;
            }
            default:
                break;
        }
    }
    
    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ErrorViewModel viewModel = this.viewModel;
        // One mask covers every text, so any data or rebind bit re-reads the whole model at once.
        final long changed = 0x7L & dirtyFlags;
        boolean b2 = false;
        String primaryAction = null;
        String secondaryAction;
        String title;
        String message;
        if (changed != 0x0L) {
            MutableLiveData h;
            if (viewModel != null) {
                h = viewModel.getErrorDataLiveData();
            }
            else {
                h = null;
            }
            this.updateLiveDataRegistration(0, h);
            ErrorDataModel errorDataModel;
            if (h != null) {
                errorDataModel = (ErrorDataModel) h.getValue();
            }
            else {
                errorDataModel = null;
            }
            if (errorDataModel != null) {
                // The primary button is shown only for a non-empty action label: null or "" hides
                // it, while "Retry" shows it. With no model, b2 stays false.
                b2 = !(errorDataModel.getPrimaryAction() == null || errorDataModel.getPrimaryAction().length() == 0);
                title = errorDataModel.getTitle();
                message = errorDataModel.getMessage();
                primaryAction = errorDataModel.getPrimaryAction();
                secondaryAction = errorDataModel.getSecondaryAction();
            }
            else {
                secondaryAction = null;
                title = null;
                message = null;
            }
        }
        else {
            secondaryAction = null;
            title = null;
            message = null;
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.bindingPrimaryButton.setOnClickListener(this.primaryListener);
            this.bindingSecondaryButton.setOnClickListener(this.secondaryListener);
        }
        if (changed != 0x0L) {
            // The label is set even when the button is hidden, so an empty or null action is
            // written to the hidden button.
            TextViewBindingAdapter.setText(this.bindingPrimaryButton, primaryAction);
            BindingAdapters.setVisible(this.bindingPrimaryButton, b2);
            TextViewBindingAdapter.setText(this.bindingSecondaryButton, secondaryAction);
            TextViewBindingAdapter.setText(this.bindingTitleText, title);
            TextViewBindingAdapter.setText(this.bindingMessageText, message);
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
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int n, Object o, int n2) {
        boolean b = false;
        // Only slot 0 is registered, and only field id 0 marks it dirty; everything else returns
        // false.
        if (n != 0) {
            return false;
        }
        final MutableLiveData h = (MutableLiveData) o;
        if (n2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                b = true;
            }
        }
        return b;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
