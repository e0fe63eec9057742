package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import u4.h0_2;
import w4.a_2;

/**
 * Binds a bare root layout with no observed values.
 */
public final class RootLayoutBinding extends EmptyBinding {
    public long dirtyFlags;

    public RootLayoutBinding(View view) {
        // One slot is enough, because only the root at index 0 is read.
        this(view, h0_2.n(view, 1, null, null));
    }

    private RootLayoutBinding(View view, Object[] objArr) {
        super(view, 0, null);
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(a_2.dataBinding, this);
        k();
    }

    // The layout has no bound expressions, so only the dirty flags are cleared.
    @Override
    public final void f() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Any nonzero value works here, because j() only checks for nonzero and f() just
            // clears it.
            this.dirtyFlags = 4;
        }
        r();
    }

    @Override
    public final boolean o(int i, int i2, Object obj) {
        // There are no observed values, so no change is ever handled.
        return false;
    }
}
