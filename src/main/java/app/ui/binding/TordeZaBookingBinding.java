/*
 * Binds the flex car detail screen. TordeZaDetailViewModel supplies car details and three loading
 * flags, FlexViewModel supplies booking details, and an included booking layout receives both
 * models. LiveData observers report through onFieldChange, whose localFieldId picks one dirty bit;
 * the two setters set bits for replaced models, and invalidateAll sets the full-pass bit.
 * executeBindings snapshots and clears the bits, re-reads each group whose mask matches, writes
 * the views and then runs the include's pass. Four click callbacks, attached only on the full
 * pass, send ids 1 to 4 to onClick.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import app.bindings.BindingAdapters;
import app.meltario.EvsaTix;
import app.ui.events.GoToNotification;
import evsatix.TordeZaDataModel;
import evsatix.TordeZaDetailViewModel;
import evsatix.FlexViewModel;
import talrozo.EvsaTixDataModel;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import quebec.artm.chrono.R;
import quebec.artm.chrono.ui.meltario.flex.detail.ActionType;
import quebec.artm.chrono.ui.widgets.MainButton;

/**
 * Binds the flex car detail screen to TordeZaDetailViewModel and FlexViewModel. Dirty bits: 0x1
 * primaryLoading, 0x2 carDetails, 0x4 bookingDetails, 0x8 secondaryLoading, 0x10 the included
 * booking layout, 0x20 loading, 0x40 flexDetail replaced, and 0x100 the full pass from invalidateAll(). Bit
 * 0x80 appears in every view-model mask, so whatever sets it refreshes all view-model views.
 */
public final class TordeZaBookingBinding extends MainScreenBinding implements ClickHandler {

    /**
     * Declares one include: the view in slot 0 holds layout_flex_booking, which is bound into slot
     * 19.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps the ids of views without expressions to slots 20 through 29, so mapBindings finds and
     * type-checks them.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Pending-change bits, read and written only under this object's lock; the meaning of each bit
     * is listed on the class comment.
     */
    public long mDirtyFlags;
    /**
     * The constraint layout from slot 17, whose visibility follows isLoading.
     */
    public final ConstraintLayout mRootLayout;
    /**
     * Id 3, on the primary button: it sets the SECONDARY action type and cancels the booking.
     */
    public final ClickCallback mCallback1;
    /**
     * Id 4, on the logo view: it posts a notification navigation event.
     */
    public final ClickCallback mCallback2;
    /**
     * Id 1, on the footer note: it plans a trip.
     */
    public final ClickCallback mCallback3;
    /**
     * Id 2, on the secondary button: it sets the PRIMARY action type and runs the primary action.
     */
    public final ClickCallback mCallback4;

    static {
        // 30 is the slot count also passed to mapBindings, covering slots 0 through 29.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        INCLUDES.setIncludes(0, new String[]{"layout_flex_booking"}, new int[]{19}, new int[]{R.layout.layout_flex_booking});
        (VIEWS_WITH_IDS = new SparseIntArray()).put(R.id.flex_detail_back_button, 20);
        TordeZaBookingBinding.VIEWS_WITH_IDS.put(R.id.flex_detail_end_guideline, 21);
        TordeZaBookingBinding.VIEWS_WITH_IDS.put(R.id.flex_detail_model_textView_container, 22);
        TordeZaBookingBinding.VIEWS_WITH_IDS.put(R.id.flex_detail_info_container, 23);
        TordeZaBookingBinding.VIEWS_WITH_IDS.put(R.id.flex_detail_charge_label_textView, 24);
        TordeZaBookingBinding.VIEWS_WITH_IDS.put(R.id.flex_detail_model_type_label_textView, 25);
        TordeZaBookingBinding.VIEWS_WITH_IDS.put(R.id.flex_detail_motor_type_label_textView, 26);
        TordeZaBookingBinding.VIEWS_WITH_IDS.put(R.id.flex_detail_car_no_label_textView, 27);
        TordeZaBookingBinding.VIEWS_WITH_IDS.put(R.id.flex_detail_last_used_label_textView, 28);
        TordeZaBookingBinding.VIEWS_WITH_IDS.put(R.id.flex_detail_loading_progressBar, 29);
    }

