/*
 * Binds an accessories sheet to a VehicleAccessoriesViewModel by observing its carAccessories
 * LiveData under local id 0 and pushing the list into the RecyclerView. Bit 0x1 marks a list
 * change and bit 0x4 a full rebind. executeBindings snapshots and clears the flags, re-registers
 * the LiveData and sets the list data. On a full rebind it also attaches both click handlers, and
 * either click posts the same event to the view model.
 */
package app.ui.binding;


import k9.ClickCallback;
import handlers.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.bindings.BindingAdapters;
import events.AccessoriesClick;
import quebec.artm.chrono.R;
import quebec.artm.chrono.ui.widgets.MainButton;
import app.ui.vehicle.VehicleAccessoriesViewModel;

public final class CarAccessoriesBinding extends ListSheetBinding implements ClickHandler {
    /**
     * Slots 4 and 5 hold the header container and its title text, found by id; they stay in
     * locals, and no binding writes to them.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final ClickCallback firstClickHandler;
    public final ClickCallback secondClickHandler;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.car_available_accesories_header_container, 4);
        sparseIntArray.put(R.id.car_available_accesories_arrow_title_textView, 5);
    }

    public CarAccessoriesBinding(View view) {
        // Six slots: the root at 0, then the icon at 1, the list at 2, the close button at 3, and
        // the header views at 4 and 5.
        this(view, mapBindings(null, view, 6, null, viewIdMap));
    }

    private CarAccessoriesBinding(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[1], (MainButton) bindings[3], (RecyclerView) bindings[2]);
        TextView titleTextView = (TextView) bindings[5];
        ConstraintLayout headerContainer = (ConstraintLayout) bindings[4];
        this.dirtyFlags = -1L;
        this.iconView.setTag(null);
        this.closeButton.setTag(null);
        this.accessoriesList.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.firstClickHandler = new ClickCallback(this, 1, 2);
        this.secondClickHandler = new ClickCallback(this, 2, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, which the 0x4 and 0x7 masks in executeBindings both
            // match.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void onClick(int sourceId) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                VehicleAccessoriesViewModel vehicleAccessoriesViewModel = this.viewModel;
                if (vehicleAccessoriesViewModel != null) {
                    vehicleAccessoriesViewModel.clickEvent.setValue(AccessoriesClick.INSTANCE);
                }
            }
            return;
        }
        VehicleAccessoriesViewModel vehicleAccessoriesViewModel2 = this.viewModel;
        if (vehicleAccessoriesViewModel2 != null) {
            vehicleAccessoriesViewModel2.clickEvent.setValue(AccessoriesClick.INSTANCE);
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        VehicleAccessoriesViewModel vehicleAccessoriesViewModel = this.viewModel;
        // Stays null when the view model, its LiveData or the value is null, and that null is
        // still passed to setRecyclerViewData.
        List list = null;
        if ((7 & dirty) != 0) {
            androidx.lifecycle.MutableLiveData carAccessories;
            if (vehicleAccessoriesViewModel != null) {
                carAccessories = vehicleAccessoriesViewModel.carAccessories;
            } else {
                carAccessories = null;
            }
            // Registered again on each pass, so the observer follows whichever LiveData the view
            // model now holds.
            updateLiveDataRegistration(0, carAccessories);
            if (carAccessories != null) {
                list = (List) carAccessories.getValue();
            }
        }
        // Example: right after invalidateAll, dirty is 0x4, so the listeners are attached and the
        // list is read. A later list change gives 0x1, which refreshes the list but skips the
        // listeners.
        if ((dirty & 4) != 0) {
            this.iconView.setOnClickListener(this.firstClickHandler);
            this.closeButton.setOnClickListener(this.secondClickHandler);
        }
        if ((dirty & 7) != 0) {
            BindingAdapters.setRecyclerViewData(this.accessoriesList, list);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
