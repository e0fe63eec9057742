/*
 * Concrete binding with no variables and no observers; it maps seven view slots and only tracks a
 * pending-rebind bit. invalidateAll sets bit 0 and schedules a rebind, executeBindings clears it
 * without updating any view, and hasPendingBindings reports whether it is still set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import quebec.artm.chrono.R;

import androidx.databinding.ViewDataBinding;


public final class PlannerFilterBinding extends PlannerFilterBaseBinding {
    public PlannerFilterBinding(View view) {
        // Slot 0 is the tagged root container; slots 1 to 6 are filled by id through viewIdMap.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, viewIdMap));
    }

    private PlannerFilterBinding(View view, Object[] objArr) {
        // Slot 6 becomes the transport button, slot 1 the container, slot 5 the refresh button and
        // slot 3 the date text, matching the ids registered in the static block.
        super(null, view, (ImageButton) objArr[6], (ConstraintLayout) objArr[1], (ImageButton) objArr[5], (TextView) objArr[3]);
        // -1 marks everything pending until invalidateAll() below sets only the rebind flag.
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.btn_planner_filters_date, 1);
        viewIdMap.put(R.id.iv_planner_options_date_calendar, 2);
        viewIdMap.put(R.id.tv_planner_filter_date_time, 3);
        viewIdMap.put(R.id.iv_planner_options_date_arrow_down, 4);
        viewIdMap.put(R.id.btn_planner_refresh, 5);
        viewIdMap.put(R.id.btn_planner_filter_transport, 6);
    }

    @Override
    public final boolean onFieldChange(int n, Object obj, int n2) {
        // The base declares zero observed fields, so there is no field change to handle.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
