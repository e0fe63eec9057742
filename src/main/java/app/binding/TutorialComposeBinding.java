/*
 * Binds a tutorial layout whose root ConstraintLayout holds a ComposeView, and passes that view to
 * ViewBaseBinding as contentView. There are no variables or observed values. Its one-bit dirty
 * flag is set by invalidateAll() and cleared by executeBindings(), and no view is changed in
 * between.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIds;
import androidx.databinding.ViewDataBinding;

public final class TutorialComposeBinding extends ViewBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        // The tutorial ComposeView is mapped to slot 1, with the root in slot 0.
        sViewsWithIds.put(ResourceIds.tutorial_compose_view, 1);
    }

    public TutorialComposeBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, sViewsWithIds));
    }

    private TutorialComposeBinding(View view, Object[] bindings) {
        // The ComposeView is stored as a plain View in contentView; null is passed as the binding
        // component.
        super(view, (ComposeView) bindings[1], null);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
            // Any nonzero value keeps hasPendingBindings() true until the next executeBindings().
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
