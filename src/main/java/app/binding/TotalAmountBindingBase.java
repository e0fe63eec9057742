/*
 * Declares the root layout and the amount text view of the total row, and the TotalFooterData they
 * show. setViewModel is left to the subclass, which also requests the rebind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.card.model.TotalFooterData;
import androidx.databinding.ViewDataBinding;

public abstract class TotalAmountBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView amountText;

    @NonNull
    public final ConstraintLayout rootLayout;

    public TotalFooterData mViewModel;

    public TotalAmountBindingBase(final Object _bindingComponent, final View _root,
            final ConstraintLayout rootLayout, final TextView amountText) {
        // No fields are observed, so the text changes only when setViewModel or invalidateAll
        // marks the binding dirty.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.amountText = amountText;
    }

    public TotalFooterData getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(TotalFooterData viewModel);
}
