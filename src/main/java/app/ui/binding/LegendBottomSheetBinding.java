/*
 * Binds the legend bottom sheet layout, which has no variables and no observables. The view
 * constructor maps the layout's views into an 18-slot array and keeps the root and the divider.
 * The binding methods only track a single dirty flag: invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reports whether it is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import quebec.artm.chrono.R;

public final class LegendBottomSheetBinding extends LegendBindingBase {
    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 is the root, so ids
     * start at 1, and slot 3 is the divider passed to the base.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.legend_header, 1);
        sViewsWithIds.put(R.id.legend_bottom_sheet_dismiss_icon, 2);
        sViewsWithIds.put(R.id.legend_divider, 3);
        sViewsWithIds.put(R.id.realtime_schedule, 4);
        sViewsWithIds.put(R.id.realtime_text_label, 5);
        sViewsWithIds.put(R.id.ic_schedule_realtime, 6);
        sViewsWithIds.put(R.id.planned_realtime_schedule, 7);
        sViewsWithIds.put(R.id.modified_schedule, 8);
        sViewsWithIds.put(R.id.planned_realtime_striked_text, 9);
        sViewsWithIds.put(R.id.minor_diturbtion_legend, 10);
        sViewsWithIds.put(R.id.major_disruption_legend, 11);
        sViewsWithIds.put(R.id.realtime_traffic_legend, 12);
        sViewsWithIds.put(R.id.traffic_legend_icon_label, 13);
        sViewsWithIds.put(R.id.ic_traffic_realtime, 14);
        sViewsWithIds.put(R.id.planned_traffic_legend, 15);
        sViewsWithIds.put(R.id.low_mobility_legend, 16);
        sViewsWithIds.put(R.id.bike_allowed_legend, 17);
    }

    public LegendBottomSheetBinding(Object obj, View root, ConstraintLayout rootLayout, View legendDivider) {
        super(obj, root, rootLayout, legendDivider);
    }

    public LegendBottomSheetBinding(View root) {
        // 18 is one more than the highest slot index, 17, so every mapped id fits.
        this(root, mapBindings(null, root, 18, null, sViewsWithIds));
    }

    private LegendBottomSheetBinding(View root, Object[] bindings) {
        this(null, root, (ConstraintLayout) bindings[0], (View) bindings[3]);
        // -1 marks every bit dirty, though invalidateAll below resets the flags to 1 right away.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable is registered, so no field change can require a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
