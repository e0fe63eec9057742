/*
 * Binds the vehicle detail screen to five LiveData of MeltarioStationViewModel. They fill a header
 * label, vehicle texts with their content descriptions, the confirm button's enabled and loading
 * state, and two booking-enabled visibilities. Observer callbacks OR one bit each into mDirtyFlags
 * and request a rebind. executeBindings takes and clears all bits, re-registers and reads only the
 * LiveData whose mask matches, and writes only the affected views. Three click listeners lead to
 * onClick, which reads the current view model and either passes an action to
 * TabCalls.INSTANCE.launch or posts an OpenUrlEvent.
 */
package app.ui.binding;


import k9.ClickCallback;
import handlers.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bindings.BindingAdapters;
import app.ui.action.CheckAuthenticationLambda;
import app.ui.action.MeltarioStationVehicleDataModel;
import app.ui.action.MeltarioStationViewModel;
import app.ui.action.PlanningSuspendLambda;
import app.meltario.MeltarioVehicleStation;
import app.meltario.station.OpenUrlEvent;
import quebec.artm.chrono.R;
import quebec.artm.chrono.ui.widgets.MainButton;

/**
 * Binds the vehicle detail screen to MeltarioStationViewModel. Each observed value owns one bit
 * of mDirtyFlags: 0x1 loadingState, 0x2 searchDateLabel, 0x4 searchDateLabelA11y, 0x8
 * vehicleDetail, 0x10 bookingEnabled. 0x40 is the full-rebind bit set by invalidateAll(), and 0x20 is part of
 * every group mask in f().
 */
public final class VehicleDetailBinding extends TripDetailsBinding implements ClickHandler {

    /**
     * Slots 14 to 24 of the bindings array are views found by id. The back button at 14 is the
     * only one of them passed on to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vehicle_detail_back_button, 14);
        sViewsWithIds.put(R.id.vehicle_detail_end_guideline, 15);
        sViewsWithIds.put(R.id.vehicle_detail_info_container, 16);
        sViewsWithIds.put(R.id.vehicle_detail_container_vehicle_type, 17);
        sViewsWithIds.put(R.id.vehicle_detail_vehicle_type_label_textView, 18);
        sViewsWithIds.put(R.id.vehicle_detail_container_motorisation, 19);
        sViewsWithIds.put(R.id.vehicle_detail_motorization_label_textView, 20);
        sViewsWithIds.put(R.id.vehicle_detail_accessories_label_textView, 21);
        sViewsWithIds.put(R.id.vehicle_detail_container_car_no, 22);
        sViewsWithIds.put(R.id.vehicle_detail_car_no_label_textView, 23);
        sViewsWithIds.put(R.id.vehicle_detail_loading_progressBar, 24);
    }

    /**
     * Taken from slot 13 of the bindings array and kept here rather than in the superclass. It
     * receives the bookingEnabled value through setVisible.
     */
    public final ConstraintLayout mRoot;

    /**
     * The three listeners are built with the numbers 3, 1 and 2 in that order, the same numbers
     * onClick switches on. executeBindings attaches them only when bit 0x40 is set.
     */
    public final ClickCallback mListener1;
    public final ClickCallback mListener2;
    public final ClickCallback mListener3;

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll() replaces it with 0x40 before
     * the first f().
     */
    public long mDirtyFlags = -1L;

    public VehicleDetailBinding(View rootView) {
        // 25 is the size of the bindings array. Slots 0 to 13 are found through layout tags and
        // slots 14 to 24 through sViewsWithIds.
        this(null, rootView, androidx.databinding.ViewDataBinding.mapBindings(null, rootView, 25, null, sViewsWithIds));
    }

