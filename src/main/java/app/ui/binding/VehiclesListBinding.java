/*
 * Connects a vehicle list screen to its station view model. A LiveData list of items fills the
 * RecyclerView, a LiveData loading flag shows or hides a container, and four buttons post
 * navigation events. LiveData changes reach onFieldChange, which sets bits in mDirtyFlags.
 * executeBindings takes and clears the mask under the lock and updates only what those bits cover.
 * Clicks arrive in onClick through the ClickCallback fields, which the full-rebind pass attaches
 * to the buttons.
 */
package app.ui.binding;


import k9.ClickCallback;
import handlers.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.bindings.BindingAdapters;
import app.meltario.station.DismissEvent;
import app.meltario.station.MainButtonEvent;
import app.meltario.station.SecondaryButtonEvent;
import app.fennotro.MeltarioStationViewModel;
import quebec.artm.chrono.R;
import quebec.artm.chrono.ui.widgets.MainButton;

/**
 * Binds the vehicle list screen to MeltarioStationViewModel. Dirty bits are 1 items, 2 loading
 * and 8 full rebind. Observer slot 0 is items and slot 1 is loading.
 */
public final class VehiclesListBinding extends RouteListBinding2 implements ClickHandler {

    /**
     * The untagged header, arrow title and progress bar views get slots 7 to 9 in the array
     * mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vehicle_characteristics_header_container, 7);
        sViewsWithIds.put(R.id.vehicle_characteristics_arrow_title_textView, 8);
        sViewsWithIds.put(R.id.fragment_meltario_vehicles_loading_progressBar, 9);
    }
    // General
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView6;
    // OnClickListeners for views
    public final ClickCallback mCallback4;
    public final ClickCallback mCallback2;
    public final ClickCallback mCallback3;
    public final ClickCallback mCallback1;

    public VehiclesListBinding(View rootView) {
        // mapBindings fills ten entries: 0 to 6 from binding tags and 7 to 9 from sViewsWithIds.
        this(rootView, androidx.databinding.ViewDataBinding.mapBindings(null, rootView, 10, null, sViewsWithIds));
    }

    private VehiclesListBinding(View rootView, Object[] bindings) {
        // Slots 4 and 3 are the two AppCompatButtons, 5 the MainButton, 1 the image button and 2
        // the RecyclerView that the parent stores.
        super(null, rootView, (AppCompatButton) bindings[4], (AppCompatButton) bindings[3], (MainButton) bindings[5], (ImageButton) bindings[1], (RecyclerView) bindings[2]);
        this.applyButton.setTag(null);
        this.clearButton.setTag(null);
        this.searchButton.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.mboundView6 = (ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.closeButton.setTag(null);
        this.resultsList.setTag(null);
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Each callback calls onClick with its number; the full-rebind pass attaches 1 to
        // closeButton, 2 to clearButton, 3 to applyButton and 4 to searchButton.
        mCallback4 = new ClickCallback(this, 4, 2);
        mCallback2 = new ClickCallback(this, 2, 2);
        mCallback3 = new ClickCallback(this, 3, 2);
        mCallback1 = new ClickCallback(this, 1, 2);
        // invalidateAll() replaces the -1 start value with 8, so the first pass attaches the listeners and
        // loads both fields.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        // Sources 1 and 3 both post DismissEvent, 2 posts SecondaryButtonEvent and 4 posts
        // MainButtonEvent; for example, tapping applyButton posts DismissEvent. Nothing happens
        // while viewModel is null.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId == 4) {
                        MeltarioStationViewModel viewModel = this.viewModel;
                        if (viewModel != null) {
                            viewModel.navigation.setValue(MainButtonEvent.INSTANCE);
                        }
                    }
                } else {
                    MeltarioStationViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.navigation.setValue(DismissEvent.INSTANCE);
                    }
                }
            } else {
                MeltarioStationViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.navigation.setValue(SecondaryButtonEvent.INSTANCE);
                }
            }
        } else {
            MeltarioStationViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.navigation.setValue(DismissEvent.INSTANCE);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MeltarioStationViewModel viewModel = this.viewModel;
        boolean loadingVisible = false;
        Boolean viewModelLoading = null;
        Object vehicles = null;
        // 0xf spans every bit tested below; with none set, nothing is read.
        if ((0xfL & dirtyFlags) != 0L) {
            List viewModelItems;
            if ((dirtyFlags & 0xdL) != 0L) {
                androidx.lifecycle.MutableLiveData items;
                if (viewModel != null) {
                    items = viewModel.items;
                } else {
                    items = null;
                }
                // Re-registering points slot 0's observer at the current items LiveData, or
                // detaches it when the view model is null.
                updateLiveDataRegistration(0, items);
                if (items != null) {
                    viewModelItems = (List) items.getValue();
                } else {
                    viewModelItems = null;
                }
            } else {
                viewModelItems = null;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                androidx.lifecycle.MutableLiveData loading;
                if (viewModel != null) {
                    loading = viewModel.loading;
                } else {
                    loading = null;
                }
                updateLiveDataRegistration(1, loading);
                if (loading != null) {
                    viewModelLoading = (Boolean) loading.getValue();
                    vehicles = viewModelLoading;
                }
                // A null loading LiveData or value unboxes to false, so the container is hidden.
                loadingVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading);
            }
            // After both blocks, vehicles holds the items list, or null when the items bits were
            // not set; it is only applied under the same 0xd mask.
            vehicles = viewModelItems;
        }
        // Listeners are attached only on a full rebind, once per invalidateAll rather than on
        // every data change.
        if ((8L & dirtyFlags) != 0L) {
            this.applyButton.setOnClickListener(mCallback3);
            this.clearButton.setOnClickListener(mCallback2);
            this.searchButton.setOnClickListener(mCallback4);
            this.closeButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            BindingAdapters.setVisible(this.mboundView6, loadingVisible);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // A null list reaches setRecyclerViewData unchanged when the view model or its items
            // value is null.
            BindingAdapters.setRecyclerViewData(this.resultsList, (List) vehicles);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // -1 until the constructor's invalidateAll, so a new binding reports pending work.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any queued bits with 8; every mask in executeBindings includes 8, so no
            // block is skipped.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 (loading) is handled inline and sets bit 2; slot 0 (items) goes through
        // onChangeItems; any other slot returns false and schedules nothing.
        if (localFieldId != 0) {
            boolean handled = false;
            if (localFieldId != 1) {
                return false;
            }
            androidx.lifecycle.MutableLiveData loading = (androidx.lifecycle.MutableLiveData) object;
            // Only fieldId 0, a whole-value change, counts; the returned true lets the base
            // binding request a rebind.
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    handled = true;
                }
            }
            return handled;
        }
        androidx.lifecycle.MutableLiveData items = (androidx.lifecycle.MutableLiveData) object;
        return onChangeItems(fieldId);
    }

    public final boolean onChangeItems(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as unknown; viewModel is not set through here.
        return false;
    }
}
