/*
 * Binding for a date-and-time picker layout. It finds its views and hands the departure and
 * arrival toggles, the time picker and the validate button to TimePickerBinding, but binds no data
 * of its own. It exposes no variables and observes no fields, so its whole dirty-flag cycle is
 * invalidateAll setting bit 1 and executeBindings clearing it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import devs.mulham.horizontalcalendar.HorizontalCalendarView;

import quebec.artm.chrono.R;
import quebec.artm.chrono.ui.widgets.ToggleButton;

public final class DateTimePickerBinding extends TimePickerBinding {
    public long mDirtyFlags = -1;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout view ids to slots 1–6 of the mapBindings array; slot 0 is the root, so the
        // array has 7 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title,                 1);
        sViewsWithIds.put(R.id.tgl_departure,            2);
        sViewsWithIds.put(R.id.tgl_arrival,              3);
        sViewsWithIds.put(R.id.time_picker,              4);
        sViewsWithIds.put(R.id.date_horizontal_picker,   5);
        sViewsWithIds.put(R.id.btn_validate_date,        6);
    }
    public DateTimePickerBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 7, null, sViewsWithIds));
    }
    // The views have to be looked up before the parent constructor runs.
    private DateTimePickerBinding(View rootView, Object[] bindings) {
        // Parent arguments by slot: 6 is the validate button, 3 the arrival toggle, 2 the
        // departure toggle and 4 the time picker.
        super(null, rootView, (AppCompatButton) bindings[6], (ToggleButton) bindings[3], (ToggleButton) bindings[2], (TimePicker) bindings[4]);
        HorizontalCalendarView dateHorizontalPicker = (HorizontalCalendarView) bindings[5];
        TextView tvTitle  = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root view with this binding so that DataBindingUtil.getBinding on that view
        // returns it.
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object viewResId, int key) {
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
