/*
 * Binds a rating prompt layout that has no variables or LiveData: it only locates its views so the
 * later and rate buttons are reachable as the pair's negative and positive buttons.
 * executeBindings just clears the dirty flags, so every pass writes nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import quebec.artm.chrono.R;

public final class RatePromptBinding extends ButtonPairBinding {
    /**
     * Slots 1 to 5 are found by id; btn_later in slot 4 and btn_rate in slot 5 are the ones handed
     * to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ic_review_yes, 1);
        sViewsWithIds.put(com.stripe.android.R.id.title, 2);
        sViewsWithIds.put(R.id.tv_subtitle, 3);
        sViewsWithIds.put(R.id.btn_later, 4);
        sViewsWithIds.put(R.id.btn_rate, 5);
    }

    public RatePromptBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private RatePromptBinding(View root, Object[] bindings) {
        super(null, root, (AppCompatButton) bindings[4], (AppCompatButton) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the single bit 0x1, so hasPendingBindings stays true until the first pass clears
        // it.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to evaluate; clearing the flags is what ends the pending state.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every slot because nothing is observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
