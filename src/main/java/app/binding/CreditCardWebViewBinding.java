/*
 * Binds a layout whose root ConstraintLayout holds one ComposeView, and passes that view to
 * ComposeBaseBinding. It has no variables and watches nothing. The dirty flag only records whether
 * invalidateAll() has happened since the last executeBindings(), which clears the flag without
 * touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIds;
import androidx.databinding.ViewDataBinding;

public final class CreditCardWebViewBinding extends ComposeBaseBinding {

    /**
     * Maps the compose view's id to slot 1 of the bindings array; slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewsWithIds.put(ResourceIds.credit_card_web_view_compose_view, 1);
    }

    public CreditCardWebViewBinding(View view) {
        // Two slots: the root at 0 and the ComposeView at 1.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, sViewsWithIds));
    }

    private CreditCardWebViewBinding(View view, Object[] bindings) {
        super(null, view, (ComposeView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the -1 above with 1 and asks for a rebind, so hasPendingBindings() stays true
        // until the first executeBindings().
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
