package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import quebec.artm.chrono.R;

import u4.h0_2;

import w4.a_2;

public final class PlannerFilterBinding extends PlannerFilterBaseBinding {
    public PlannerFilterBinding(View view) {
        Object[] objArr = h0_2.n(view, 7, null, viewIdMap);
        // Slot order differs from constructor order: 6 transport button, 1 container, 5 refresh
        // button, 3 date text. Slots 2 and 4 are mapped but not kept as fields.
        super(null, view, (ImageButton) objArr[6], (ConstraintLayout) objArr[1], (ImageButton) objArr[5], (TextView) objArr[3]);
        // -1 marks everything pending until k() below sets only the rebind flag.
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(a_2.dataBinding, this);
        k();
    }

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.ViewIds.btn_planner_filters_date, 1);
        viewIdMap.put(R.ViewIds.iv_planner_options_date_calendar, 2);
        viewIdMap.put(R.ViewIds.tv_planner_filter_date_time, 3);
        viewIdMap.put(R.ViewIds.iv_planner_options_date_arrow_down, 4);
        viewIdMap.put(R.ViewIds.btn_planner_refresh, 5);
        viewIdMap.put(R.ViewIds.btn_planner_filter_transport, 6);
    }

    @Override
    public final boolean o(int n, int n2, Object obj) {
        // No bound variables, so no change notification ever marks this binding dirty.
        return false;
    }

    @Override
    public final void f() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        r();
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }
}
