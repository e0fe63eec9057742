package app.ui.binding;

import android.view.View;

import com.google.android.material.chip.Chip;

import app.fennotro.VehicleSubCharacteristicsDataModel;
import u4.h0_2;

/**
 * Abstract base around a single Chip; subclasses bind mModel to it through setModel.
 */
public abstract class ChipBinding extends h0_2 {

    public final Chip mChip;

    public VehicleSubCharacteristicsDataModel mModel;

    public ChipBinding(final Object bindingComponent, final View rootView, final Chip chip) {
        super(rootView, 0, bindingComponent);
        this.mChip = chip;
    }

    public abstract void setModel(VehicleSubCharacteristicsDataModel model);
}
