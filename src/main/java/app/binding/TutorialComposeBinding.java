package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ResourceIds;
import u4.h0_2;
import w4.a_2;

/**
 * The ComposeView is exposed as contentView. No variables are bound, and o() ignores all changes.
 */
public final class TutorialComposeBinding extends ViewBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewsWithIds.put(ResourceIds.tutorial_compose_view, 1);
    }

    public TutorialComposeBinding(View view) {
        Object[] bindings = h0_2.n(view, 2, null, sViewsWithIds);
        super(view, (ComposeView) bindings[1], null);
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
            // Single flag; j() reports pending work until f() clears it.
            this.dirtyFlags = 1L;
        }
        r();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
