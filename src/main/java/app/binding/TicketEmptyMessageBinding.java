package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIds;
import u4.h0_2;
import w4.a_2;

/**
 * This binding has no variables: f() only clears the flags and o() ignores every field change.
 */
public final class TicketEmptyMessageBinding extends ViewBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewsWithIds.put(ResourceIds.tv_empty_ticket_message, 1);
    }

    public TicketEmptyMessageBinding(View view) {
        // Two slots: 0 is the root and 1 is the message TextView from sViewsWithIds.
        Object[] bindings = h0_2.n(view, 2, null, sViewsWithIds);
        super(view, (TextView) bindings[1], null);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(a_2.dataBinding, this);
        k();
    }

    @Override
    public final void f() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Bit 2 is the only flag. It replaces the -1 set in the constructor.
            this.dirtyFlags = 2L;
        }
        r();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
