/*
 * Binds one booking row: the primary BookingItemDataModel fills the texts, content descriptions
 * and past-booking subtitle, while the secondary MeltarioStationBookingViewModel2 supplies the
 * busy flag and handles the action button's click. The setters and the busy LiveData only set bits
 * in dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the views whose bits are set: 0x1 marks an isBusy change, 0x2 the
 * primary model, 0x4 the secondary model and 0x8 a full invalidation. A click finds the row's
 * booking in the secondary model's list, stores its id and times there, and opens a finish or
 * cancel confirmation sheet.
 */
package app.ui.binding


import k9.ClickCallback
import handlers.ClickHandler
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.BindingAdapters
import app.meltario.MeltarioStationBooking
import app.meltario.booking.BookingItemDataModel
import app.meltario.booking.MeltarioStationBookingViewModel2
import app.meltario.booking.ModifyActionTextDataModel
import ui.bottomsheet.ErrorType
import ui.bottomsheet.BottomSheetDataModel
import app.card.ui.AppUtils
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.ViewDataBinding
import quebec.artm.chrono.R
import java.util.concurrent.TimeUnit

/**
 * The private constructor unpacks the array filled by mapBindings in a fixed order. Slot 0 is the
 * root ConstraintLayout, and slots 10 and 13 are the divider views registered in viewIds; slots 9,
 * 11 and 12 are mapped but not passed to the parent.
 */
