/*
 * Concrete binding that composes a search-bar include and a planner include under one container
 * and has no variables. A change on local field 0 or 1 sets bit 0 or bit 1, invalidateAll sets bit
 * 2 and schedules a rebind, and executeBindings clears all bits before running both included
 * bindings, title first. hasPendingBindings reports work if its own flags or either include is
 * pending.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import quebec.artm.chrono.R;


/**
 * Binding with two included layouts and no variables of its own. f(), invalidateAll() and j() always forward
 * to both included bindings.
 */
public final class FloatingSearchPlannerBinding extends CompositeBindingBase {
    public FloatingSearchPlannerBinding(Object obj, View view, ButtonBarBinding buttonBarBinding, TextBindingBase textBindingBase, ConstraintLayout constraintLayout) {
        super(obj, view, buttonBarBinding, textBindingBase, constraintLayout);
    }

    public FloatingSearchPlannerBinding(View root) {
        // Three slots: 0 is the container, 1 the floating_search_bar include (cast to
        // TextBindingBase) and 2 the floating_planner include (cast to ButtonBarBinding).
        this(root, mapBindings(null, root, 3, includedLayouts, null));
    }

    private FloatingSearchPlannerBinding(View root, Object[] bindings) {
        // The base constructor takes the planner include before the search-bar include, the
        // reverse of their slot numbers.
        this(null, root, (ButtonBarBinding) bindings[2], (TextBindingBase) bindings[1], (ConstraintLayout) bindings[0]);
        this.dirtyFlags = -1L;
        // Both includes are registered as contained before invalidateAll, which forwards to them.
        setContainedBinding(this.includeSearchBar);
        setContainedBinding(this.includeTitle);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    // Bit 0 and bit 1 mark changes of the two included layouts, bit 2 a full rebind.
    public long dirtyFlags;

    static {
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[]  {"floating_search_bar", "floating_planner"}, new int[]  {1, 2}, new int[]  {R.layout.floating_search_bar, R.layout.floating_planner});
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(includeTitle);
        executeBindingsOn(includeSearchBar);
    }

    /**
     * Handles field 0: only change id 0 sets bit 0 and returns true. Any other id leaves the flags
     * alone and returns false.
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
    public final boolean onFieldChange(int n, Object obj, int n2) {
        switch (n) {
            case 0:
                return markSearchDirty(n2);

            // Field 1 follows the same rule with bit 1. For example, an id 0 change on field 1
            // turns flags of 0 into 2.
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
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than or-ed, so earlier field bits are discarded. executeBindings
            // does not check which bit is set in any case.
            this.dirtyFlags = 1 << 2;
        }
        includeTitle.invalidateAll();
        includeSearchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeTitle.hasPendingBindings()) {
            return true;
        }
        if (this.includeSearchBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
