/*
 * Fills the booking detail screen from a MeltarioBookingViewModel and turns four of its views into
 * view model actions. A change to one of the four observed LiveData values sets a bit in
 * mDirtyFlags through onFieldChange. executeBindings later takes and clears those bits under the
 * object lock and rewrites only the views tied to the set bits. Click listeners are ClickCallback
 * objects that call back into onClick with source ids 1 to 4. The constructor must map the views
 * and create the callbacks before invalidateAll queues the first full pass, because that pass
 * attaches the callbacks.
 */
package app.ui.binding;



import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import k9.ClickCallback;
import handlers.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.meltario.booking.MeltarioBookingViewModel;
import app.meltario.booking.MeltarioStationBookingDetailDataModel;
import app.meltario.booking.ModifyActionTextDataModel;
import app.meltario.booking.PlanningBuildJob;
import ui.bottomsheet.BottomSheetDataModel;
import ui.bottomsheet.ErrorType;
import app.meltario.MeltarioStationBookingDetail;

import androidx.databinding.ViewDataBinding;
import app.bindings.BindingAdapters;
import app.meltario.station.NavigateToStationEvent;
import app.meltario.station.OpenUrlEvent;
import app.card.ui.AppUtils;

import quebec.artm.chrono.R;
import quebec.artm.chrono.ui.widgets.MainButton;

/**
 * Binds MeltarioBookingViewModel to the station booking detail. Dirty bits: 0x1 isEnabled, 0x2
 * buttonLabels, 0x4 uiState, 0x8 isLoading, and 0x20 is a full rebind. 0x10 is tested but never
 * raised in this class.
 */