class BookingItemBinding private constructor(root: View,
                                             bindings: Array<Any?>
) : VehicleActionsBinding(null, root
, bindings[8] as AppCompatButton
, bindings[6] as TextView
, bindings[1] as TextView
, bindings[10] as View
, bindings[13] as View
, bindings[0] as ConstraintLayout
, bindings[5] as TextView
, bindings[4] as TextView
, bindings[3] as TextView
, bindings[2] as TextView
, bindings[7] as AppCompatButton
), ClickHandler {
    @JvmField
    var dirtyFlags = -0x1L
    @JvmField
    val clickListener: ClickCallback

    /**
     * Stores the view model and marks bit 0x4; no view changes here. The next executeBindings
     * re-reads isBusy from the new model and registers its LiveData.
     */
    override fun setSecondaryModel(secondaryModel: MeltarioStationBookingViewModel2?) {
        this.mSecondaryModel = secondaryModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    /**
     * Stores the row model and marks bit 0x2, so the next executeBindings rewrites every text,
     * every content description and the subtitle visibility.
     */
    override fun setPrimaryModel(primaryModel: BookingItemDataModel?) {
        this.mPrimaryModel = primaryModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(9)
        super.requestRebind()
    }

    /**
     * Does nothing unless both models are set and the secondary model's stations list holds a
     * booking whose reservationId equals the row's id. For example, a row with id 42 and no
     * booking with reservationId 42 shows no sheet. If several bookings share the id, the first
     * one wins.
     */
    override fun onClick(index: Int) {
        val secondaryModel = this.mSecondaryModel
        val primaryModel = this.mPrimaryModel
        if (secondaryModel != null && primaryModel != null) {
            val bookings = secondaryModel.stations as List<MeltarioStationBooking>?
            val bookingId = primaryModel.id
            var booking: MeltarioStationBooking? = null
            if (bookings != null) {
                booking = bookings.firstOrNull { it.reservationId == bookingId }
            }
            if (booking != null) {
                // The booking's id and times (what the confirmation's answer acts on, through
                // getTimes()) are written before either sheet is shown.
                secondaryModel.startTime = bookingId
                secondaryModel.endTime = booking.startDate
                secondaryModel.deadline = booking.endDate
                // A started booking gets the finish sheet, which has a subtitle; any other booking
                // gets the cancel sheet, which has none. Each sheet carries its own ErrorType id.
                if (AppUtils.isStarted(booking)) {
                    secondaryModel.showBottomSheet(BottomSheetDataModel(
                        title = secondaryModel.getString(R.string.meltario_booking_finish_confirmation_title),
                        subtitle = secondaryModel.getString(R.string.meltario_booking_finish_confirmation_message),
                        primaryAction = secondaryModel.getString(R.string.meltario_booking_finish_confirmation_confirm_button),
                        secondaryAction = secondaryModel.getString(R.string.meltario_booking_finish_confirmation_dismiss_button),
                        id = ErrorType.MELTARIO_STATION_FINISH_BOOKING
                    ))
                } else {
                    secondaryModel.showBottomSheet(BottomSheetDataModel(
                        title = secondaryModel.getString(R.string.meltario_booking_cancel_confirmation_title),
                        primaryAction = secondaryModel.getString(R.string.meltario_booking_cancel_confirmation_action_button),
                        secondaryAction = secondaryModel.getString(R.string.meltario_booking_cancel_confirmation_dismiss_button),
                        id = ErrorType.MELTARIO_STATION_CANCEL_BOOKING
                    ))
                }
            }
        }
    }

    /**
     * Always false: the models are set only through the typed setters, not by variable id.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * True while any dirty bit is unprocessed, including the initial all-ones value.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else false
        }
    }

    public override fun executeBindings() {
        // The flags are copied and cleared under the lock. A setter or LiveData change that
        // arrives while the views are updated sets fresh bits and schedules another pass instead
        // of being lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        // Evaluated only when the primary group is dirty, so a row drawn before its start keeps
        // the subtitle hidden until that group is rebound. With startDate 1000 and a rebind at
        // 1001 s, the subtitle turns visible.
        var booleanIsPastBooking = false
        var secondaryModelButtonTextSecondary: String? = null
        var secondaryModelPrimary: String? = null
        var primaryModelAddress: String? = null
        var primaryModelAddressContentDescription: String? = null
        var primaryModelDisplayedStartDate: String? = null
        var primaryModelDisplayedStartDateContentDescription: String? = null
        var primaryModelDisplayedReservationId: String? = null
        var primaryModelDisplayedReservationIdContentDescription: String? = null
        var primaryModelStationName: String? = null
        var primaryModelStationNameContentDescription: String? = null
        var primaryModelDisplayedEndDate: String? = null
        var primaryModelDisplayedEndDateContentDescription: String? = null
        var androidxDatabindingViewDataBindingSafeUnboxSecondaryModelIsBusy = false
        val primaryModel = this.mPrimaryModel
        val secondaryModel = this.mSecondaryModel
        // 0xa is bits 0x2 (primary model) and 0x8 (invalidation). With a null primary model, every
        // text and description below becomes null and the subtitle is hidden.
        val primaryModelFlags = dirtyFlags and 0xaL
        if (primaryModelFlags != 0L) {
            var secondaryModelButtonText: ModifyActionTextDataModel? = null
            if (primaryModel != null) {
                secondaryModelButtonText = primaryModel.buttonText
                primaryModelStationNameContentDescription = primaryModel.stationNameContentDescription
                primaryModelDisplayedStartDateContentDescription = primaryModel.displayedStartDateContentDescription
                primaryModelAddress = primaryModel.address
                primaryModelDisplayedEndDateContentDescription = primaryModel.displayedEndDateContentDescription
                primaryModelDisplayedEndDate = primaryModel.displayedEndDate
                primaryModelAddressContentDescription = primaryModel.addressContentDescription
                primaryModelDisplayedReservationIdContentDescription = primaryModel.displayedReservationIdContentDescription
                primaryModelDisplayedReservationId = primaryModel.displayedReservationId
                primaryModelStationName = primaryModel.stationName
                primaryModelDisplayedStartDate = primaryModel.displayedStartDate
            }
            // the booking is past once the current time in seconds exceeds its start date
            booleanIsPastBooking = primaryModel != null && TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) > primaryModel.startDate
            if (secondaryModelButtonText != null) {
                secondaryModelButtonTextSecondary = secondaryModelButtonText.secondary
                secondaryModelPrimary = secondaryModelButtonText.primary
            }
        }
        // 0xd is bits 0x1 (isBusy value changed), 0x4 (secondary model replaced) and 0x8
        // (invalidation).
        val secondaryModelFlags = dirtyFlags and 0xdL
        if (secondaryModelFlags != 0L) {
            // read secondaryModel.isBusy
            val secondaryModelIsBusy = secondaryModel?.isBusy
            // Registers isBusy as local field 0, so a later value change comes back through
            // onFieldChange with localFieldId 0 and sets bit 0x1.
            updateLiveDataRegistration(0, secondaryModelIsBusy)
            // The buttons are enabled only when not busy. isBusy true gives false, while a null
            // model or null value unboxes to false and so gives true.
            androidxDatabindingViewDataBindingSafeUnboxSecondaryModelIsBusy = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(secondaryModelIsBusy?.value as Boolean?))
        }
        if (primaryModelFlags != 0L) {
            // The action button shows the secondary text, and the secondary button shows the
            // primary text, of the same ModifyActionTextDataModel.
            TextViewBindingAdapter.setText(this@BookingItemBinding.mActionButton!!, secondaryModelButtonTextSecondary)
            TextViewBindingAdapter.setText(this@BookingItemBinding.mTitleView!!, primaryModelAddress)
            BindingAdapters.setVisible(this@BookingItemBinding.mSubtitleView!!, booleanIsPastBooking)
            TextViewBindingAdapter.setText(this@BookingItemBinding.mValueView!!, primaryModelDisplayedStartDate)
            TextViewBindingAdapter.setText(this@BookingItemBinding.mLabelView!!, primaryModelDisplayedReservationId)
            TextViewBindingAdapter.setText(this@BookingItemBinding.mHintView!!, primaryModelStationName)
            TextViewBindingAdapter.setText(this@BookingItemBinding.mNoteView!!, primaryModelDisplayedEndDate)
            TextViewBindingAdapter.setText(this@BookingItemBinding.mSecondaryButton!!, secondaryModelPrimary)
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                this@BookingItemBinding.mTitleView!!.setContentDescription(primaryModelAddressContentDescription)
                this@BookingItemBinding.mValueView!!.setContentDescription(primaryModelDisplayedStartDateContentDescription)
                this@BookingItemBinding.mLabelView!!.setContentDescription(primaryModelDisplayedReservationIdContentDescription)
                this@BookingItemBinding.mHintView!!.setContentDescription(primaryModelStationNameContentDescription)
                this@BookingItemBinding.mNoteView!!.setContentDescription(primaryModelDisplayedEndDateContentDescription)
            }
        }
        if (dirtyFlags and 0x8L != 0L) {
            // The listener is attached only on a full invalidation, not on each model change.
            this@BookingItemBinding.mActionButton!!.setOnClickListener(clickListener)
        }
        if (secondaryModelFlags != 0L) {
            this@BookingItemBinding.mActionButton!!.setEnabled(androidxDatabindingViewDataBindingSafeUnboxSecondaryModelIsBusy)
            this@BookingItemBinding.mSecondaryButton!!.setEnabled(androidxDatabindingViewDataBindingSafeUnboxSecondaryModelIsBusy)
        }
    }

    /**
     * Replaces the pending bits with 0x8 rather than adding to them. Because 0x8 is inside both
     * masks, the next pass still refreshes everything and re-attaches the click listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        super.requestRebind()
    }

    /**
     * Only field id 0 dirties isBusy; any other id returns false and causes no rebind.
     */
    private fun onChangeSecondaryModelIsBusy(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
            return true
        }
        return false
    }

    /**
     * Local field 0 is the isBusy LiveData registered in executeBindings; every other id is
     * rejected.
     */
    public override fun onFieldChange(localFieldId: Int,
                                      `object`: Any?,
                                      fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeSecondaryModelIsBusy(fieldId)
        }
        return false
    }

    /**
     * Clears the tags on the bound views and records this binding in the root's dataBinding tag.
     * clickListener is assigned before invalidateAll, because executeBindings attaches it under
     * bit 0x8.
     */
    init {
        this.mActionButton!!.tag = null
        this.mTitleView!!.tag = null
        this.mSubtitleView!!.tag = null
        this.mContainer!!.tag = null
        this.mValueView!!.tag = null
        this.mLabelView!!.tag = null
        this.mHintView!!.tag = null
        this.mNoteView!!.tag = null
        this.mSecondaryButton!!.tag = null
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        clickListener = ClickCallback(this, 1, 2)
        invalidateAll()
    }

    companion object {
        /**
         * Maps layout ids of views that have no binding expressions to their slots in the 14-entry
         * array.
         */
        @JvmField
        val viewIds = SparseIntArray()

        init {
            viewIds.put(R.id.meltario_booking_item_right_arrow_imageView, 9)
            viewIds.put(R.id.meltario_booking_item_divider_view, 10)
            viewIds.put(R.id.meltario_booking_start_date_label, 11)
            viewIds.put(R.id.meltario_booking_end_date_label, 12)
            viewIds.put(R.id.meltario_booking_item_divider_view_bottom, 13)
        }
    }

    /**
     * mapBindings walks root and fills the 14-slot array that the private constructor unpacks.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 14, null, viewIds))
}
