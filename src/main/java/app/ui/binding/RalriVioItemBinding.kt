/*
 * Binds one RalriVio row: the RalriVioItemDataModel fills the texts, content descriptions,
 * open-text colour and call-view visibility, and the RalriVioViewModel handles the row's two click
 * actions. The setters mark dirtyFlags bits (0x1 item model, 0x2 detail model, 0x4 full
 * invalidation) and request a rebind. executeBindings clears the bits and rewrites the views when
 * 0x1 or 0x4 is set. The detail model is read only at tap time, so setting it alone changes no
 * view. One click branch logs an analytics event and posts a phone-call navigation event; the
 * other launches showRalriVioRoute in the view model's coroutine scope.
 */
package app.ui.binding


import k9.ClickCallback
import handlers.ClickHandler
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.AnalyticParameter
import app.analytics.AnalyticsEvent
import app.bindings.BindingAdapters
import androidx.databinding.adapters.TextViewBindingAdapter
import utils.ColorHelper
import androidx.databinding.ViewDataBinding
import kotlinx.coroutines.launch
import quebec.artm.chrono.R
import ralrivio.CallPhoneNumber as CallPhoneNumberAction
import ralrivio.RalriVioItemDataModel
import ralrivio.RalriVioViewModel

/**
 * Slot 0 is the root ConstraintLayout, and slot 9 is the divider registered in viewIds. Slot 8,
 * the arrow image, is mapped but not passed to the parent.
 */
