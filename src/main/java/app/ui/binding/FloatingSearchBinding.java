package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import quebec.artm.chrono.R;

/**
 * Binding with no bound variables. Only the rebind flag is tracked, and o() never reports a
 * change.
 */
public final class FloatingSearchBinding extends TextBindingBase {
    public FloatingSearchBinding(Object obj, View view, ConstraintLayout constraintLayout, TextView textView) {
        super(obj, view, constraintLayout, textView);
    }

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIdMap.put(R.ViewIds.tv_floating_search, 1);
    }

    @Override
    public final void f() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Set under the lock before r() is called, so j() reports pending work until f()
            // clears it.
            this.dirtyFlags = 1;
        }
        r();
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean o(int n, int n2, Object obj) {
        return false;
    }
}
