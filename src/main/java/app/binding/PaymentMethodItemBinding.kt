/*
 * Binds one payment-method row: executeBindings copies the held PaymentMethodDataModel into the
 * card stroke, the title and subtitle texts, the brand badge and the selection check icon, and
 * attaches the click listener. A tap reaches onClick, which rebuilds the list view model's
 * paymentMethods so that only the tapped id is selected. mDirtyFlags is read and written only
 * under synchronized(this).
 */
package app.binding


import k9.ClickCallback
import handlers.ClickHandler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.binding.adapters.setSelectedStroke
import com.google.android.material.card.MaterialCardView
import app.paymentlist.ListPaymentMethodViewModel
import app.ticket.model.PaymentMethodDataModel
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

class PaymentMethodItemBinding private constructor(view: View, bindings: Array<Any?>) : CardInfoBaseBinding(
    null,
    view,
    bindings[2] as TextView,
    bindings[0] as MaterialCardView,
    bindings[3] as TextView,
    bindings[1] as AppCompatImageView,
    bindings[4] as ImageView
), ClickHandler {
    /**
     * Built in init with this binding as its handler, and attached to the card only on a pass that
     * has bit 4 set.
     */
    val clickListener: ClickCallback
    /**
     * Bit 4 is the full rebind set by invalidateAll(). Mask 6 treats bit 2 as a data change together with it.
     * The field starts all-set until init calls invalidateAll().
     */
    var mDirtyFlags: Long = -1

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 5, null, null))

    /**
     * Needs both fields; if either is null the tap is ignored. Each item is copied with
     * withSelected(id == tapped id). Tapping "b" in [a, b, c] gives false, true, false, and items
     * that share the tapped id would all be selected. A null list is published as null. messages
     * is cleared first, then the list is published, then selectedPaymentId is stored.
     */
    override fun onClick(position: Int) {
        val item: PaymentMethodDataModel? = viewModel
        val viewmodel: ListPaymentMethodViewModel? = fareSummary
        if (viewmodel != null) {
            if (item != null) {
                val itemId: String = item.id
                viewmodel.messages.setValue(null)
                val updated: List<PaymentMethodDataModel>? = (viewmodel.paymentMethods.value as List<PaymentMethodDataModel>?)
                    ?.map { it.withSelected(it.id == itemId) }
                viewmodel.paymentMethods.setValue(updated)
                viewmodel.selectedPaymentId = itemId
            }
        }
    }

    public override fun executeBindings() {
        var isSelected: Boolean = false
        var last4: String? = null
        var brandIcon: Int = 0
        var expiryDate: String? = null
        var dirtyFlags: Long
        // The flags are taken and cleared under the lock, so a change flagged while the views
        // update is kept for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }

        val viewModel: PaymentMethodDataModel? = this.viewModel
        // With no item every value falls back to its default, and isSelected stays false, so the
        // row draws unselected and its check icon is gone.
        if ((dirtyFlags and 6) != 0L) {
            if (viewModel != null) {
                isSelected = viewModel.isSelected
                last4 = viewModel.last4
                brandIcon = viewModel.brandIcon
                expiryDate = viewModel.expiryDate
            } else {
                last4 = null
                brandIcon = 0
                expiryDate = null
            }
        }
        if ((dirtyFlags and 6) != 0L) {
            setSelectedStroke(card, isSelected)
            TextViewBindingAdapter.setText(subtitleText, expiryDate)
            iconBadge.setImageResource(brandIcon)
            iconView.visibility = if (isSelected) View.VISIBLE else View.GONE
            TextViewBindingAdapter.setText(titleText, last4)
        }
        // Bit 2 alone never re-attaches the listener; only the full rebind does.
        if ((dirtyFlags and 4) != 0L) {
            card.setOnClickListener(this.clickListener)
        }
    }

    /**
     * True while any bit is set, including the initial -1.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            } else {
                return false
            }
        }
    }

    /**
     * Replaces the flags instead of OR-ing into them, then schedules a pass with requestRebind().
     */
    public override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4
        }

        requestRebind()
    }

    init {
        this.mDirtyFlags = -1
        titleText.tag = null
        card.tag = null
        subtitleText.tag = null
        iconBadge.tag = null
        iconView.tag = null
        // Lets the data binding library find this binding from its root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // Assigned before invalidateAll() requests the first pass, because f() attaches it.
        this.clickListener = ClickCallback(this, 1, 3)
        invalidateAll()
    }

    // The row's item and list are set on its fields; no variable id is bound here.
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    public override fun onFieldChange(changedId: Int, targetValue: Any?, what: Int): Boolean {
        return false
    }
}
