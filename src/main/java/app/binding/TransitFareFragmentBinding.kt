/*
 * Binds the transit fare purchase screen to a PaymentViewModel. executeBindings reads the view
 * model's uiState LiveData. Through that value it reads seven child LiveData holders for checkbox
 * states, visibility, error text and button enablement. It also reads the fareList and fareOptions
 * lists, registering each holder under a slot from 0 to 9. When a registered holder changes,
 * onFieldChange turns its slot into one dirtyFlags bit, and the next executeBindings pass updates
 * only the views whose masks match. The two checkboxes write back through onAttrChanged, and every
 * access to the flags is guarded by synchronized(this).
 */
package app.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.setVisible
import app.binding.adapters.submitConcatList
import androidx.databinding.InverseBindingListener
import handlers.AttrChangeHandler
import app.util7.Encoder
import com.google.android.material.checkbox.MaterialCheckBox
import app.ui.listeners.InverseTextListener
import quebec.artm.chrono.R
import app.payment4.PayTransitFareDataModel
import app.payment4.PaymentViewModel
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter

/** Transit fare screen: purchase which includes payment method. */
class TransitFareFragmentBinding private constructor(view: View, bindings: Array<Any?>) : TransitFareSelectionBinding(
    null,
    view,
    bindings[5] as MaterialCheckBox,
    bindings[3] as AppCompatButton,
    bindings[4] as ProgressBar,
    bindings[2] as MaterialCheckBox,
    bindings[6] as TextView,
    bindings[1] as RecyclerView
), AttrChangeHandler {
    /**
     * Bit n (1 shl n), for n from 0 to 9, marks observed field n as changed. Bits 0x400 and 0x800
     * are in every update mask, and 0x800 is what invalidateAll() sets for a full rebind. The field starts
     * with all bits set, but init calls invalidateAll(), which replaces that with 0x800.
     */
    var dirtyFlags: Long = -1

    /**
     * Given to checkBox as its inverse-binding listener; onAttrChanged recognises it by identity.
     */
    val onItemClick: Encoder = Encoder(this, 24)
    /**
     * Given to optionalCheckBox as its inverse-binding listener; onAttrChanged recognises it by
     * identity.
     */
    val onRetry: InverseTextListener = InverseTextListener(this, 25)
    /**
     * Kept as a field because executeBindings shows and hides it with setVisible.
     */
    val container: ConstraintLayout = bindings[7] as ConstraintLayout

    /**
     * Twelve binding slots; slots 8 to 11 are filled from the ids in sViewsWithIds.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 12, null, sViewsWithIds))

    /**
     * Clears each view's tag, registers this binding on the root view, and schedules the first
     * full pass through invalidateAll().
     */
    init {
        checkBox.tag = null
        (bindings[0] as NestedScrollView).tag = null
        container.tag = null
        actionButton.tag = null
        progressBar.tag = null
        optionalCheckBox.tag = null
        errorTextView.tag = null
        recyclerView.tag = null
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // Taking and clearing the flags under the lock keeps any change flagged during this pass
        // for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        val viewModel: PaymentViewModel? = this.viewModel
        var checkBoxChecked = false
        var optionalCheckBoxVisible = false
        var contentVisible = false
        var errorMessage: String? = null
        var optionalCheckBoxChecked = false
        var progressVisible = false
        var buttonEnabled = false
        var fareList: List<*>? = null
        var fareOptions: List<*>? = null
        // 0xfff covers every bit. The inner 0xfcf leaves out bits 4 and 5, so a change to only
        // fareList or fareOptions skips reading uiState.
        if ((dirtyFlags and 0xfffL) != 0L) {
            if ((dirtyFlags and 0xfcfL) != 0L) {
                val uiStateData = viewModel?.uiState
                // Registering slot 0 again points the observer at the current uiState holder, so a
                // holder replaced in the view model is followed from this pass on.
                updateLiveDataRegistration(0, uiStateData)
                val uiState = uiStateData?.value as PayTransitFareDataModel?
                if ((dirtyFlags and 0xc03L) != 0L) {
                    val checkedData = uiState?.checkBoxChecked
                    updateLiveDataRegistration(1, checkedData)
                    // safeUnbox turns a null value, or a missing uiState, into false.
                    checkBoxChecked = ViewDataBinding.safeUnbox(checkedData?.value as Boolean?)
                }
                if ((dirtyFlags and 0xc05L) != 0L) {
                    val visibleData = uiState?.optionalCheckBoxVisible
                    updateLiveDataRegistration(2, visibleData)
                    optionalCheckBoxVisible = ViewDataBinding.safeUnbox(visibleData?.value as Boolean?)
                }
                if ((dirtyFlags and 0xc09L) != 0L) {
                    val contentVisibleData = uiState?.contentVisible
                    updateLiveDataRegistration(3, contentVisibleData)
                    contentVisible = ViewDataBinding.safeUnbox(contentVisibleData?.value as Boolean?)
                }
                if ((dirtyFlags and 0xc41L) != 0L) {
                    val errorData = uiState?.errorMessage
                    updateLiveDataRegistration(6, errorData)
                    errorMessage = errorData?.value as String?
                }
                if ((dirtyFlags and 0xc81L) != 0L) {
                    val optionalCheckedData = uiState?.optionalCheckBoxChecked
                    updateLiveDataRegistration(7, optionalCheckedData)
                    optionalCheckBoxChecked = ViewDataBinding.safeUnbox(optionalCheckedData?.value as Boolean?)
                }
                if ((dirtyFlags and 0xd01L) != 0L) {
                    val progressData = uiState?.progressVisible
                    updateLiveDataRegistration(8, progressData)
                    progressVisible = ViewDataBinding.safeUnbox(progressData?.value as Boolean?)
                }
                if ((dirtyFlags and 0xe01L) != 0L) {
                    val enabledData = uiState?.buttonEnabled
                    updateLiveDataRegistration(9, enabledData)
                    buttonEnabled = ViewDataBinding.safeUnbox(enabledData?.value as Boolean?)
                }
            }
            // Both lists are re-read together when either slot 4 or slot 5 changes, so
            // submitConcatList always receives the current pair.
            if ((dirtyFlags and 0xc30L) != 0L) {
                val fareListData = viewModel?.fareList
                val fareOptionsData = viewModel?.fareOptions
                updateLiveDataRegistration(4, fareListData)
                updateLiveDataRegistration(5, fareOptionsData)
                fareList = fareListData?.value as List<*>?
                fareOptions = fareOptionsData?.value as List<*>?
            }
        }
        if ((dirtyFlags and 0xc03L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(checkBox, checkBoxChecked)
        }
        // Listeners are attached only on the full rebind.
        if ((dirtyFlags and 0x800L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(checkBox, null, onItemClick)
            CompoundButtonBindingAdapter.setListeners(optionalCheckBox, null, onRetry)
        }
        if ((dirtyFlags and 0xc09L) != 0L) {
            setVisible(container, contentVisible)
        }
        if ((dirtyFlags and 0xe01L) != 0L) {
            actionButton.isEnabled = buttonEnabled
        }
        if ((dirtyFlags and 0xd01L) != 0L) {
            setVisible(progressBar, progressVisible)
        }
        if ((dirtyFlags and 0xc05L) != 0L) {
            setVisible(optionalCheckBox, optionalCheckBoxVisible)
        }
        if ((dirtyFlags and 0xc81L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(optionalCheckBox, optionalCheckBoxChecked)
        }
        // The icon gets its bounds before setError uses it. A null errorMessage removes the shown
        // error.
        if ((dirtyFlags and 0xc41L) != 0L) {
            val textView = errorTextView
            val context = textView.context
            val drawable: Drawable? = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_error_red)
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            textView.setError(errorMessage, drawable)
        }
        // Either list is null here when its holder or its value is absent.
        if ((dirtyFlags and 0xc30L) != 0L) {
            @Suppress("UNCHECKED_CAST")
            submitConcatList(recyclerView, fareList as List<Any>?, fareOptions as List<Any>?)
        }
    }

    /**
     * Leaves only 0x800 set. Every mask includes 0x800, so the next pass rereads and redraws
     * everything and re-attaches both checkbox listeners.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2048L
        }

        requestRebind()
    }

    /**
     * True while any bit is set.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            } else {
                return false
            }
        }
    }

    /**
     * Slot numbers match the updateLiveDataRegistration calls, and slot n sets bit 1 shl n: slot 0
     * (uiState) sets 1 and slot 9 (buttonEnabled) sets 0x200. Returning true tells the library to
     * schedule a rebind, and an unknown slot returns false.
     */
    public override fun onFieldChange(fieldId: Int, `object`: Any?, what: Int): Boolean {
        when (fieldId) {
            0 -> {
                return onChangeIsLoading(what)
            }
            1 -> {
                return onChangeIsVisible(what)
            }
            2 -> {
                return onChangeStatus(what)
            }
            3 -> {
                return onChangeIsEnabled(what)
            }
            4 -> {
                return onChangeFareList(what)
            }
            5 -> {
                return onChangeFareOptions(what)
            }
            6 -> {
                return onChangeErrorText(what)
            }
            7 -> {
                return onChangeIsSelected(what)
            }
            8 -> {
                return onChangeIsEditable(what)
            }
            9 -> {
                // Only what == 0, the value a LiveData observer reports on change, marks the bit.
                if (what == 0) {
                    synchronized(this) {
                        this.dirtyFlags = this.dirtyFlags or 0x200
                    }

                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * Like each onChange method below, it sets its slot's bit only when what is 0. Here that is
     * bit 16, for fareList.
     */
    fun onChangeFareList(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 16
            }

            return true
        }
        return false
    }

    fun onChangeFareOptions(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 32
            }

            return true
        }
        return false
    }

    fun onChangeErrorText(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 64
            }

            return true
        }
        return false
    }

    fun onChangeIsSelected(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 128
            }

            return true
        }
        return false
    }

    fun onChangeIsEditable(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 256
            }

            return true
        }
        return false
    }

    fun onChangeStatus(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 4
            }

            return true
        }
        return false
    }

    /**
     * Reached from slot 0, the uiState holder. Bit 1 appears in every child mask, so setting it
     * re-reads all seven children.
     */
    fun onChangeIsLoading(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 1
            }

            return true
        }
        return false
    }

    fun onChangeIsEnabled(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 8
            }

            return true
        }
        return false
    }

    fun onChangeIsVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 2
            }

            return true
        }
        return false
    }


    /** A box ticked by the user goes back into the screen's state: the terms accepted, the card to save. */
    override fun onAttrChanged(source: InverseBindingListener) {
        // The tick is dropped when there is no view model or no current uiState value, and nothing
        // is kept for later.
        val uiState = viewModel?.uiState?.value ?: return
        // Comparing by identity tells the two listener fields apart.
        if (source === onItemClick) {
            uiState.isTermsCheckedData.value = checkBox.isChecked
        } else if (source === onRetry) {
            uiState.isSavePaymentMethodData.value = optionCheckBox.isChecked
        }
    }

    /**
     * No variable id is accepted; screen state arrives only through the viewModel field.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    companion object {
        /**
         * Maps view ids that carry no binding tag to slots 8 to 11 for mapBindings.
         */
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.pay_transit_fare_container, 8)
            sViewsWithIds.put(R.id.pay_transit_fare_your_purchase_title, 9)
            sViewsWithIds.put(R.id.pay_transit_fare_payment_method_fragment_container, 10)
            sViewsWithIds.put(R.id.transit_fare_loading_progressBar, 11)
        }
    }
}
