package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.card.model.TotalFooterData;
import u4.h0_2;

/**
 * View references for the total footer. mViewModel is public and is read at the start of each f()
 * pass.
 */
public abstract class TotalAmountBindingBase extends h0_2 {
    @NonNull
    public final TextView amountText;

    @NonNull
    public final ConstraintLayout rootLayout;

    public TotalFooterData mViewModel;

    public TotalAmountBindingBase(final Object _bindingComponent, final View _root,
            final ConstraintLayout rootLayout, final TextView amountText) {
        // Zero local fields. The subclass observes nothing, and its o() always returns false.
        super(_root, 0, _bindingComponent);
        this.rootLayout = rootLayout;
        this.amountText = amountText;
    }
}