public final class BookingDetailBinding extends DetailsBinding implements ClickHandler {
    /**
     * Maps the layout ids of views with no binding expressions to their slots in the objects
     * array, 17 to 34, so mapBindings can still find them by id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Each callback carries the source id that onClick switches on: 116 is id 1 on valueThree, 117
     * is id 2 on secondaryLayout, 118 is id 3 on mainButton and 119 is id 4 on actionButton.
     */
    public final ClickCallback mCallback116;
    public final ClickCallback mCallback117;
    public final ClickCallback mCallback118;
    public final ClickCallback mCallback119;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 before
     * any binding pass; each later read and write happens under synchronized (this).
     */
    public long mDirtyFlags = -1L;
    /**
     * Container at slot 16 whose visibility follows the view model's isEnabled value, through the
     * 0x31 section of executeBindings.
     */
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.booking_detail_back_button, 17);
        sViewsWithIds.put(R.id.booking_detail_end_guideline, 18);
        sViewsWithIds.put(R.id.station_meltario_icon_imageView, 19);
        sViewsWithIds.put(R.id.booking_detail_info_container, 20);
        sViewsWithIds.put(R.id.booking_detail_container_booking_id, 21);
        sViewsWithIds.put(R.id.booking_detail_car_booking_id_textView, 22);
        sViewsWithIds.put(R.id.booking_detail_container_start_date, 23);
        sViewsWithIds.put(R.id.booking_detail_car_start_date_textView, 24);
        sViewsWithIds.put(R.id.booking_detail_container_end_date, 25);
        sViewsWithIds.put(R.id.booking_detail_car_end_date_textView, 26);
        sViewsWithIds.put(R.id.booking_detail_container_vehicle_type, 27);
        sViewsWithIds.put(R.id.booking_detail_vehicle_type_label_textView, 28);
        sViewsWithIds.put(R.id.booking_detail_container_motorization, 29);
        sViewsWithIds.put(R.id.booking_detail_motorization_label_textView, 30);
        sViewsWithIds.put(R.id.booking_detail_accessories_label_textView, 31);
        sViewsWithIds.put(R.id.booking_detail_container_car_no, 32);
        sViewsWithIds.put(R.id.booking_detail_car_no_label_textView, 33);
        sViewsWithIds.put(R.id.fragment_meltario_bookings_loading_progressBar, 34);
    }

    public BookingDetailBinding(final View view) {
        // Reserves 35 slots, one for each view index the layout uses, with no binding component
        // and no included layouts.
        this(view, ViewDataBinding.mapBindings(null, view, 35, null, sViewsWithIds));
    }

    private BookingDetailBinding(final View view, final Object[] objects) {
        // Slots 0 to 16 hold the bound views handed to DetailsBinding; a view of another type than
        // its cast makes the constructor throw ClassCastException.
        super(null, view, (TextView) objects[11], (TextView) objects[3], (ImageButton) objects[17],
                (TextView) objects[5], (AppCompatButton) objects[14], (ProgressBar) objects[15],
                (TextView) objects[12], (ConstraintLayout) objects[10], (TextView) objects[7],
                (ConstraintLayout) objects[0], (TextView) objects[1], (MainButton) objects[13],
                (TextView) objects[9], (TextView) objects[6], (TextView) objects[4], (TextView) objects[2],
                (TextView) objects[8]);
        // Views that carry no bindings; they are only checked for their types.
        final TextView accessoriesLabel = (TextView) objects[31];
        final TextView bookingIdLabel = (TextView) objects[22];
        final TextView endDateLabel = (TextView) objects[26];
        final TextView carNoLabel = (TextView) objects[33];
        final TextView startDateLabel = (TextView) objects[24];
        final ConstraintLayout bookingIdContainer = (ConstraintLayout) objects[21];
        final ConstraintLayout carNoContainer = (ConstraintLayout) objects[32];
        final ConstraintLayout endDateContainer = (ConstraintLayout) objects[25];
        final ConstraintLayout motorizationContainer = (ConstraintLayout) objects[29];
        final ConstraintLayout startDateContainer = (ConstraintLayout) objects[23];
        final ConstraintLayout vehicleTypeContainer = (ConstraintLayout) objects[27];
        final Guideline endGuideline = (Guideline) objects[18];
        final ConstraintLayout infoContainer = (ConstraintLayout) objects[20];
        final TextView motorizationLabel = (TextView) objects[30];
        final TextView vehicleTypeLabel = (TextView) objects[28];
        final ProgressBar loadingProgressBar = (ProgressBar) objects[34];
        final ImageView meltarioIcon = (ImageView) objects[19];
        // Clears each bound view's tag now that mapBindings has matched it to its slot.
        title.setTag(null);
        subtitle.setTag(null);
        description.setTag(null);
        actionButton.setTag(null);
        progressBar.setTag(null);
        footer.setTag(null);
        secondaryLayout.setTag(null);
        secondaryLabel.setTag(null);
        primaryLayout.setTag(null);
        hint.setTag(null);
        mainButton.setTag(null);
        valueOne.setTag(null);
        valueTwo.setTag(null);
        valueThree.setTag(null);
        valueFour.setTag(null);
        valueFive.setTag(null);
        (mboundView0 = (ConstraintLayout) objects[16]).setTag(null);
        // Stores this binding on the root view under the library's dataBinding id, where the data
        // binding library looks it up for that view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The callbacks are created before invalidateAll so they exist when the first full pass
        // attaches them; their order among themselves does not matter, since each is told apart by
        // its source id.
        mCallback117 = new ClickCallback(this, 2, 2);
        mCallback116 = new ClickCallback(this, 1, 2);
        mCallback118 = new ClickCallback(this, 3, 2);
        mCallback119 = new ClickCallback(this, 4, 2);
        // Sets only 0x20 and requests a pass, which binds every view and attaches the click
        // listeners.
        invalidateAll();
    }

    /**
     * Marks uiState (slot 2) dirty. LiveData changes arrive with field id 0; any other id returns
     * false, so no rebind follows.
     */
    public final boolean onChangeBookingDetails(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4;
            return true;
        }
    }

    /**
     * Same rule as onChangeBookingDetails, for isEnabled (slot 0) and bit 0x1.
     */
    public final boolean onChangeVisibleState(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1;
            return true;
        }
    }

    /**
     * Dispatches on the source id of the ClickCallback that fired. Each branch reads viewModel
     * afresh and does nothing while it is null, and an id outside 1 to 4 is ignored.
     */
    @Override
    public final void onClick(int sourceId) {
        if (sourceId == 1) {
            final MeltarioBookingViewModel vm = viewModel;
            if (vm != null) {
                // A tap on the station distance starts a PlanningBuildJob for this view model
                // through TabCalls.
                app.booking.TabCalls.INSTANCE.launch(vm, null, null, new PlanningBuildJob(vm), 3);
            }
        }
        else if (sourceId == 2) {
            final MeltarioBookingViewModel vm2 = viewModel;
            if (vm2 != null) {
                // A tap on the secondary layout posts an OpenUrlEvent with the booking's car id on
                // errorState; nothing is posted while booking is null.
                final MeltarioStationBookingDetail booking = vm2.booking;
                if (booking != null) {
                    vm2.errorState.setValue(new OpenUrlEvent(booking.getCarId()));
                }
            }
        }
        else if (sourceId == 3) {
            final MeltarioBookingViewModel vm3 = viewModel;
            if (vm3 != null) {
                final MeltarioStationBookingDetail booking2 = vm3.booking;
                if (booking2 != null) {
                    // The main button posts a NavigateToStationEvent with the reservation id for a
                    // booking that AppUtils.isDetailExpired reports as expired. Nothing is posted
                    // when that id is null. For any other booking it sets loadingState to true
                    // instead.
                    if (AppUtils.isDetailExpired(booking2)) {
                        final Number reservationId = booking2.getReservationId();
                        if (reservationId != null) {
                            final long longValue = reservationId.longValue();
                            vm3.errorState.setValue(new NavigateToStationEvent(longValue));
                        }
                    }
                    else {
                        vm3.loadingState.setValue(Boolean.TRUE);
                    }
                }
            }
        }
        else if (sourceId == 4) {
            final MeltarioBookingViewModel vm4 = viewModel;
            if (vm4 != null) {
                final MeltarioStationBookingDetail booking3 = vm4.booking;
                // The action button shows the finish confirmation sheet for an expired booking;
                // that sheet has a message and ErrorType MELTARIO_STATION_FINISH_BOOKING. Every
                // other case, a null booking included, gets the cancel sheet, which has no message
                // and uses MELTARIO_STATION_CANCEL_BOOKING. Both carry a fresh random UUID string
                // as their last argument, so two taps give two distinct ids.
                if (booking3 != null && AppUtils.isDetailExpired(booking3)) {
                    vm4.showBottomSheet(new BottomSheetDataModel(vm4.getString(R.string.meltario_booking_finish_confirmation_title), null, vm4.getString(R.string.meltario_booking_finish_confirmation_message), null, null, vm4.getString(R.string.meltario_booking_finish_confirmation_confirm_button), null, vm4.getString(R.string.meltario_booking_finish_confirmation_dismiss_button), null, null, java.util.Collections.emptyList(), null, false, true, true, true, ui.bottomsheet.DialogSeverity.ERROR, null, ErrorType.MELTARIO_STATION_FINISH_BOOKING, java.util.UUID.randomUUID().toString()));
                }
                else {
                    vm4.showBottomSheet(new BottomSheetDataModel(vm4.getString(R.string.meltario_booking_cancel_confirmation_title), null, null, null, null, vm4.getString(R.string.meltario_booking_cancel_confirmation_action_button), null, vm4.getString(R.string.meltario_booking_cancel_confirmation_dismiss_button), null, null, java.util.Collections.emptyList(), null, false, true, true, true, ui.bottomsheet.DialogSeverity.ERROR, null, ErrorType.MELTARIO_STATION_CANCEL_BOOKING, java.util.UUID.randomUUID().toString()));
                }
            }
        }
    }

    /**
     * Each section runs when its own bit, 0x10 or the full-rebind bit 0x20 is set. The masks are
     * 0x31 for isEnabled, 0x32 for buttonLabels, 0x34 for uiState and 0x38 for isLoading, with
     * 0x20 alone for the click listeners.
     */
    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        // Takes and clears the flags in one locked step. A change that arrives while the views are
        // being set raises new bits for the next pass and is not lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once so every section works on the same view model, even if the field is reassigned
        // during the pass.
        final MeltarioBookingViewModel vm = viewModel;
        String dismissText;
        String modifyLabel;
        boolean loading;
        String remainingTimeContentDescription;
        boolean visible;
        String dismissContentDescription;
        String secondaryText;
        String primaryText;
        String stationAddress;
        String stationName;
        String descriptionContentDescription;
        String stationNameContentDescription;
        String failureDate;
        String titleContentDescription;
        String title;
        String remainingTime;
        String stationDistanceContentDescription;
        String modifyLabelContentDescription;
        String plateNumberContentDescription;
        String failureDateContentDescription;
        String stationDistance;
        String makeModel;
        String plateNumber;
        String description;
        boolean enabled;
        // 0x3F covers every bit the sections below test; with none of them set, the else branch
        // only gives each local its empty default.
        if ((mDirtyFlags & 0x3FL) != 0L) {
            if ((mDirtyFlags & 0x31L) != 0x0L) {
                MutableLiveData isEnabled;
                if (vm != null) {
                    isEnabled = vm.isEnabled;
                }
                else {
                    isEnabled = null;
                }
                // Registering slot 0 makes a later change to isEnabled call onFieldChange(0, ...).
                // Passing null when there is no view model drops the earlier observer.
                updateLiveDataRegistration(0, isEnabled);
                // safeUnbox turns a null value into false, so a view model without an isEnabled
                // value hides the root container.
                visible = ViewDataBinding.safeUnbox(isEnabled != null ? (Boolean) isEnabled.getValue() : null);
            }
            else {
                visible = false;
            }
            if ((mDirtyFlags & 0x32L) != 0x0L) {
                MutableLiveData buttonLabels;
                if (vm != null) {
                    buttonLabels = vm.buttonLabels;
                }
                else {
                    buttonLabels = null;
                }
                // Slot 1; a null buttonLabels value leaves both button texts null, which clears
                // them.
                updateLiveDataRegistration(1, buttonLabels);
                ModifyActionTextDataModel modifyActionTextDataModel;
                if (buttonLabels != null) {
                    modifyActionTextDataModel = (ModifyActionTextDataModel) buttonLabels.getValue();
                }
                else {
                    modifyActionTextDataModel = null;
                }
                if (modifyActionTextDataModel != null) {
                    primaryText = modifyActionTextDataModel.getPrimary();
                    secondaryText = modifyActionTextDataModel.getSecondary();
                }
                else {
                    secondaryText = null;
                    primaryText = null;
                }
            }
            else {
                secondaryText = null;
                primaryText = null;
            }
            // On a non-null uiState value the break skips the null resets below. When the 0x34
            // bits are set but there is no value, every text and description falls through to null
            // and the views are cleared rather than left stale.
            bookingDetails: {
                if ((mDirtyFlags & 0x34L) != 0x0L) {
                    MutableLiveData uiState;
                    if (vm != null) {
                        uiState = vm.uiState;
                    }
                    else {
                        uiState = null;
                    }
                    updateLiveDataRegistration(2, uiState);
                    MeltarioStationBookingDetailDataModel details;
                    if (uiState != null) {
                        details = (MeltarioStationBookingDetailDataModel) uiState.getValue();
                    }
                    else {
                        details = null;
                    }
                    if (details != null) {
                        stationAddress = details.getAddress();
                        stationName = details.getStationName();
                        failureDateContentDescription = details.getDisplayedEndDateContentDescription();
                        // Each local takes what its getter returns, whatever its name: dismissText
                        // holds the accessories text shown in footer, description the vehicle
                        // type, modifyLabel the motorization shown in hint, and remainingTime the
                        // start date shown in secondaryLabel.
                        dismissText = details.getAccessories();
                        description = details.getVehicleType();
                        plateNumber = details.getCarNo();
                        dismissContentDescription = details.getDisplayedNumberOfAccessoriesContentDescription();
                        modifyLabel = details.getMotorization();
                        // The vehicle type and the motorization each serve as their own content
                        // description.
                        descriptionContentDescription = details.getVehicleType();
                        stationNameContentDescription = details.getStationNameContentDescription();
                        failureDate = details.getDisplayedEndDate();
                        titleContentDescription = details.getReservationIdContentDescription();
                        makeModel = details.getCarModel();
                        title = details.getReservationId();
                        remainingTime = details.getDisplayedStartDate();
                        stationDistanceContentDescription = details.getDisplayedDistanceContentDescription();
                        modifyLabelContentDescription = details.getMotorization();
                        plateNumberContentDescription = details.getCarNoContentDescription();
                        remainingTimeContentDescription = details.getDisplayedStartDateContentDescription();
                        stationDistance = details.getDistance();
                        break bookingDetails;
                    }
                }
                description = null;
                remainingTimeContentDescription = null;
                plateNumber = null;
                dismissContentDescription = null;
                modifyLabel = null;
                failureDateContentDescription = null;
                dismissText = null;
                stationDistance = null;
                stationAddress = null;
                stationName = null;
                descriptionContentDescription = null;
                stationNameContentDescription = null;
                failureDate = null;
                titleContentDescription = null;
                makeModel = null;
                title = null;
                remainingTime = null;
                stationDistanceContentDescription = null;
                modifyLabelContentDescription = null;
                plateNumberContentDescription = null;
            }
            if ((mDirtyFlags & 0x38L) != 0x0L) {
                MutableLiveData isLoading;
                if (vm != null) {
                    isLoading = vm.isLoading;
                }
                else {
                    isLoading = null;
                }
                // Slot 3. An isLoading value of true gives loading true and enabled false, which
                // shows the progress bar and disables both buttons; a null value gives loading
                // false and enabled true.
                updateLiveDataRegistration(3, isLoading);
                loading = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
                enabled = ViewDataBinding.safeUnbox(!loading);
            }
            else {
                loading = false;
                enabled = false;
            }
        }
        else {
            // Only reached when none of bits 0x1 to 0x20 is set, and then no section below runs;
            // the defaults are here because Java needs each local assigned before use.
            titleContentDescription = null;
            title = null;
            failureDate = null;
            stationAddress = null;
            description = null;
            remainingTime = null;
            modifyLabel = null;
            makeModel = null;
            dismissText = null;
            plateNumber = null;
            stationDistance = null;
            stationName = null;
            failureDateContentDescription = null;
            descriptionContentDescription = null;
            dismissContentDescription = null;
            remainingTimeContentDescription = null;
            modifyLabelContentDescription = null;
            plateNumberContentDescription = null;
            stationDistanceContentDescription = null;
            stationNameContentDescription = null;
            secondaryText = null;
            primaryText = null;
            visible = false;
            loading = false;
            enabled = false;
        }
        // valueOne and valueFive get text but no content description.
        if ((mDirtyFlags & 0x34L) != 0x0L) {
            TextViewBindingAdapter.setText(this.title, title);
            TextViewBindingAdapter.setText(this.subtitle, failureDate);
            TextViewBindingAdapter.setText(this.description, description);
            TextViewBindingAdapter.setText(this.footer, dismissText);
            TextViewBindingAdapter.setText(this.secondaryLabel, remainingTime);
            TextViewBindingAdapter.setText(this.hint, modifyLabel);
            TextViewBindingAdapter.setText(this.valueOne, makeModel);
            TextViewBindingAdapter.setText(this.valueTwo, plateNumber);
            TextViewBindingAdapter.setText(this.valueThree, stationDistance);
            TextViewBindingAdapter.setText(this.valueFour, stationName);
            TextViewBindingAdapter.setText(this.valueFive, stationAddress);
            // setContentDescription needs API level 4, so the descriptions are set only from that
            // level up.
            if (getBuildSdkInt() >= 4) {
                this.title.setContentDescription(titleContentDescription);
                this.subtitle.setContentDescription(failureDateContentDescription);
                this.description.setContentDescription(descriptionContentDescription);
                this.footer.setContentDescription(dismissContentDescription);
                this.secondaryLabel.setContentDescription(remainingTimeContentDescription);
                this.hint.setContentDescription(modifyLabelContentDescription);
                this.valueTwo.setContentDescription(plateNumberContentDescription);
                this.valueThree.setContentDescription(stationDistanceContentDescription);
                this.valueFour.setContentDescription(stationNameContentDescription);
            }
        }
        // Both buttons follow the same enabled value, the inverse of loading.
        if ((mDirtyFlags & 0x38L) != 0x0L) {
            this.actionButton.setEnabled(enabled);
            BindingAdapters.setVisible(this.progressBar, loading);
            this.mainButton.setEnabled(enabled);
        }
        // The callbacks are final, so the listeners are attached only on a full pass; a LiveData
        // change never reattaches them.
        if ((mDirtyFlags & 0x20L) != 0x0L) {
            this.actionButton.setOnClickListener(mCallback119);
            this.secondaryLayout.setOnClickListener(mCallback117);
            this.mainButton.setOnClickListener(mCallback118);
            this.valueThree.setOnClickListener(mCallback116);
        }
        if ((mDirtyFlags & 0x32L) != 0x0L) {
            TextViewBindingAdapter.setText(this.actionButton, secondaryText);
            this.mainButton.setText(primaryText);
        }
        if ((mDirtyFlags & 0x31L) != 0x0L) {
            BindingAdapters.setVisible(this.mboundView0, visible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still set, 0x10 included.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 alone already selects every section, so other pending
            // bits would add nothing.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    /**
     * Routes a change from registration slots 0 to 3 to its dirty bit; a true result makes the
     * base class request a rebind. An unknown slot or a field id other than 0 returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            final MutableLiveData liveData = (MutableLiveData) object;
            return onChangeVisibleState(fieldId);
        }
        if (localFieldId == 1) {
            final MutableLiveData liveData = (MutableLiveData) object;
            return onChangeBookingLabels(fieldId);
        }
        if (localFieldId == 2) {
            final MutableLiveData liveData = (MutableLiveData) object;
            return onChangeBookingDetails(fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        // Slot 3, isLoading, is handled inline and raises 0x8.
        final MutableLiveData liveData = (MutableLiveData) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8;
            return true;
        }
    }

    /**
     * Same rule as onChangeBookingDetails, for buttonLabels (slot 1) and bit 0x2.
     */
    public final boolean onChangeBookingLabels(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2;
            return true;
        }
    }

    /**
     * Accepts no variable id; executeBindings reads the inherited viewModel field directly.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
