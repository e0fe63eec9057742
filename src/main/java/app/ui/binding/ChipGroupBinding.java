/*
 * Binds a chip filter layout whose three chips and ChipGroup are found once and never filled from
 * data. A full invalidation sets bit 1 only so that hasPendingBindings reports a pass.
 * executeBindings then clears that bit without touching any view, and no field change or variable
 * is accepted.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import quebec.artm.chrono.R;

/**
 * Observes nothing: o() always returns false and f() only clears the flags. Bit 1 from invalidateAll() just
 * marks a pass as pending until f() runs.
 */
public final class ChipGroupBinding extends ChipFilterBinding {
    /**
     * Maps the chip IDs to binding indices 1–3; index 0 is the root ChipGroup, which gives
     * mapBindings four slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.favorite_chip, 1);
        sViewsWithIds.put(R.id.schedule_chip, 2);
        sViewsWithIds.put(R.id.nearBy_chip, 3);
    }

    public ChipGroupBinding(Object bindingComponent, View root, Chip favoriteChip, ChipGroup chipGroup, Chip nearByChip, Chip scheduleChip) {
        super(bindingComponent, root, favoriteChip, chipGroup, nearByChip, scheduleChip);
    }

    public ChipGroupBinding(View root) {
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private ChipGroupBinding(View root, Object[] bindings) {
        // Indices are reordered to match the superclass parameters: favorite is 1, group is 0,
        // nearBy is 3 and schedule is 2.
        this(null, root, (Chip) bindings[1], (ChipGroup) bindings[0], (Chip) bindings[3], (Chip) bindings[2]);
        // Set to all bits first; invalidateAll below replaces it with 1.
        this.mDirtyFlags = -1L;
        ((ChipGroup) bindings[0]).setTag(null);
        // Registers this binding on the root view so that it can be found from the layout.
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