    private VehicleDetailBinding(Object bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[6], (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[10], (TextView) bindings[4], (ImageButton) bindings[14], (MainButton) bindings[12], (TextView) bindings[11], (ConstraintLayout) bindings[9], (TextView) bindings[2], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[7]);
        // The tags on all fourteen tagged views are cleared once mapBindings has used them to find
        // those views.
        this.titleText.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[13];
        this.mRoot.setTag(null);
        this.iconView.setTag(null);
        this.container.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.confirmButton.setTag(null);
        this.priceText.setTag(null);
        this.detailsContainer.setTag(null);
        this.timeText.setTag(null);
        this.stopText.setTag(null);
        this.lineText.setTag(null);
        this.durationText.setTag(null);
        this.distanceText.setTag(null);
        // Stores this binding on the root under the data-binding tag id, so the binding can be
        // looked up from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mListener1 = new ClickCallback(this, 3, 2);
        this.mListener2 = new ClickCallback(this, 1, 2);
        this.mListener3 = new ClickCallback(this, 2, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits. 0x40 is in every group mask, so this alone rereads all
            // five LiveData and reattaches the listeners.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 0x40 left by the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 4 match the updateLiveDataRegistration calls: loadingState, searchDateLabel,
        // searchDateLabelA11y, vehicleDetail and bookingEnabled. Only fieldId 0, a change of the
        // whole value, marks a bit. Returning true schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingState(fieldId);
            case 1 :
                return onChangeViewModelSearchDateLabel(fieldId);
            case 2 :
                return onChangeViewModelSearchDateLabelA11y(fieldId);
            case 3 :
                return onChangeViewModelVehicleDetail(fieldId);
            case 4 :
                // Slot 4, bookingEnabled, is handled inline rather than through a helper, and it
                // sets 0x10.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Each helper like this one marks its single bit for fieldId 0 and ignores any other field id.
     */
    public final boolean onChangeViewModelLoadingState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelSearchDateLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelSearchDateLabelA11y(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelVehicleDetail(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under one lock, so a change that arrives during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once from the superclass field, so the whole pass works on a single view model.
        MeltarioStationViewModel viewModel = this.viewModel;
        boolean viewModelLoadingState = false;
        boolean viewModelLoadingStateNot = false;
        java.lang.String viewModelSearchDateLabel = null;
        java.lang.String viewModelSearchDateLabelA11y = null;
        boolean viewModelBookingEnabled = false;
        boolean viewModelBookingEnabledNot = false;
        MeltarioStationVehicleDataModel viewModelVehicleDetail = null;
        java.lang.String viewModelVehicleDetailDisplayedNumberOfAccessoriesPC = null;
        java.lang.String viewModelVehicleDetailAddressA11Y = null;
        java.lang.String viewModelVehicleDetailDistanceA11Y = null;
        java.lang.String viewModelVehicleDetailAddressPC = null;
        java.lang.String viewModelVehicleDetailModelA11Y = null;
        java.lang.String viewModelVehicleDetailDistancePC = null;
        java.lang.String viewModelVehicleDetailModelPC = null;
        java.lang.String viewModelVehicleDetailCarNoPC = null;
        java.lang.String viewModelVehicleDetailCarNoA11Y = null;
        java.lang.String viewModelVehicleDetailStationNameA11Y = null;
        java.lang.String viewModelVehicleDetailMotorizationPC = null;
        java.lang.String viewModelVehicleDetailVehicleTypePC = null;
        java.lang.String viewModelVehicleDetailDisplayedNumberOfAccessoriesA11Y = null;
        java.lang.String viewModelVehicleDetailStationNamePC = null;

        // 0x7F is the union of all seven bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x7FL) != 0) {


            // 0x61 is 0x1|0x20|0x40. A null LiveData or value unboxes to false, so with no view
            // model the confirm button ends up enabled and not loading.
            if ((dirtyFlags & 0x61L) != 0) {
                androidx.lifecycle.MutableLiveData viewModelLoadingStateData = null;
                    if (viewModel != null) {
                        // read viewModel.loadingState
                        viewModelLoadingStateData = viewModel.loadingState;
                    }
                updateLiveDataRegistration(0, viewModelLoadingStateData);


                    // read viewModel.loadingState's value
                    viewModelLoadingState = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingStateData != null ? (java.lang.Boolean) viewModelLoadingStateData.getValue() : null);


                    // read !viewModel.loadingState's value
                    viewModelLoadingStateNot = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelLoadingState);
            }
            // 0x62 is 0x2|0x20|0x40. For example, a label change alone sets 0x2, which misses
            // 0x61, 0x64, 0x68 and 0x70, so only this read and the titleText update run.
            if ((dirtyFlags & 0x62L) != 0) {
                androidx.lifecycle.MutableLiveData viewModelSearchDateLabelData = null;
                    if (viewModel != null) {
                        // read viewModel.searchDateLabel
                        viewModelSearchDateLabelData = viewModel.searchDateLabel;
                    }
                updateLiveDataRegistration(1, viewModelSearchDateLabelData);


                    if (viewModelSearchDateLabelData != null) {
                        // read viewModel.searchDateLabel's value
                        viewModelSearchDateLabel = (java.lang.String) viewModelSearchDateLabelData.getValue();
                    }
            }
            // 0x64 carries bit 0x4. This value feeds only titleText's content description, not its
            // text.
            if ((dirtyFlags & 0x64L) != 0) {
                androidx.lifecycle.MutableLiveData viewModelSearchDateLabelA11yData = null;
                    if (viewModel != null) {
                        // read viewModel.searchDateLabelA11y
                        viewModelSearchDateLabelA11yData = viewModel.searchDateLabelA11y;
                    }
                updateLiveDataRegistration(2, viewModelSearchDateLabelA11yData);


                    if (viewModelSearchDateLabelA11yData != null) {
                        // read viewModel.searchDateLabelA11y's value
                        viewModelSearchDateLabelA11y = (java.lang.String) viewModelSearchDateLabelA11yData.getValue();
                    }
            }
            // 0x68 carries bit 0x8. All fourteen vehicle strings come from one
            // MeltarioStationVehicleDataModel. If the view model, the LiveData or its value is
            // null, all fourteen stay null.
            if ((dirtyFlags & 0x68L) != 0) {
                androidx.lifecycle.MutableLiveData viewModelVehicleDetailData = null;
                    if (viewModel != null) {
                        // read viewModel.vehicleDetail
                        viewModelVehicleDetailData = viewModel.vehicleDetail;
                    }
                updateLiveDataRegistration(3, viewModelVehicleDetailData);


                    if (viewModelVehicleDetailData != null) {
                        // read viewModel.vehicleDetail's value
                        viewModelVehicleDetail = (MeltarioStationVehicleDataModel) viewModelVehicleDetailData.getValue();
                    }


                    if (viewModelVehicleDetail != null) {
                        // read viewModel.vehicleDetail.displayedNumberOfAccessories
                        viewModelVehicleDetailDisplayedNumberOfAccessoriesPC = viewModelVehicleDetail.displayedNumberOfAccessories;
                        // read viewModel.vehicleDetail.address
                        viewModelVehicleDetailAddressPC = viewModelVehicleDetail.address;
                        // read viewModel.vehicleDetail.distanceContentDescription
                        viewModelVehicleDetailDistanceA11Y = viewModelVehicleDetail.distanceContentDescription;
                        // read viewModel.vehicleDetail.distance
                        viewModelVehicleDetailDistancePC = viewModelVehicleDetail.distance;
                        // read viewModel.vehicleDetail.model
                        viewModelVehicleDetailModelPC = viewModelVehicleDetail.model;
                        // read viewModel.vehicleDetail.carNoContentDescription
                        viewModelVehicleDetailCarNoA11Y = viewModelVehicleDetail.carNoContentDescription;
                        // read viewModel.vehicleDetail.addressContentDescription
                        viewModelVehicleDetailAddressA11Y = viewModelVehicleDetail.addressContentDescription;
                        // read viewModel.vehicleDetail.carNo
                        viewModelVehicleDetailCarNoPC = viewModelVehicleDetail.carNo;
                        // read viewModel.vehicleDetail.motorization
                        viewModelVehicleDetailMotorizationPC = viewModelVehicleDetail.motorization;
                        // read viewModel.vehicleDetail.stationName
                        viewModelVehicleDetailStationNamePC = viewModelVehicleDetail.stationName;
                        // read viewModel.vehicleDetail.displayedNumberOfAccessoriesContentDescription
                        viewModelVehicleDetailDisplayedNumberOfAccessoriesA11Y = viewModelVehicleDetail.displayedNumberOfAccessoriesContentDescription;
                        // read viewModel.vehicleDetail.modelContentDescription
                        viewModelVehicleDetailModelA11Y = viewModelVehicleDetail.modelContentDescription;
                        // read viewModel.vehicleDetail.stationNameContentDescription
                        viewModelVehicleDetailStationNameA11Y = viewModelVehicleDetail.stationNameContentDescription;
                        // read viewModel.vehicleDetail.vehicleType
                        viewModelVehicleDetailVehicleTypePC = viewModelVehicleDetail.vehicleType;
                    }
            }
            // 0x70 is 0x10|0x20|0x40. A missing value unboxes to false, which gives mRoot false
            // and iconView true.
            if ((dirtyFlags & 0x70L) != 0) {
                androidx.lifecycle.MutableLiveData viewModelBookingEnabledData = null;
                    if (viewModel != null) {
                        // read viewModel.bookingEnabled
                        viewModelBookingEnabledData = viewModel.bookingEnabled;
                    }
                updateLiveDataRegistration(4, viewModelBookingEnabledData);


                    // read viewModel.bookingEnabled's value
                    viewModelBookingEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBookingEnabledData != null ? (java.lang.Boolean) viewModelBookingEnabledData.getValue() : null);


                    // read !viewModel.bookingEnabled's value
                    viewModelBookingEnabledNot = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelBookingEnabled);
            }
        }
        // The title text and its content description are updated under separate masks, so either
        // one can change without rewriting the other.
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelSearchDateLabel);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // content descriptions need API level 4

            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(viewModelSearchDateLabelA11y);
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // mRoot and iconView always get opposite values. For example, bookingEnabled true
            // gives mRoot true and iconView false.
            BindingAdapters.setVisible(this.mRoot, viewModelBookingEnabled);
            BindingAdapters.setVisible(this.iconView, viewModelBookingEnabledNot);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Eight texts are set here but only six content descriptions follow, so stopText,
            // which shows motorization, and distanceText, which shows the vehicle type, get none
            // in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelVehicleDetailDisplayedNumberOfAccessoriesPC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelVehicleDetailAddressPC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelVehicleDetailCarNoPC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelVehicleDetailModelPC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stopText, viewModelVehicleDetailMotorizationPC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lineText, viewModelVehicleDetailDistancePC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, viewModelVehicleDetailStationNamePC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, viewModelVehicleDetailVehicleTypePC);

            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.subtitleText.setContentDescription(viewModelVehicleDetailDisplayedNumberOfAccessoriesA11Y);
                this.dateText.setContentDescription(viewModelVehicleDetailAddressA11Y);
                this.priceText.setContentDescription(viewModelVehicleDetailCarNoA11Y);
                this.timeText.setContentDescription(viewModelVehicleDetailModelA11Y);
                this.lineText.setContentDescription(viewModelVehicleDetailDistanceA11Y);
                this.durationText.setContentDescription(viewModelVehicleDetailStationNameA11Y);
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The button is disabled exactly while loadingState is true, and setLoading gets the
            // raw value. Both follow bit 0x1.
            this.confirmButton.setEnabled(viewModelLoadingStateNot);
            BindingAdapters.setLoading(this.confirmButton, viewModelLoadingState);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // click listeners are attached only on a full rebind
            this.confirmButton.setOnClickListener(this.mListener1);
            this.detailsContainer.setOnClickListener(this.mListener3);
            this.lineText.setOnClickListener(this.mListener2);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // Cases 1, 2 and 3 match the numbers that mListener2, mListener3 and mListener1 were built
        // with. Each case reads the view model at click time and does nothing when it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                MeltarioStationViewModel viewModel = this.viewModel;


                if (viewModel != null) {



                    // Passes the view model and a PlanningSuspendLambda built on it to
                    // TabCalls.INSTANCE.launch. The listener built with 1 is attached to lineText.
                    app.booking.TabCalls.INSTANCE.launch(viewModel, null, null, new PlanningSuspendLambda(viewModel), 3);
                }
                break;
            }
            case 2: {
                // viewModel
                MeltarioStationViewModel viewModel = this.viewModel;


                if (viewModel != null) {



                    // viewModel.selectedStation
                    MeltarioVehicleStation cityStationSharingViewModelSelectedStation = viewModel.selectedStation;


                    // Without a selected station the tap is ignored. Otherwise the station's car
                    // id is wrapped in an OpenUrlEvent.
                    if (cityStationSharingViewModelSelectedStation != null) {



                        // The event is set as the value of openUrlEvent, so observers of that
                        // LiveData receive it. The listener built with 2 is attached to
                        // detailsContainer.
                        viewModel.openUrlEvent.setValue(new OpenUrlEvent(cityStationSharingViewModelSelectedStation.getCarId()));
                    }
                }
                break;
            }
            case 3: {
                // viewModel
                MeltarioStationViewModel viewModel = this.viewModel;


                if (viewModel != null) {



                    // The same launch call as case 1, but with a CheckAuthenticationLambda.
                    // mListener1, built with 3, is attached to confirmButton.
                    app.booking.TabCalls.INSTANCE.launch(viewModel, null, null, new CheckAuthenticationLambda(viewModel), 3);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so this method never sets the view model.
        return false;
    }
}
