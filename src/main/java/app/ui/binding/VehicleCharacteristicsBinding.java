package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;

import quebec.artm.chrono.R;

/**
 * Only the title text is bound. The chip group at index 2 is just looked up by id.
 */
public final class VehicleCharacteristicsBinding extends ChipGroupBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.vehicle_characteristics_content_chipGroup, 2);
    }

    @Override
    public final void f() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.fennotro.VehicleCharacteristicsDataModel viewModel = mViewModel;

        // 0x3 is bit 0x1 or the full-rebind bit 0x2 set by k(). A missing model writes null to the
        // title.
        if ((dirtyFlags & 0x3L) != 0) {
            v4.g_2.b(this.titleText, viewModel != null ? viewModel.name : null);
        }
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        // No observable fields are registered, so outside changes never mark this binding dirty.
        return false;
    }

    public VehicleCharacteristicsBinding(Object bindingComponent, View root, TextView titleText, ConstraintLayout rootLayout, ChipGroup chipGroup) {
        super(bindingComponent, root, titleText, rootLayout, chipGroup);
    }

    @Override
    public final void k() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        r();
    }

    @Override
    public final boolean j() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
