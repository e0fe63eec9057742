/*
 * Abstract data-binding base for a layout with one Chip. It keeps the chip and a
 * VehicleSubCharacteristicsDataModel that subclasses bind through setModel.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.chip.Chip;

import app.fennotro.VehicleSubCharacteristicsDataModel;
import androidx.databinding.ViewDataBinding;

public abstract class ChipBinding extends ViewDataBinding {

    public final Chip mChip;

    public VehicleSubCharacteristicsDataModel mModel;

    public ChipBinding(final Object bindingComponent, final View rootView, final Chip chip) {
        // Passes 0 as the observed-field count, so this base has no slot in which to register an
        // observable.
        super(bindingComponent, rootView, 0);
        this.mChip = chip;
    }

    public abstract void setModel(VehicleSubCharacteristicsDataModel model);
}
