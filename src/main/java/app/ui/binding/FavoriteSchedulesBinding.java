/*
 * Concrete binding that finds its views with mapBindings, owns no variables and only drives the
 * included chip-filter binding. Its dirty flags use bit 0 for a change reported on local field 0
 * and bit 1 for a full rebind. executeBindings clears both and then runs the included binding.
 * hasPendingBindings also consults the included binding, so a pending change in either one is
 * reported.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import quebec.artm.chrono.R;


public final class FavoriteSchedulesBinding extends FavoriteSchedulesBaseBinding {
    public FavoriteSchedulesBinding(Object obj, View view, ChipFilterBinding chipFilterBinding, ConstraintLayout constraintLayout) {
        super(obj, view, chipFilterBinding, constraintLayout);
    }

    public FavoriteSchedulesBinding(View root) {
        // Two slots are mapped: slot 0 is the tagged container, and slot 1 receives the included
        // chips_favorites_schedules binding declared in the static block.
        this(root, mapBindings(null, root, 2, includedLayouts, null));
    }

    private FavoriteSchedulesBinding(View root, Object[] bindings) {
        this(null, root, (ChipFilterBinding) bindings[1], (ConstraintLayout) bindings[0]);
        // Starts as -1 so every bit reads as pending until invalidateAll below replaces it with
        // the full-rebind bit alone.
        this.dirtyFlags = -1L;
        // Registers the included binding as contained by this one before invalidateAll runs on it.
        setContainedBinding(this.schedulesBinding);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    public long dirtyFlags;

    static {
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        // The include is attached under view slot 0. The name array, the slot array {1} and the
        // layout id array must stay the same length and in matching order.
        includedLayouts.setIncludes(0, new String[]  {"chips_favorites_schedules"}, new int[]  {1}, new int[]  {R.layout.chips_favorites_schedules});
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.schedulesBinding);
    }

    @Override
    public final boolean onFieldChange(int n, Object obj, int n2) {
        switch (n) {
            case 0:
                // Only change id 0 sets bit 0 and returns true, which makes data binding schedule
                // a rebind. Other ids and other fields are ignored.
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1 << 0;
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
            this.dirtyFlags = 1 << 1;
        }
        this.schedulesBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.schedulesBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }
}
