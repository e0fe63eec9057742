/*
 * Holds the views of a time-picker layout for callers to reach directly: a confirm button, two
 * ToggleButtons and a TimePicker. The constructor only stores them and tells the base that zero
 * fields are observed. The static inflate method creates a binding from the planner_filters_date
 * layout.
 */
package app.ui.binding;

import quebec.artm.chrono.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatButton;

import quebec.artm.chrono.ui.widgets.ToggleButton;

public abstract class TimePickerBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatButton confirmButton;
    public final ToggleButton firstToggle;
    public final ToggleButton secondToggle;
    public final TimePicker timePicker;

    public TimePickerBinding(Object bindingComponent, View root, AppCompatButton confirmButton, ToggleButton firstToggle, ToggleButton secondToggle, TimePicker timePicker) {
        super(bindingComponent, root, 0);
        this.confirmButton = confirmButton;
        this.firstToggle = firstToggle;
        this.secondToggle = secondToggle;
        this.timePicker = timePicker;
    }

    /** Inflates planner_filters_date and binds it, as DataBindingUtil does. */
    public static TimePickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result is returned through DataBindingUtil's generic return type, so the layout's
        // binding must be a TimePickerBinding for this return to succeed.
        return DataBindingUtil.inflate(inflater, R.layout.planner_filters_date, root, attachToRoot);
    }
}
