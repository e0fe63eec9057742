/*
 * Shows one day's opening hours from an OpenHoursDataModel as two text views, the day and the
 * hours. setViewModel sets bit 1 and invalidateAll sets bit 2 of dirtyFlags, and each requests a
 * rebind. executeBindings takes and clears the bits under the lock and sets both texts if either
 * bit was set. Nothing observable is registered, so text shows new data only after setViewModel is
 * called again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import quebec.artm.chrono.R;
import ui.ralrivio.OpenHoursDataModel;

public final class RalriVioScheduleItemBinding extends app.ui.binding.ScheduleBindingBase {

    /**
     * Maps only the divider, to slot 3. With an array of 4, slots 0 to 2 hold the root layout and
     * the two text views.
     */
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        final OpenHoursDataModel dataModel = this.dataModel;
        // Dirty bits: 1 = view model, 2 = full rebind.
        final long viewModelDirty = dirtyFlags & 0x3L;
        String hours;
        String day;
        // A null model clears both texts instead of leaving the old ones in place.
        if (viewModelDirty != 0x0L && dataModel != null) {
            hours = dataModel.getHours();
            day = dataModel.getDay();
        } else {
            hours = null;
            day = null;
        }
        if (viewModelDirty != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayText, day);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hoursText, hours);
        }
    }

    @Override
    public void setViewModel(OpenHoursDataModel viewModel) {
        this.dataModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object o, int fieldId) {
        return false;
    }

    public RalriVioScheduleItemBinding(Object bindingComponent, View root, TextView dayText, View dividerView,
            TextView hoursText, ConstraintLayout layout) {
        super(bindingComponent, root, dayText, dividerView, hoursText, layout);
    }

    public RalriVioScheduleItemBinding(View root) {
        this(root, mapBindings(null, root, 4, null, viewsWithIds));
    }

    private RalriVioScheduleItemBinding(View root, Object[] bindings) {
        this(null, root, (TextView) bindings[1], (View) bindings[3], (TextView) bindings[2], (ConstraintLayout) bindings[0]);
        // The -1 lasts only until invalidateAll below sets the flags to 2.
        this.dirtyFlags = -1L;
        // The divider is the one bound view whose tag is not cleared.
        ((TextView) bindings[1]).setTag(null);
        ((TextView) bindings[2]).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    static {
        (viewsWithIds = new SparseIntArray()).put(R.id.item_sale_point_schedule_divider_view, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id. The model can be supplied only through setViewModel.
        return false;
    }
}
