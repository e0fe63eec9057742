/*
 * Binds a vehicle characteristics card whose title text comes from a
 * VehicleCharacteristicsDataModel, with the chip group passed through untouched. The view model is
 * never observed, so only invalidateAll requests a rebind, and executeBindings writes the model's
 * name into the title when its mask matches.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;

import quebec.artm.chrono.R;

public final class VehicleCharacteristicsBinding extends ChipGroupBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds pending dirty bits; guarded by this object's lock.
     */
    public long mDirtyFlags;

    static {
        // The chip group has no binding expression, so it is found by id at slot 2.
        sViewsWithIds.put(R.id.vehicle_characteristics_content_chipGroup, 2);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.fennotro.VehicleCharacteristicsDataModel viewModel = this.viewModel;

        // 0x3 is bit 0x1 or the full-rebind bit 0x2 set by invalidateAll(). A missing model writes null to the
        // title.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModel != null ? viewModel.name : null);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every field change is ignored.
        return false;
    }

    public VehicleCharacteristicsBinding(Object bindingComponent, View root, TextView titleText, ConstraintLayout rootLayout, ChipGroup chipGroup) {
        super(bindingComponent, root, titleText, rootLayout, chipGroup);
    }

    public VehicleCharacteristicsBinding(View root) {
        // Three slots: 0 the root layout, 1 the title, 2 the chip group.
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private VehicleCharacteristicsBinding(View root, Object[] bindings) {
        this(null, root, (TextView) bindings[1], (ConstraintLayout) bindings[0], (ChipGroup) bindings[2]);
        // The -1 is replaced at once by invalidateAll below, which sets only the full-rebind bit.
        this.mDirtyFlags = -1L;
        // The chip group keeps its tag.
        ((TextView) bindings[1]).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so earlier bits are dropped; 0x2 alone satisfies the
                // 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
