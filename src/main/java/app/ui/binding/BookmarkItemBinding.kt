/*
 * Binds a header card from two models. The first supplies a LiveData flag that shows or hides the
 * whole header, plus a booking read on click. The second supplies the icon, the title, the
 * subtitle visibility and a countdown LiveData. Each setter ORs in its bit and requests a rebind,
 * and LiveData changes come in through onFieldChange and set their own bits. executeBindings
 * clears the bits, re-registers the LiveData it reads, and updates only the views tied to the bits
 * that were set.
 */
package app.ui.binding


import k9.ClickCallback
import handlers.ClickHandler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.BindingAdapters
import androidx.databinding.ViewDataBinding
import app.ui.events.FlexActionShowStation
import evsatix.FlexViewModel
import talrozo.CountDownDataModel
import talrozo.EvsaTixDataModel
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Binds a FlexViewModel (header visibility and click) and a EvsaTixDataModel (icon, title,
 * countdown) into the header card. Dirty bits: 0x1 flag LiveData, 0x2 countdown LiveData, 0x4
 * second model, 0x8 first model, 0x10 full rebind.
 */
class BookmarkItemBinding private constructor(view: View, bindings: Array<Any?>) :
    HeaderCardBinding(
        null,
        view,
        bindings[0] as ConstraintLayout,
        bindings[1] as ImageView,
        bindings[2] as TextView,
        bindings[3] as View,
        bindings[4] as TextView
    ), ClickHandler {

    /**
     * Five slots are read by position in the superclass call. There is no sViewsWithIds, so every
     * view is found by its layout tag.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 5, null, null))

    @JvmField
    var mDirtyFlags = -1L

    override fun setFirstModel(Model: FlexViewModel?) {
        this.mFirstViewModel = Model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(40)
        super.requestRebind()
    }

    @JvmField
    val callback: ClickCallback

    init {
        this.callback = ClickCallback(this, 1, 2)
        this.headerDivider.setTag(null)
        this.headerImage.setTag(null)
        this.headerLayout.setTag(null)
        this.headerSubtitle.setTag(null)
        this.headerTitle.setTag(null)
        // Lets DataBindingUtil.getBinding find this binding from the card's view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    override fun onClick(type: Int) {
        // Posts FlexActionShowStation with the booking's carId to the first model's actions. With
        // no first model or no booking, the click is ignored.
        val firstViewModel1 = mFirstViewModel
        if (firstViewModel1 != null) {
            val firstViewModelBooking = firstViewModel1.booking
            if (firstViewModelBooking != null)
                firstViewModel1.actions.setValue(FlexActionShowStation(firstViewModelBooking.carId))
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with 0x10, which every mask in executeBindings includes, so
            // each view is rewritten on the next pass.
            mDirtyFlags = 0x10L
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
        // Slot 0 is the first model's flag LiveData and slot 1 is the countdown LiveData, as
        // registered in executeBindings. Only field id 0 marks a change, and other ids return
        // false so no rebind is asked for.
        when (mLocalFieldId) {
            0 -> return onChangeViewModelFlag(fieldId)
            1 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                        changed = true
                    }
                }
                return changed
            }
        }
        return false
    }

    fun onChangeViewModelFlag(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                    return true
                }
            }
        }
        return false
    }

    override fun setSecondModel(Model: EvsaTixDataModel?) {
        this.mSecondViewModel = Model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(39)
        super.requestRebind()
    }

    override fun executeBindings() {
        val dirty = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val secondViewModel = mSecondViewModel
        val firstViewModel = mFirstViewModel
        var secondViewModelTitle: String? = null
        var firstViewModelVisibilityHeaderView = false
        var secondViewModelIconId: Int? = null
        var secondViewModelIsBlockingTime = false
        var countdownTime: String? = null
        var countdownTimeContentDescription: String? = null
        // 0x16 is the countdown, the second model or full. A countdown tick alone (dirty 0x2) runs
        // this block but skips the inner 0x14 read. Title, icon and subtitle visibility stay unset
        // here and are also not applied below, so those views keep their values.
        if (dirty and 0x16L != 0L) {
            if (dirty and 0x14L != 0L && secondViewModel != null) {
                secondViewModelTitle = secondViewModel.title
                secondViewModelIconId = secondViewModel.iconId
                secondViewModelIsBlockingTime = secondViewModel.isBlockingTime
            }
            val blockingCountdown = secondViewModel?.blockingCountdown
            // Re-registers slot 1 on the current countdown LiveData each pass, so a replaced
            // second model stops its old LiveData from triggering rebinds. A null model leaves
            // nothing observed in that slot.
            updateLiveDataRegistration(1, blockingCountdown)
            // A null or not-yet-set value leaves time and description null, which clears the
            // subtitle text below.
            val countdownDataModel = blockingCountdown?.value as CountDownDataModel?
            if (countdownDataModel != null) {
                countdownTimeContentDescription = countdownDataModel.timeContentDescription
                countdownTime = countdownDataModel.time
            }
        }
        // 0x19 is the flag, the first model or full. safeUnbox turns a null model, LiveData or
        // value into false, which hides the header.
        if (dirty and 0x19L != 0L) {
            val flag = firstViewModel?.flag
            updateLiveDataRegistration(0, flag)
            firstViewModelVisibilityHeaderView =
                ViewDataBinding.safeUnbox(flag?.value as Boolean?)
        }
        if (dirty and 0x10L != 0L) {
            // The listener depends on no model, so it is attached only on a full rebind.
            headerLayout.setOnClickListener(callback)
        }
        if (dirty and 0x19L != 0L) {
            BindingAdapters.setVisible(
                this.headerLayout,
                firstViewModelVisibilityHeaderView
            )
        }
        // 0x14 is the second model or full. The subtitle's visibility follows isBlockingTime while
        // its text follows the countdown.
        if (dirty and 0x14L != 0L) {
            BindingAdapters.setImageSource(
                this.headerImage,
                secondViewModelIconId,
                null,
                null,
                null
            )
            TextViewBindingAdapter.setText(this.headerTitle, secondViewModelTitle)
            BindingAdapters.setVisible(
                this.headerSubtitle,
                secondViewModelIsBlockingTime
            )
        }
        if (dirty and 0x16L != 0L) {
            // the content description is set only when the last digit is a 5 or a 0
            val lastDigit = countdownTimeContentDescription?.lastOrNull { Character.isDigit(it) }
            // For "3 min 25 s" the last digit is '5', so the divider gets the new description. For
            // "3 min 24 s" it is '4', and the divider keeps its previous one, as it does when the
            // text has no digit or is null.
            if (lastDigit == '5' || lastDigit == '0') {
                this.headerDivider.contentDescription = countdownTimeContentDescription
            }
            // The subtitle text follows every countdown change, unlike the description.
            TextViewBindingAdapter.setText(this.headerSubtitle, countdownTime)
        }
    }
}
