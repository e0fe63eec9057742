package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import quebec.artm.chrono.R;

import app.continuation.z0_2;

/**
 * Binding with two included layouts and no variables of its own. f(), k() and j() always forward
 * to both included bindings.
 */
public final class FloatingSearchPlannerBinding extends CompositeBindingBase {
    public FloatingSearchPlannerBinding(Object obj, View view, ButtonBarBinding buttonBarBinding, TextBindingBase textBindingBase, ConstraintLayout constraintLayout) {
        super(obj, view, buttonBarBinding, textBindingBase, constraintLayout);
    }

    public static final z0_2 includedLayouts;

    // Bit 0 and bit 1 mark changes of the two included layouts, bit 2 a full rebind.
    public long dirtyFlags;

    static {
        includedLayouts = new z0_2(3);
        includedLayouts.z(0, new int[]  {1, 2}, new int[]  {R.layout.floating_search_bar, R.layout.floating_planner}, new String[]  {"floating_search_bar", "floating_planner"});
    }

    @Override
    public final void f() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        includeTitle.g();
        includeSearchBar.g();
    }

    /**
     * Only change id 0 marks the search bar dirty. Other ids are ignored and reported as no
     * change.
     */
    public final boolean markSearchDirty(int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean o(int n, int n2, Object obj) {
        switch (n) {
            case 0:
                return markSearchDirty(n2);

            // Changes of the second included layout set bit 1 rather than bit 0.
            case 1:
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1 << 1;
                        return true;
                    }
                }
                return false;

            default:
                return false;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any pending per-layout bits. Both included
            // bindings are then asked to rebind as well.
            this.dirtyFlags = 1 << 2;
        }
        includeTitle.k();
        includeSearchBar.k();
        r();
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either included binding counts as pending here, even when this
        // binding's own flags are clear.
        if (this.includeTitle.j()) {
            return true;
        }
        if (this.includeSearchBar.j()) {
            return true;
        } else {
            return false;
        }
    }
}