class RalriVioItemBinding private constructor(root: View,
                                               bindings: Array<Any?>
) : TextDetailsBinding(null, root
, bindings[3] as TextView
, bindings[4] as TextView
, bindings[6] as TextView
, bindings[9] as View
, bindings[1] as TextView
, bindings[0] as ConstraintLayout
, bindings[2] as TextView
, bindings[5] as TextView
, bindings[7] as TextView
), ClickHandler {
    @JvmField
    var dirtyFlags = -0x1L
    @JvmField
    val callClickListener: ClickCallback
    @JvmField
    val detailClickListener: ClickCallback

    /**
     * Marks bit 0x2, which no mask in executeBindings tests. The new model takes effect only
     * through onClick, which reads detailModel when the row is tapped.
     */
    override fun setDetailModel(detailModel: RalriVioViewModel?) {
        this.detailModel = detailModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(73)
        super.requestRebind()
    }

    /**
     * Marks bit 0x1, so the next executeBindings re-reads every item property at once.
     */
    override fun setItemModel(itemModel: RalriVioItemDataModel?) {
        this.itemModel = itemModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(71)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else false
        }
    }

    public override fun executeBindings() {
        // Takes and clears the flags under the lock, so changes made during this pass schedule
        // another one.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        var itemModelHasPhoneNumber = false
        var itemModelAddressContentDescription: String? = null
        var itemModelIndex: String? = null
        var itemModelOpenTextContentDescription: String? = null
        var itemModelDisplayedDistanceContentDescription: String? = null
        var itemModelAgency: String? = null
        var itemModelAddress: String? = null
        var itemModelName: String? = null
        var itemModelAgencyContentDescription: String? = null
        var itemModelIndexContentDescription: String? = null
        var itemModelOpenText: String? = null
        var itemModelOpenColor = 0
        var itemModelDisplayedDistance: String? = null
        var itemModelCallContentDescription: String? = null
        val itemModel = this.itemModel
        // 0x5 is bits 0x1 (item model) and 0x4 (invalidation). With a null itemModel the defaults
        // stand: every text and description is null, the call view is hidden, and colour 0 is
        // passed to ColorHelper.getColor.
        val itemModelFlags = dirtyFlags and 0x5L
        if (itemModelFlags != 0L && itemModel != null) {
            itemModelIndex = itemModel.index
            itemModelAddressContentDescription = itemModel.addressContentDescription
            itemModelOpenTextContentDescription = itemModel.openTextContentDescription
            itemModelAgency = itemModel.agency
            itemModelDisplayedDistanceContentDescription = itemModel.displayedDistanceContentDescription
            itemModelAddress = itemModel.address
            itemModelName = itemModel.name
            itemModelCallContentDescription = itemModel.callContentDescription
            itemModelAgencyContentDescription = itemModel.agencyContentDescription
            itemModelHasPhoneNumber = itemModel.hasPhoneNumber
            itemModelIndexContentDescription = itemModel.indexContentDescription
            itemModelOpenText = itemModel.openText
            itemModelOpenColor = itemModel.openColor
            itemModelDisplayedDistance = itemModel.displayedDistance
        }
        if (itemModelFlags != 0L) {
            // Content descriptions are set for six views; nameView receives only its text.
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                this@RalriVioItemBinding.addressView!!.setContentDescription(itemModelAddressContentDescription)
                this@RalriVioItemBinding.agencyView!!.setContentDescription(itemModelAgencyContentDescription)
                this@RalriVioItemBinding.callView!!.setContentDescription(itemModelCallContentDescription)
                this@RalriVioItemBinding.indexView!!.setContentDescription(itemModelIndexContentDescription)
                this@RalriVioItemBinding.openTextView!!.setContentDescription(itemModelOpenTextContentDescription)
                this@RalriVioItemBinding.distanceView!!.setContentDescription(itemModelDisplayedDistanceContentDescription)
            }
            TextViewBindingAdapter.setText(this@RalriVioItemBinding.addressView!!, itemModelAddress)
            TextViewBindingAdapter.setText(this@RalriVioItemBinding.agencyView!!, itemModelAgency)
            // callView visibility follows hasPhoneNumber. A tap still requires a non-null
            // phoneNumber from findRalriVio before any call action is posted.
            BindingAdapters.setVisible(this@RalriVioItemBinding.callView!!, itemModelHasPhoneNumber)
            TextViewBindingAdapter.setText(this@RalriVioItemBinding.indexView!!, itemModelIndex)
            TextViewBindingAdapter.setText(this@RalriVioItemBinding.nameView!!, itemModelName)
            TextViewBindingAdapter.setText(this@RalriVioItemBinding.openTextView!!, itemModelOpenText)
            val openTextView = this@RalriVioItemBinding.openTextView!!
            // The colour value is resolved through ColorHelper with the view's own context before
            // it reaches setTextColor.
            openTextView.setTextColor(ColorHelper.getColor(openTextView.context, itemModelOpenColor))
            TextViewBindingAdapter.setText(this@RalriVioItemBinding.distanceView!!, itemModelDisplayedDistance)
        }
        if (dirtyFlags and 0x4L != 0L) {
            // The listeners read itemModel and detailModel only when tapped, so model changes need
            // not re-attach them.
            this@RalriVioItemBinding.callView!!.setOnClickListener(callClickListener)
            this@RalriVioItemBinding.distanceView!!.setOnClickListener(detailClickListener)
        }
    }

    /**
     * Always false; both models are set only through the typed setters.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        super.requestRebind()
    }

    /**
     * This binding registers no observables, so every change notice is rejected and causes no
     * rebind.
     */
    public override fun onFieldChange(localFieldId: Int,
                                      `object`: Any?,
                                      fieldId: Int): Boolean {
        return false
    }

    companion object {
        @JvmField
        val viewIds = SparseIntArray()

        /**
         * Slots 8 and 9 of the 10-entry array from mapBindings hold views that have no bound
         * expressions.
         */
        init {
            viewIds.put(R.id.sale_point_item_right_arrow_imageView, 8)
            viewIds.put(R.id.sale_point_item_divider_view, 9)
        }
    }

    init {
        this.addressView!!.tag = null
        this.agencyView!!.tag = null
        this.callView!!.tag = null
        this.indexView!!.tag = null
        this.containerLayout!!.tag = null
        this.nameView!!.tag = null
        this.openTextView!!.tag = null
        this.distanceView!!.tag = null
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // Both listeners are assigned before invalidateAll, because executeBindings attaches them
        // under bit 0x4.
        callClickListener = ClickCallback(this, 1, 2)
        detailClickListener = ClickCallback(this, 2, 2)
        invalidateAll()
    }

    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 10, null, viewIds))

    /**
     * Branch 1 runs the call action and branch 2 the route action; any other index does nothing.
     * Both branches need detailModel and itemModel to be non-null when the row is tapped.
     */
    override fun onClick(index: Int) {
        when (index) {
            1 -> {
                val dataModel = itemModel
                val ralriVioViewModel = detailModel
                if (ralriVioViewModel != null) {
                    if (dataModel != null) {
                        // The event is logged before the lookup, so it is recorded even when
                        // findRalriVio returns null or the result has no phone number. For
                        // example, a row whose id finds no match logs the event and posts nothing.
                        val eventHandler = ralriVioViewModel.analytics
                        val event = AnalyticsEvent.NEARBY_SALES_OUTLET_CALL
                        val parameters = emptyArray<AnalyticParameter>()
                        eventHandler.analyticService.logEvent(event, *parameters)
                        val result = ralriVioViewModel.findRalriVio(dataModel.id)
                        if (result != null) {
                            val phoneNumber: String? = result.phoneNumber
                            if (phoneNumber != null) ralriVioViewModel.navigationEvents.setValue(CallPhoneNumberAction(phoneNumber))
                        }
                    }
                }
            }
            2 -> {
                val dataModel = itemModel
                val target = detailModel
                if (target != null) {
                    if (dataModel != null) {
                        // The id is read into a local before launching, so the coroutine uses the
                        // tapped row even if itemModel is replaced meanwhile. onClick returns
                        // without waiting for showRalriVioRoute.
                        val ralriVioId = dataModel.id
                        target.launch {
                            target.showRalriVioRoute(ralriVioId)
                        }
                    }
                }
            }
        }
    }
}
