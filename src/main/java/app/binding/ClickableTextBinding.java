/*
 * Binds a layout with one clickable text. A click reaches onClick through a ClickCallback, and
 * onClick posts a history navigation task on the view model's navigation events. The view model
 * comes in through setViewModel, or through setVariable with id 88. No field of the view model is
 * displayed, so executeBindings only attaches the listener on a full rebind.
 */
package app.binding;


import k9.ClickCallback;
import handlers.ClickHandler;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.adapters.BaseViewModel;
import app.button.model.ListTransitFareViewModel;
import app.navigation.HistoryNavTask;
import androidx.databinding.ViewDataBinding;
public final class ClickableTextBinding extends FareViewModelBinding implements ClickHandler {
    /**
     * The value -1 holds only until the constructor's invalidateAll() sets it to 2; setViewModel
     * then ORs in bit 1.
     */
    public long mDirtyFlags = -1;

    public final TextView actionText;
    public final ClickCallback clickListener;

    public ClickableTextBinding(View view) {
        // Two slots are mapped by binding tags: slot 0 is the root ConstraintLayout and slot 1 is
        // the text view.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, null));
    }

    // The layout's views are mapped before the super constructor runs.
    private ClickableTextBinding(View view, Object[] bindings) {
        super(view, 0, null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.actionText = (TextView) bindings[1];
        this.actionText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // onClick ignores its id argument, since this binding has a single clickable view.
        this.clickListener = new ClickCallback(this, 1, 3);
        invalidateAll();
    }

    @Override
    public final void onClick(int i) {
        // With a null view model the click is dropped and no navigation task is posted.
        BaseViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            HistoryNavTask task = new HistoryNavTask();
            viewModel.getNavigationEvents().setValue(task);
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 2, set by invalidateAll(), attaches the listener. Bit 1 from setViewModel leaves the views
        // untouched.
        if ((j & 2) != 0) {
            this.actionText.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void setViewModel(ListTransitFareViewModel listTransitFareViewModel) {
        this.viewModel = listTransitFareViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Announces the change under the same id 88 that setVariable accepts, so observers of that
        // property are notified.
        notifyPropertyChanged(88);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller that this layout has no such variable.
        if (88 == variableId) {
            setViewModel((ListTransitFareViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
