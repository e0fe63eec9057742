/*
 * Shows a TotalFooterData's total amount in a text view. setViewModel sets bit 1 and invalidateAll
 * sets bit 2; either one makes executeBindings read getTotalAmount() and set the text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import quebec.artm.chrono.R;
import app.card.model.TotalFooterData;

public final class TotalAmountBinding extends TotalAmountBindingBase {
    /**
     * Maps the total's id to slot 2 of the three-slot bindings array; slots 0 and 1, the root
     * layout and the text view, come from binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_total_amount_total, 2);
    }

    /**
     * This constructor takes the views directly and neither sets flags nor calls invalidateAll(). Nothing is
     * bound until some caller sets a flag.
     */
    public TotalAmountBinding(final Object bindingComponent, final View root, final ConstraintLayout rootLayout, final TextView textView) {
        super(bindingComponent, root, rootLayout, textView);
    }

    public TotalAmountBinding(View root) {
        // Goes through the private constructor, which finishes setup and triggers the first pass.
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private TotalAmountBinding(View root, Object[] bindings) {
        this(null, root, (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        // Replaced by invalidateAll() below, which sets 2.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((TextView) bindings[1]).setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        invalidateAll();
    }


    /** Bit 1: the view model changed, so the next pass shows its total. */
    @Override
    public void setViewModel(TotalFooterData viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the full-refresh bit; it lies in mask 3 like bit 1, so both paths update the
            // same text.
            this.mDirtyFlags = 2;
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
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TotalFooterData viewModel = mViewModel;
        String stringTotalAmount = null;
        // Example: setViewModel gives dirty 1, and 1 & 3 is 1, so the total is read. With no view
        // model, the text is set to null.
        if ((dirtyFlags & 3) != 0) {

                if (viewModel != null) {
                    stringTotalAmount = viewModel.getTotalAmount();
                }
        }
        if ((dirtyFlags & 3) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, stringTotalAmount);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
