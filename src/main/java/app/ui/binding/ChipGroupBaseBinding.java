/*
 * Abstract binding base for a titled chip group: it keeps the title view, container and chip
 * group, plus a mutable view-model slot that starts null. The superclass is told there are no
 * observable local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;

import app.fennotro.VehicleCharacteristicsDataModel;

import androidx.databinding.ViewDataBinding;

public abstract class ChipGroupBaseBinding extends ViewDataBinding {
    public ChipGroupBaseBinding(Object obj, View view, TextView textView, ConstraintLayout constraintLayout, ChipGroup chipGroup) {
        super(obj, view, 0);
        this.titleText = textView;
        this.container = constraintLayout;
        this.chipGroup = chipGroup;
    }

    public final TextView titleText;

    public final ConstraintLayout container;

    public final ChipGroup chipGroup;

    public VehicleCharacteristicsDataModel viewModel;
}
