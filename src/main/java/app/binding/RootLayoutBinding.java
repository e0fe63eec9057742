/*
 * Binding for a layout that has only a root ConstraintLayout and no bound values. The constructor
 * clears the root's tag, registers the binding on the view and calls invalidateAll(). Each rebind
 * pass then only clears the dirty mask.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public final class RootLayoutBinding extends EmptyBinding {
    public long dirtyFlags;

    public RootLayoutBinding(View view) {
        // One slot, no includes and no id map, so only the root is found, at index 0.
        this(view, ViewDataBinding.mapBindings(null, view, 1, null, null));
    }

    private RootLayoutBinding(View view, Object[] objArr) {
        super(view, 0, null);
        // Overwritten with 4 by invalidateAll() at the end of the constructor.
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // The layout has no bound expressions, so only the dirty flags are cleared.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 keeps hasPendingBindings() true until the next executeBindings() clears it.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is observed, so every change is declined.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
