package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import app.card.model.TotalFooterData;

public final class TotalAmountBinding extends TotalAmountBindingBase {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_total_amount_total, 2);
    }

    /**
     * This constructor takes the views directly and neither sets flags nor calls k(). Nothing is
     * bound until some caller sets a flag.
     */
    public TotalAmountBinding(final Object bindingComponent, final View root, final ConstraintLayout rootLayout, final TextView textView) {
        super(bindingComponent, root, rootLayout, textView);
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Bit 2 is the full refresh. Mask 3 in f() covers it together with bit 1.
            this.mDirtyFlags = 2;
        }
        r();
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean o(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final void f() {
        // Flags are copied and cleared under the lock, so any bit set during the pass stays for
        // the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TotalFooterData viewModel = mViewModel;
        String stringTotalAmount = null;
        // With a null view model the text stays null, and that null is still passed to the text
        // view.
        if ((dirtyFlags & 3) != 0) {

                if (viewModel != null) {
                    stringTotalAmount = viewModel.totalAmount;
                }
        }
        if ((dirtyFlags & 3) != 0) {
                v4.g_2.b(this.amountText, stringTotalAmount);
        }
    }
}