    public TordeZaBookingBinding(final View view) {
        // Views only referenced by id are still type-checked.
        // Slot 20, the back button, is passed through but gets no tag or listener here.
        this(view, ViewDataBinding.mapBindings(null, view, 30, TordeZaBookingBinding.INCLUDES, TordeZaBookingBinding.VIEWS_WITH_IDS));
    }

    private TordeZaBookingBinding(View view, Object[] bindings) {
        // Slot 0 hosts the include and slot 19 is the included binding, cast to HeaderCardBinding;
        // slot 17 becomes mRootLayout below.
        super(null, view, (MainButton) bindings[16], (HeaderCardBinding) bindings[19], (TextView) bindings[2], (ImageView) bindings[18], (ImageButton) bindings[20], (MainButton) bindings[15], (TextView) bindings[12], (ImageView) bindings[6], (TextView) bindings[5], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[9], (TextView) bindings[14], (ConstraintLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[3]);
        // -1 keeps every bit set until invalidateAll at the end narrows the flags to 0x100.
        this.mDirtyFlags = -1L;
        this.primaryButton.setTag(null);
        final ViewDataBinding toolbarBinding = this.toolbarBinding;
        if (toolbarBinding != null) {
            // Making this binding the include's parent routes the include's rebind requests
            // through this binding.
            setContainedBinding(toolbarBinding);
        }
        this.titleView.setTag(null);
        this.logoView.setTag(null);
        this.secondaryButton.setTag(null);
        this.headerView.setTag(null);
        this.headerIcon.setTag(null);
        this.headerSubtitle.setTag(null);
        this.cardOne.setTag(null);
        this.cardTwo.setTag(null);
        this.cardThree.setTag(null);
        this.cardFour.setTag(null);
        this.cardFive.setTag(null);
        this.footerView.setTag(null);
        this.footerLayout.setTag(null);
        this.footerTitle.setTag(null);
        this.footerSubtitle.setTag(null);
        this.footerDetail.setTag(null);
        this.footerNote.setTag(null);
        (this.mRootLayout = (ConstraintLayout) bindings[17]).setTag(null);
        // Lets the library find this binding from the root view's tag.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback1 = new ClickCallback(this, 3, 2);
        this.mCallback2 = new ClickCallback(this, 4, 2);
        this.mCallback3 = new ClickCallback(this, 1, 2);
        this.mCallback4 = new ClickCallback(this, 2, 2);
        // invalidateAll() runs last, so the callbacks and the include link already exist when the first pass
        // is requested.
        this.invalidateAll();
    }

    /**
     * Reached for localFieldId 4, the included layout; only fieldId 0 sets bit 0x10, and any other
     * returns false.
     */
    public final boolean onChangeBookingLayout(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for localFieldId 2, the FlexViewModel's booking details; bit 0x4 falls in mask
     * 0x144, so the next pass re-reads them and passes them to the include.
     */
    public final boolean onChangeFlexDetailBookingDetails(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for localFieldId 1, the detail state; bit 0x2 falls in masks 0x1AB and 0x182, so it
     * refreshes the car texts, icons, visibilities and content descriptions.
     */
    public final boolean onChangeViewModelCarDetails(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for localFieldId 0; bit 0x1 falls in masks 0x189 and 0x181, so it updates the button
     * enabling and the secondary button's loading state.
     */
    public final boolean onChangeViewModelPrimaryLoading(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for localFieldId 3; bit 0x8 falls in masks 0x189 and 0x188, so it updates the button
     * enabling and the primary button's loading state.
     */
    public final boolean onChangeViewModelSecondaryLoading(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId) {
        // Each branch does nothing while the view model is null, and ids outside 1 to 4 are
        // ignored.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId == 4) {
                        final TordeZaDetailViewModel viewModel = this.viewModel;
                        if (viewModel != null) {
                            EvsaTix booking;
                            // Example: with no booking the event carries false; with a booking it
                            // carries that booking's hasNotification value.
                            viewModel.getNavigationEvents().setValue(new GoToNotification((booking = viewModel.getBooking$chrono()) != null ? booking.getHasNotification() : false));
                        }
                    }
                }
                else {
                    final TordeZaDetailViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        // The action type is set before the call, so the view model already holds
                        // it when cancelBooking runs.
                        viewModel.setActionType(ActionType.SECONDARY);
                        viewModel.cancelBooking();
                    }
                }
            }
            else {
                final TordeZaDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setActionType(ActionType.PRIMARY);
                    viewModel.performPrimaryAction();
                }
            }
        }
        else {
            final TordeZaDetailViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.planTrip();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock; a change arriving during this pass sets a bit for
            // the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final FlexViewModel clickHandler = this.clickHandler;
        final TordeZaDetailViewModel viewModel = this.viewModel;
        EvsaTixDataModel bookingDetails;
        // Mask 0x144 matches the full pass, a new click handler or a booking-details change; when
        // it does not match, bookingDetails stays null, but the write that uses it tests the same
        // mask and is skipped.
        if ((dirtyFlags & 0x144L) != 0x0L) {
            MutableLiveData bookingDetailsData;
            if (clickHandler != null) {
                bookingDetailsData = clickHandler.getBookingDetails();
            }
            else {
                bookingDetailsData = null;
            }
            // Slot 2 routes booking-details updates back to onFieldChange as localFieldId 2.
            this.updateLiveDataRegistration(2, bookingDetailsData);
            if (bookingDetailsData != null) {
                bookingDetails = (EvsaTixDataModel) bookingDetailsData.getValue();
            }
            else {
                bookingDetails = null;
            }
        }
        else {
            bookingDetails = null;
        }
        boolean secondaryLoading;
        boolean primaryIdle;
        boolean secondaryIdle;
        int actionIcon;
        String subtitle;
        String secondaryButtonText;
        String primaryButtonText;
        String titleDescription;
        String modelTypeDescription;
        String motorTypeDescription;
        String carNumberDescription;
        String linkDescription;
        String chargeDescription;
        String modelType;
        String carNumber;
        String motorType;
        String chargeLevel;
        boolean hasSecondaryButtonText;
        boolean loading;
        Integer chargeIcon;
        String linkLabel;
        boolean primaryLoading;
        boolean showCharge;
        boolean showCarNumber;
        String lastUsedDescription;
        String title;
        String lastUsed;
        // Mask 0x1AB combines every view-model bit; with none of them set, all locals take the
        // defaults in the else branch below.
        if ((0x1ABL & dirtyFlags) != 0x0L) {
            // Example: a secondary-loading change alone gives dirtyFlags 0x8, so 0x189 is nonzero
            // and both loading flags are re-read, but 0x182 and 0x1A0 are zero and the car texts
            // are not touched.
            final long loadingFlags = dirtyFlags & 0x189L;
            if (loadingFlags != 0x0L) {
                MutableLiveData primaryLoadingData;
                MutableLiveData secondaryLoadingData;
                if (viewModel != null) {
                    primaryLoadingData = viewModel.getPrimaryActionInProgress();
                    secondaryLoadingData = viewModel.getSecondaryActionInProgress();
                }
                else {
                    secondaryLoadingData = null;
                    primaryLoadingData = null;
                }
                // Both loading LiveData are registered together, so a change to either one
                // re-reads both values.
                this.updateLiveDataRegistration(0, primaryLoadingData);
                this.updateLiveDataRegistration(3, secondaryLoadingData);
                final Boolean primaryLoadingValue = primaryLoadingData != null ? (Boolean) primaryLoadingData.getValue() : null;
                final Boolean secondaryLoadingValue = secondaryLoadingData != null ? (Boolean) secondaryLoadingData.getValue() : null;
                // safeUnbox maps a null Boolean to false, so a missing view model or value counts
                // as idle.
                primaryLoading = ViewDataBinding.safeUnbox(primaryLoadingValue);
                secondaryLoading = ViewDataBinding.safeUnbox(secondaryLoadingValue);
                primaryIdle = !primaryLoading;
                secondaryIdle = !secondaryLoading;
                if (loadingFlags != 0x0L) {
                    dirtyFlags |= primaryIdle ? 4096L : 2048L;
                }
                if ((dirtyFlags & 0x189L) != 0x0L) {
                    dirtyFlags |= secondaryIdle ? 1024L : 512L;
                }
            }
            else {
                primaryLoading = false;
                secondaryLoading = false;
                primaryIdle = false;
                secondaryIdle = false;
            }
            // The label lets a non-null model break out past the defaults, while a clean group or
            // a null model falls through and blanks every car field.
            carDetailsRead: {
                if ((dirtyFlags & 0x182L) != 0x0L) {
                    MutableLiveData carDetailsData;
                    if (viewModel != null) {
                        carDetailsData = viewModel.getDetailState();
                    }
                    else {
                        carDetailsData = null;
                    }
                    // Slot 1 routes detail-state updates back to onFieldChange as localFieldId 1.
                    this.updateLiveDataRegistration(1, carDetailsData);
                    TordeZaDataModel carDetails;
                    if (carDetailsData != null) {
                        carDetails = (TordeZaDataModel) carDetailsData.getValue();
                    }
                    else {
                        carDetails = null;
                    }
                    if (carDetails != null) {
                        chargeLevel = carDetails.getCharge();
                        subtitle = carDetails.getAddress();
                        showCharge = carDetails.getHasCharge();
                        title = carDetails.getModel();
                        // The primary button is shown only for a non-empty secondary action text;
                        // for example, "" gives false and hides it.
                        hasSecondaryButtonText = carDetails.getActionSecondary().length() > 0;
                        lastUsed = carDetails.getLastUsed();
                        secondaryButtonText = carDetails.getActionSecondary();
                        linkLabel = carDetails.getDistance();
                        lastUsedDescription = carDetails.getLastUsedContentDescription();
                        // bookingInProgress drives both the logo view's and the first card's
                        // visibility.
                        showCarNumber = carDetails.getBookingInProgress();
                        primaryButtonText = carDetails.getActionPrimary();
                        chargeIcon = carDetails.getChargeIcon();
                        modelType = carDetails.getModelType();
                        titleDescription = carDetails.getModelContentDescription();
                        modelTypeDescription = carDetails.getModelTypeContentDescription();
                        motorTypeDescription = carDetails.getMotorTypeContentDescription();
                        carNumberDescription = carDetails.getCarNoContentDescription();
                        carNumber = carDetails.getCarNo();
                        linkDescription = carDetails.getDisplayedDistanceContentDescription();
                        actionIcon = carDetails.getAlertIcon();
                        chargeDescription = carDetails.getChargeContentDescription();
                        motorType = carDetails.getMotorType();
                        break carDetailsRead;
                    }
                }
                // Reached when the group is not dirty or the model is null; actionIcon 0 is then
                // what setImageSource receives for the logo view.
                carNumber = null;
                chargeDescription = null;
                title = null;
                motorType = null;
                lastUsed = null;
                secondaryButtonText = null;
                subtitle = null;
                chargeLevel = null;
                showCharge = false;
                linkLabel = null;
                lastUsedDescription = null;
                showCarNumber = false;
                primaryButtonText = null;
                chargeIcon = null;
                modelType = null;
                titleDescription = null;
                modelTypeDescription = null;
                motorTypeDescription = null;
                carNumberDescription = null;
                hasSecondaryButtonText = false;
                linkDescription = null;
                actionIcon = 0;
            }
            if ((dirtyFlags & 0x1A0L) != 0x0L) {
                MutableLiveData loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.isLoading();
                }
                else {
                    loadingData = null;
                }
                // Slot 5 routes isLoading updates back to localFieldId 5, which sets bit 0x20.
                this.updateLiveDataRegistration(5, loadingData);
                loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
            }
            else {
                loading = false;
            }
        }
        else {
            // No view-model bit is dirty, and every write that uses these locals tests a mask
            // inside 0x1AB, so none of those writes runs.
            chargeIcon = null;
            chargeLevel = null;
            carNumber = null;
            primaryButtonText = null;
            showCharge = false;
            title = null;
            showCarNumber = false;
            secondaryLoading = false;
            primaryIdle = false;
            hasSecondaryButtonText = false;
            lastUsed = null;
            secondaryButtonText = null;
            subtitle = null;
            secondaryIdle = false;
            loading = false;
            primaryLoading = false;
            lastUsedDescription = null;
            chargeDescription = null;
            linkLabel = null;
            motorType = null;
            modelType = null;
            actionIcon = 0;
            titleDescription = null;
            modelTypeDescription = null;
            motorTypeDescription = null;
            carNumberDescription = null;
            linkDescription = null;
        }
        final long enabledFlags = dirtyFlags & 0x189L;
        // Both buttons are enabled only while neither action is loading.
        boolean secondaryEnabled;
        boolean primaryEnabled;
        if (enabledFlags != 0x0L) {
            // Example: primaryLoading true makes primaryIdle false, so both results are false;
            // only with both actions idle are they true.
            secondaryEnabled = secondaryIdle ? primaryIdle : false;
            primaryEnabled = primaryIdle ? secondaryIdle : false;
        }
        else {
            primaryEnabled = false;
            secondaryEnabled = false;
        }
        if (enabledFlags != 0x0L) {
            // Both results are equal, so passing secondaryEnabled here and primaryEnabled below
            // gives the two buttons the same state.
            this.primaryButton.setEnabled(secondaryEnabled);
            this.secondaryButton.setEnabled(primaryEnabled);
        }
        // Bit 0x100 comes only from invalidateAll, so listeners are attached on a full pass and
        // not on data changes.
        if ((dirtyFlags & 0x100L) != 0x0L) {
            this.primaryButton.setOnClickListener(this.mCallback1);
            this.logoView.setOnClickListener(this.mCallback2);
            this.secondaryButton.setOnClickListener(this.mCallback4);
            this.footerNote.setOnClickListener(this.mCallback3);
        }
        if ((dirtyFlags & 0x188L) != 0x0L) {
            // The primary button, which starts the SECONDARY action on tap, shows
            // secondaryLoading.
            BindingAdapters.setLoading(this.primaryButton, secondaryLoading);
        }
        if ((0x182L & dirtyFlags) != 0x0L) {
            BindingAdapters.setVisible(this.primaryButton, hasSecondaryButtonText);
            // The primary button carries the secondary action's text, and the secondary button
            // below carries the primary action's text.
            this.primaryButton.setText(secondaryButtonText);
            TextViewBindingAdapter.setText(this.titleView, subtitle);
            BindingAdapters.setVisible(this.logoView, showCarNumber);
            BindingAdapters.setImageSource(this.logoView, actionIcon, null, null, null);
            this.secondaryButton.setText(primaryButtonText);
            TextViewBindingAdapter.setText(this.headerView, carNumber);
            BindingAdapters.setImageSource(this.headerIcon, chargeIcon, null, null, null);
            TextViewBindingAdapter.setText(this.headerSubtitle, chargeLevel);
            BindingAdapters.setVisible(this.cardOne, showCarNumber);
            BindingAdapters.setVisible(this.cardTwo, showCharge);
            TextViewBindingAdapter.setText(this.footerView, lastUsed);
            TextViewBindingAdapter.setText(this.footerTitle, title);
            TextViewBindingAdapter.setText(this.footerSubtitle, modelType);
            TextViewBindingAdapter.setText(this.footerDetail, motorType);
            TextViewBindingAdapter.setText(this.footerNote, linkLabel);
            // Content descriptions are set only when the build SDK level is 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.cardOne.setContentDescription(carNumberDescription);
                this.cardTwo.setContentDescription(chargeDescription);
                this.cardThree.setContentDescription(lastUsedDescription);
                this.cardFour.setContentDescription(modelTypeDescription);
                this.cardFive.setContentDescription(motorTypeDescription);
                this.footerTitle.setContentDescription(titleDescription);
                this.footerNote.setContentDescription(linkDescription);
            }
        }
        if ((0x144L & dirtyFlags) != 0x0L) {
            // The include gets the booking details on a full pass, on a new click handler or on a
            // booking-details change.
            this.toolbarBinding.setSecondModel(bookingDetails);
        }
        if ((0x140L & dirtyFlags) != 0x0L) {
            // The click handler itself goes to the include only on a full pass or when a new
            // handler is set.
            this.toolbarBinding.setFirstModel(clickHandler);
        }
        if ((0x181L & dirtyFlags) != 0x0L) {
            // The secondary button, which starts the PRIMARY action on tap, shows primaryLoading.
            BindingAdapters.setLoading(this.secondaryButton, primaryLoading);
        }
        if ((dirtyFlags & 0x1A0L) != 0x0L) {
            // The layout is visible while isLoading is true, and hidden when it is false or unset.
            BindingAdapters.setVisible(this.mRootLayout, loading);
        }
        // Runs the include's pending bindings after its models are set above, so it binds with
        // those values.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // A pending include also counts, so a clean parent with a dirty include still reports
        // work.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment clears any other pending bits, since 0x100 alone matches every mask in
            // executeBindings.
            this.mDirtyFlags = 256L;
        }
        // The include is invalidated as well, so its next pass redoes all of its views.
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the registration slots: 0 primary loading, 1 detail state, 2
        // booking details, 3 secondary loading, 4 the include and 5 isLoading; any other returns
        // false.
        if (localFieldId != 0) {
            boolean changed = true;
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            if (localFieldId != 5) {
                                return false;
                            }
                            final MutableLiveData loadingData = (MutableLiveData) object;
                            // As with the other slots, only fieldId 0 sets the bit, here 0x20.
                            if (fieldId == 0) {
                                synchronized (this) {
                                    this.mDirtyFlags |= 0x20L;
                                }
                            }
                            else {
                                changed = false;
                            }
                            return changed;
                        }
                        final HeaderCardBinding layout = (HeaderCardBinding) object;
                        return this.onChangeBookingLayout(fieldId);
                    }
                    final MutableLiveData secondaryLoadingData = (MutableLiveData) object;
                    return this.onChangeViewModelSecondaryLoading(fieldId);
                }
                final MutableLiveData bookingDetailsData = (MutableLiveData) object;
                return this.onChangeFlexDetailBookingDetails(fieldId);
            }
            final MutableLiveData carDetailsData = (MutableLiveData) object;
            return this.onChangeViewModelCarDetails(fieldId);
        }
        final MutableLiveData primaryLoadingData = (MutableLiveData) object;
        return this.onChangeViewModelPrimaryLoading(fieldId);
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The include observes LiveData too, so it is given the same lifecycle owner.
        this.toolbarBinding.setLifecycleOwner(owner);
    }

    @Override
    public final void setClickHandler(final FlexViewModel clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // Bit 0x40 falls in masks 0x144 and 0x140, so the next pass re-reads the booking
            // details and hands the new handler to the include.
            this.mDirtyFlags |= 0x40L;
        }
        // 39 is the same id that setVariable routes to this setter.
        this.notifyPropertyChanged(39);
        this.requestRebind();
    }

    public final void setViewModel(final TordeZaDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x80 makes the next pass re-read every view-model field.
            this.mDirtyFlags |= 0x80L;
        }
        // 89 is the same id that setVariable routes to setViewModel.
        this.notifyPropertyChanged(89);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for ids 39 and 89, and a non-null value of another type makes the cast
        // throw.
        if (39 == variableId) {
            setClickHandler((FlexViewModel) variable);
        } else if (89 == variableId) {
            setViewModel((TordeZaDetailViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
