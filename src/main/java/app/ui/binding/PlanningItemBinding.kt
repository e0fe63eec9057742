/*
 * Binds one nearby-vehicle row from a presenter item. The row shows the address, a charge icon and
 * charge text that appear only when the item has a charge, and the index, name and distance, most
 * with their own content descriptions. The view model is read only when the distance text is
 * clicked. The click logs an event, builds a planning request from the view model's last request
 * to the clicked vehicle's location, and posts it as GoToPlanner to searchResults. Setters OR in
 * their bits and request a rebind, and executeBindings clears the bits and rewrites the row on
 * presenter or full rebinds.
 */
package app.ui.binding


import k9.ClickCallback
import handlers.ClickHandler
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsService as AnalyticsLogger
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.BindingAdapters
import chrono.artm.quebec.chronoapiclient.data.domain.Planning
import app.meltario.PlanningAddress
import androidx.databinding.ViewDataBinding
import app.ui.events.GoToPlanner
import chrono.meltario.flex.MeltarioFlexViewModel
import chrono.meltario.flex.TordeZaItemDataModel
import quebec.artm.chrono.R
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Shows one nearby car from a TordeZaItemDataModel. Dirty bits: 0x1 presenter, 0x2 view model, 0x4
 * full rebind. No view depends on the view model; it is read only on click.
 */
class PlanningItemBinding private constructor(view: View, bindings: Array<Any?>) :
    StopInfoBindingBase2(
        null,
        view,
        bindings[5] as TextView,
        bindings[2] as ImageView,
        bindings[1] as TextView,
        bindings[8] as View,
        bindings[3] as TextView,
        bindings[0] as ConstraintLayout,
        bindings[4] as TextView,
        bindings[6] as TextView
    ), ClickHandler {

    /**
     * Nine slots. sViewsWithIds supplies slots 7 and 8 for the arrow and divider, which carry no
     * binding tag, and the other views are found by their layout tags.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 9, null, sViewsWithIds))

    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val callback: ClickCallback

    init {
        this.callback = ClickCallback(this, 1, 2)
        this.disruptionButtonText.setTag(null)
        this.disruptionText.setTag(null)
        this.headerText.setTag(null)
        this.stopCodeText.setTag(null)
        this.stopListContainer.setTag(null)
        this.stopNameText.setTag(null)
        this.transportIcon.setTag(null)
        // Lets DataBindingUtil.getBinding find this binding from the row's view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    override fun setViewModel(Model: MeltarioFlexViewModel?) {
        // ORs in 0x2 so pending bits survive, then notifies and requests a rebind. The stored
        // model is what a later click reads.
        this.mViewModel = Model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(43)
        super.requestRebind()
    }

    override fun onClick(type: Int) {
        // Needs both the view model and the presenter. Otherwise the click does nothing, and no
        // analytics event is logged either.
        val mViewModel = this.mViewModel
        val mPresenter = this.mPresenter
        if (mViewModel != null && mPresenter != null) {
            val analytics = mViewModel.analytics
            (analytics.logger as AnalyticsLogger).logEvent(AnalyticsEvent.NEARBY_FLEX_GO_TO)
            val start: PlanningAddress?
            val mLastRequest = mViewModel.lastRequest
            // start copies the last request's address and coordinates, or is null when lastRequest
            // is null.
            start =
                if (mLastRequest != null) PlanningAddress(
                    mLastRequest.completeAddress,
                    mLastRequest.latitude,
                    mLastRequest.longitude
                )
                else null
            // Looks the clicked item up again among nearbyVehicles by carId. The first match wins,
            // and no match leaves end null.
            val presenterCar = mViewModel.nearbyVehicles.firstOrNull { it.carId == mPresenter.carId }
            val end: PlanningAddress?
            if (presenterCar != null) {
                // A missing address becomes an empty string, and a missing location leaves end
                // null.
                val address = presenterCar.address ?: ""
                val location = presenterCar.location
                end =
                    if (location != null) PlanningAddress(
                        address,
                        location.latitude,
                        location.longitude
                    )
                    else null
            } else
                end = null
            // For example, no last request and a matching vehicle with a location give
            // Planning(null, end). The event is posted even when both ends are null.
            mViewModel.searchResults.setValue(GoToPlanner(Planning(start, end)))
        }
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with 0x4, which both masks in executeBindings include.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun onFieldChange(mLocalFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setPresenter(Model: TordeZaItemDataModel?) {
        // ORs in 0x1 so a full rebind still pending is kept, then notifies and requests a rebind.
        this.mPresenter = Model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(38)
        super.requestRebind()
    }

    override fun executeBindings() {
        // Snapshot and clear under the lock, so a setter called during the pass marks the next
        // one.
        val dirty = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val presenter = mPresenter
        var presenterHasCharge = false
        var presenterDisplayedDistance: String? = null
        var presenterName: String? = null
        var presenterDisplayedDistanceContentDescription: String? = null
        var presenterIndex: String? = null
        var presenterCharge: String? = null
        var presenterIndexContentDescription: String? = null
        var presenterChargeIcon: Int? = null
        var presenterAddressContentDescription: String? = null
        var presenterAddress: String? = null
        var presenterChargeContentDescription: String? = null
        // 0x5 is the presenter bit or full. A null presenter leaves every value null or false, so
        // the texts are cleared and the charge icon and text are hidden.
        if (dirty and 0x5L != 0L && presenter != null) {
            presenterHasCharge = presenter.hasCharge
            presenterDisplayedDistance = presenter.displayedDistance
            presenterName = presenter.name
            presenterDisplayedDistanceContentDescription =
                presenter.displayedDistanceContentDescription
            presenterIndex = presenter.index
            presenterCharge = presenter.charge
            presenterIndexContentDescription = presenter.indexContentDescription
            presenterChargeIcon = presenter.chargeIcon
            presenterAddressContentDescription = presenter.addressContentDescription
            presenterAddress = presenter.address
            presenterChargeContentDescription = presenter.chargeContentDescription
        }

        if (dirty and 0x5L != 0L) {
            TextViewBindingAdapter.setText(this.headerText, presenterAddress)
            // The icon and the charge text share hasCharge for visibility. The icon source is set
            // even while hidden, so it is current when shown.
            BindingAdapters.setVisible(this.transportIcon, presenterHasCharge)
            BindingAdapters.setImageSource(
                this.transportIcon,
                presenterChargeIcon,
                null,
                null,
                null
            )
            BindingAdapters.setVisible(this.disruptionText, presenterHasCharge)
            TextViewBindingAdapter.setText(this.disruptionText, presenterCharge)
            TextViewBindingAdapter.setText(this.stopCodeText, presenterIndex)
            TextViewBindingAdapter.setText(this.stopNameText, presenterName)
            // This text view shows the distance and is also the click target attached below.
            TextViewBindingAdapter.setText(this.disruptionButtonText, presenterDisplayedDistance)
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                // Each label gets the presenter's separate spoken description rather than its
                // visible text, so screen readers can use other wording. The name view gets none
                // here.
                this.headerText.contentDescription = presenterAddressContentDescription
                this.disruptionText.contentDescription = presenterChargeContentDescription
                this.stopCodeText.contentDescription = presenterIndexContentDescription
                this.disruptionButtonText.contentDescription =
                    presenterDisplayedDistanceContentDescription
            }
        }
        if (dirty and 0x4L != 0L) {
            // The listener depends on no model, so it is attached only on a full rebind.
            disruptionButtonText.setOnClickListener(callback)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.flex_item_right_arrow_imageView, 7)
            put(R.id.flex_item_divider_view, 8)
        }
    }
}
