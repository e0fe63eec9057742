/*
 * Binds one Chip to a VehicleSubCharacteristicsDataModel: the chip's text comes from the model's
 * name and its checked state from isSelected. setModel or invalidateAll marks a bit and asks for a
 * rebind, and executeBindings then copies both fields in one pass.
 */
package app.ui.binding;

import android.view.View;

import app.fennotro.VehicleSubCharacteristicsDataModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.chip.Chip;

public final class ChipBinding2 extends ChipBinding {

    /**
     * Starts at zero here. Nothing is pending until setModel or invalidateAll marks a bit.
     */
    public long dirtyFlags;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VehicleSubCharacteristicsDataModel model = this.mModel;
        boolean modelIsSelected = false;
        String modelName = null;

        // Both bits, 1 from setModel and 2 from invalidateAll, fall inside mask 3. A null model
        // writes null text and unchecks the chip.
        if ((dirtyFlags & 3) != 0) {
            if (model != null) {
                modelIsSelected = model.isSelected;
                modelName = model.name;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mChip, modelName);
            CompoundButtonBindingAdapter.setChecked(this.mChip, modelIsSelected);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so changes to the model's fields appear only after
        // setModel or invalidateAll.
        return false;
    }

    @Override
    public void setModel(VehicleSubCharacteristicsDataModel model) {
        this.mModel = model;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Notifies the same id that setVariable accepts, so observers of this binding see the new
        // model.
        notifyPropertyChanged(83);
        requestRebind();
    }

    /**
     * Unlike the root-view path, this constructor neither marks flags nor requests a pass.
     */
    public ChipBinding2(Object component, View view, Chip chip) {
        super(component, view, chip);
    }

    public ChipBinding2(View root) {
        // One slot for the chip, with no includes and no id map.
        this(root, mapBindings(null, root, 1, null, null));
    }

    private ChipBinding2(View root, Object[] bindings) {
        this(null, root, (Chip) bindings[0]);
        this.dirtyFlags = -1L;
        ((Chip) bindings[0]).setTag(null);
        // setRootTag attaches this binding to root, and the invalidateAll that follows replaces
        // the all-ones value with 2.
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id is refused with false.
        if (83 == variableId) {
            setModel((VehicleSubCharacteristicsDataModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
