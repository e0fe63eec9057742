package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIds;
import u4.h0_2;
import w4.a_2;

/**
 * This binding has no variables and wraps one ComposeView. f() only clears the flags and o()
 * ignores every field change.
 */
public final class CreditCardWebViewBinding extends ComposeBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewsWithIds.put(ResourceIds.credit_card_web_view_compose_view, 1);
    }

    public CreditCardWebViewBinding(View view) {
        // Two slots: 0 is the root ConstraintLayout and 1 is the ComposeView mapped through
        // sViewsWithIds.
        Object[] bindings = h0_2.n(view, 2, null, sViewsWithIds);
        super(null, view, (ComposeView) bindings[1]);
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
            // The only flag. It replaces the constructor's -1, so j() sees one pending pass.
            this.dirtyFlags = 1L;
        }
        r();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
