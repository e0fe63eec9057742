package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.a1_2;

import app.bindings.BindingAdapters;
import ds.ClickHandler;
import k9.ClickCallback;
import v4.TextBindingAdapters;
import w4.BindingTags;
import error.dialog.ErrorDataModel;
import error.dialog.ErrorViewModel;

import quebec.artm.chrono.R;
import quebec.artm.chrono.ui.error.ErrorResponse;

/**
 * Bits of dirtyFlags: 0x1 errorDataLiveData, 0x4 the initial bind. The mask 0x7 in f() also covers
 * 0x2, which no method in this class sets.
 */
public final class ErrorDialogBinding extends DialogActionsBinding implements ClickHandler
{
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1L;
    public final ClickCallback secondaryListener;
    public final ClickCallback primaryListener;
    
    static {
        VIEW_IDS = new SparseIntArray();
        ErrorDialogBinding.VIEW_IDS.put(R.ViewIds.constraintLayout2, 5);
    }
    
    public ErrorDialogBinding(final View view) {
        // The array has six slots. Slot 5 is the only one mapped through VIEW_IDS, and it is
        // looked up but not kept.
        final Object[] views = u4.h0_2.n(view, 6, null, ErrorDialogBinding.VIEW_IDS);
        final ConstraintLayout constraintLayout = (ConstraintLayout) views[5];
        super(null, view, (AppCompatButton) views[2], (AppCompatButton) views[1], (TextView) views[3], (TextView) views[4]);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        // Ids 1 and 2 match the cases in _internalCallbackOnClick: 1 sends SECONDARY_ACTION and 2
        // sends PRIMARY_ACTION.
        this.secondaryListener = new ClickCallback(this, 1, 2);
        this.primaryListener = new ClickCallback(this, 2, 2);
        this.k();
    }
    
    @Override
    public final void _internalCallbackOnClick(final int n) {
        // When no view model is attached, a tap is ignored.
        switch (n) {
            case 2: {
                final ErrorViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.actionEvent.k(ErrorResponse.PRIMARY_ACTION);
                }
                break;
            }
            case 1: {
                final ErrorViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.actionEvent.k(ErrorResponse.SECONDARY_ACTION);
                }
                break;
            }
            default:
                break;
        }
    }
    
    @Override
    public final void f() {
        final long dirtyFlags;
        // The bits are taken and cleared under the lock, so a change during this pass is kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ErrorViewModel viewModel = this.viewModel;
        final long changed = 0x7L & dirtyFlags;
        boolean b2 = false;
        String primaryAction = null;
        String secondaryAction;
        String title;
        String message;
        if (changed != 0x0L) {
            a1_2 h;
            if (viewModel != null) {
                h = viewModel.errorDataLiveData;
            }
            else {
                h = null;
            }
            this.w(0, h);
            ErrorDataModel errorDataModel;
            if (h != null) {
                errorDataModel = (ErrorDataModel) h.d();
            }
            else {
                errorDataModel = null;
            }
            if (errorDataModel != null) {
                // The primary button shows only for a non-null, non-empty label. An empty label
                // hides it just as null does.
                b2 = !(errorDataModel.primaryAction == null || errorDataModel.primaryAction.length() == 0);
                title = errorDataModel.title;
                message = errorDataModel.message;
                primaryAction = errorDataModel.primaryAction;
                secondaryAction = errorDataModel.secondaryAction;
            }
            else {
                // Without error data, all texts are null and b2 stays false, so the primary button
                // is hidden and the other views are cleared.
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
            this.primaryButton.setOnClickListener(this.primaryListener);
            this.secondaryButton.setOnClickListener(this.secondaryListener);
        }
        if (changed != 0x0L) {
            TextBindingAdapters.setText(this.primaryButton, primaryAction);
            BindingAdapters.setVisible(this.primaryButton, b2);
            // The secondary button's text is set, but its visibility is never changed here, even
            // for a null label.
            TextBindingAdapters.setText(this.secondaryButton, secondaryAction);
            TextBindingAdapters.setText(this.titleView, title);
            TextBindingAdapters.setText(this.messageView, message);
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
            // Replaces pending bits with 0x4. That attaches both listeners and, because 0x4 is
            // inside mask 0x7, also reads the error data.
            this.dirtyFlags = 4L;
        }
        this.r();
    }
    
    @Override
    public final boolean o(final int n, final int n2, final Object o) {
        // Only index 0 is handled, and only change id 0 marks it dirty.
        boolean b = false;
        if (n != 0) {
            return false;
        }
        final a1_2 h = (a1_2) o;
        if (n2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                b = true;
            }
        }
        return b;
    }
}
