/*
 * Binding for a layout whose only bound content is a ComposeView. It binds no data, so its dirty
 * flag only records whether a rebind is due.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIds;
import androidx.databinding.ViewDataBinding;

public final class FragmentPaymentChoiceBinding extends ComposeSlotBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        // Finds the ComposeView by id and puts it in slot 1 of the two mapped slots; slot 0 is the
        // root ConstraintLayout.
        sViewsWithIds.put(ResourceIds.payment_choice_compose_view, 1);
    }

    public FragmentPaymentChoiceBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, sViewsWithIds));
    }

    // The layout's views are mapped once and handed on to the super constructor.
    private FragmentPaymentChoiceBinding(View view, Object[] bindings) {
        super(null, view, (ComposeView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view depends on data, so a rebind only clears the flag.
            this.mDirtyFlags = 0;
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
            // Bit 1 is the only flag. hasPendingBindings reports true from this point until
            // executeBindings clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable, so every id returns false.
        return false;
    }
}
