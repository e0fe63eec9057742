/*
 * Binds a layout whose root ConstraintLayout holds a single message TextView, and passes that
 * TextView to ViewBaseBinding as its content view. No variables or LiveData are bound.
 * invalidateAll() sets a flag and executeBindings() clears it again without updating any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIds;
import androidx.databinding.ViewDataBinding;

public final class TicketEmptyMessageBinding extends ViewBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        // The empty-ticket message view goes to slot 1.
        sViewsWithIds.put(ResourceIds.tv_empty_ticket_message, 1);
    }

    public TicketEmptyMessageBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, sViewsWithIds));
    }

    private TicketEmptyMessageBinding(View view, Object[] bindings) {
        // The message TextView becomes contentView; null is passed as the binding component.
        super(view, (TextView) bindings[1], null);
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
            // Bit 2 is this binding's full-rebind flag; any nonzero value makes
            // hasPendingBindings() true until executeBindings() clears it.
            this.dirtyFlags = 2L;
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
