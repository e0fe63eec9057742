package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import quebec.artm.chrono.R;

/**
 * Observes nothing: o() always returns false and f() only clears the flags. Bit 1 from k() just
 * marks a pass as pending until f() runs.
 */
public final class ChipGroupBinding extends ChipFilterBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.favorite_chip, 1);
        sViewsWithIds.put(R.id.schedule_chip, 2);
        sViewsWithIds.put(R.id.nearBy_chip, 3);
    }

    /**
     * The order is favorite chip, group, nearBy chip, then schedule chip. Three arguments are
     * Chips, so a swap compiles unnoticed.
     */
    public ChipGroupBinding(Object bindingComponent, View root, Chip favoriteChip, ChipGroup chipGroup, Chip nearByChip, Chip scheduleChip) {
        super(bindingComponent, root, favoriteChip, chipGroup, nearByChip, scheduleChip);
    }

    @Override
    public final void f() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        r();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
