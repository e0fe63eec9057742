/*
 * Binds a contact form's spinners, labels, call link and action button to its view model's
 * LiveData, and turns button taps into navigation, web-page or email requests. Seven LiveData
 * values each have a slot and a dirty bit from 0x1 to 0x40, and 0x100 marks a full invalidation.
 * onFieldChange records changes, and executeBindings clears the bits under a lock and refreshes
 * only the matching views. It attaches the spinner selection listeners and click callbacks only on
 * a full invalidation. onClick reads the current spinner indexes from the view model to pick a
 * contact target.
 */
package app.ui.binding


import k9.ClickCallback
import handlers.ClickHandler
import android.util.SparseIntArray
import android.view.View
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import app.bindings.BindingAdapters
import app.config.ConfigKey
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.contactus.ContactUsChoiceId
import quebec.artm.chrono.ui.contactus.ContactUsSpinnerId
import quebec.artm.chrono.ui.error.ErrorData
import quebec.artm.chrono.ui.widgets.MainButton
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.AdapterViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import contactus.CallPhone
import contactus.ContactUsChoiceSwitchMap

/**
 * The superclass receives the mapped views by fixed array index, so the index order here must
 * match VIEWS_WITH_IDS and the layout.
 */
class ContactUsBinding private constructor(view: View, os: Array<Any?>) : FilterFormBinding(
    null, view, os[3] as TextView?, os[4] as Spinner?, os[11] as TextView?,
    os[1] as TextView?, os[7] as TextView?, os[5] as TextView?,
    os[2] as Spinner?, os[8] as Spinner?, os[10] as TextView?,
    os[9] as MainButton?, os[6] as Spinner?), ClickHandler {
    /**
     * Two listener classes are each used twice, with ids 0 and 1. executeBindings attaches the
     * four listeners to the four spinners.
     */
    val carrierListener: SpinnerSelectionListener = SpinnerSelectionListener(this, 0)
    val subjectListener: SpinnerSelectionCallback = SpinnerSelectionCallback(this, 0)
    val detailListener: SpinnerSelectionListener = SpinnerSelectionListener(this, 1)
    val emailListener: SpinnerSelectionCallback = SpinnerSelectionCallback(this, 1)

    // One dirty bit per observed field; invalidateAll() sets 0x100
    var mDirtyFlags: Long = -1L

    val submitClickCallback: ClickCallback
    val cancelClickCallback: ClickCallback
    /**
     * Finds 14 views under the root and hands the array to the primary constructor.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 14, null, VIEWS_WITH_IDS))

    init {
        this.secondSubjectHeader.setTag(null)
        this.secondSubjectSpinner.setTag(null)
        this.callPhoneView.setTag(null)
        this.mainSubjectView.setTag(null)
        this.carrierView.setTag(null)
        this.transportModeView.setTag(null)
        this.mainSubjectSpinner.setTag(null)
        this.carrierSpinner.setTag(null)
        this.callContactView.setTag(null)
        this.actionButton.setTag(null)
        this.transportModeSpinner.setTag(null)
        (os[0] as ScrollView).setTag(null)
        // Links this binding to the root view so it can later be looked up from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // listeners
        submitClickCallback = ClickCallback(this, 2, 2)
        // onClick tells these two callbacks apart by sourceId 1 and 2, the same numbers passed
        // second here.
        cancelClickCallback = ClickCallback(this, 1, 2)
        // Sets only 0x100, so the first pass reads every LiveData and attaches all listeners.
        invalidateAll()
    }

    /**
     * Slot 0 maps to bit 0x1. Like the other onChange methods, it marks the binding dirty only for
     * fieldId 0 and otherwise returns false without a rebind.
     */
    fun onChangeIsSubmitEnabled(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    fun onChangeMainSubjectIndex(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    fun onChangeSecondSubjectIndex(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    fun onChangeContactUsState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    fun onChangeTransportModeIndex(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * sourceId 2 comes from the call view and may start a phone call. sourceId 1 comes from the
     * action button and opens a page or an email for the selected carrier. Any other id does
     * nothing.
     */
    override fun onClick(sourceId: Int) {
        var text: String? = null
        if (sourceId != 1) {
            if (sourceId == 2) {
                val vm = this.viewModel
                if (vm != null) {
                    val callInfo = vm.callInfo.value
                    if (callInfo != null) {
                        text = callInfo.phoneNumber
                    }
                    // A missing call info or an empty number sends no navigation event.
                    if (text != null && text.length > 0) {
                        vm.navigationEvent.value = CallPhone(text)
                    }
                }
            }
        } else {
            val vm = this.viewModel
            if (vm != null) {
                // Without translations no target can be resolved, so an error message is shown
                // instead.
                if (vm.translations != null) {
                    val carrierIndex = vm.carrierIndex.value
                    // A null carrier index or index 0 ends the tap with no action.
                    if (carrierIndex != null && carrierIndex != 0) {
                        val selectedCarrier = vm.getSelectedChoiceId(carrierIndex, ContactUsSpinnerId.CARRIER)
                        // Turns the selected choice's ordinal into a case number for the branches
                        // below. A null choice gives -1, which matches no branch and does nothing.
                        val selectedCarrierValueSwitchMapCarrierChoiceId = if (selectedCarrier == null) -1
                            else ContactUsChoiceSwitchMap.`$SwitchMap$quebec$artm$chrono$ui$contactus$ContactUsChoiceId`[selectedCarrier.ordinal]
                        val secondSubjectIndexDirect = vm.secondSubjectIndex
                        // Cases 1 to 8 open a web page whose address is chosen by a French/English
                        // key pair. Cases 4 and 5 share one pair. Cases 9 to 12 request an email
                        // instead.
                        when (selectedCarrierValueSwitchMapCarrierChoiceId) {
                            1 -> {
                                vm.requestWebPage(vm.getLocalizedText(ConfigKey.STM_FR, ConfigKey.STM_EN))
                            }
                            2 -> {
                                vm.requestWebPage(vm.getLocalizedText(ConfigKey.RTL_FR, ConfigKey.RTL_EN))
                            }
                            3 -> {
                                vm.requestWebPage(vm.getLocalizedText(ConfigKey.STL_FR, ConfigKey.STL_EN))
                            }
                            4, 5 -> {
                                vm.requestWebPage(vm.getLocalizedText(ConfigKey.EXO_FR, ConfigKey.EXO_EN))
                            }
                            6 -> {
                                vm.requestWebPage(vm.getLocalizedText(ConfigKey.MELTARIO_FR, ConfigKey.MELTARIO_EN))
                            }
                            7 -> {
                                vm.requestWebPage(vm.getLocalizedText(ConfigKey.BIXI_FR, ConfigKey.BIXI_EN))
                            }
                            8 -> {
                                vm.requestWebPage(vm.getLocalizedText(ConfigKey.REM_FR, ConfigKey.REM_EN))
                            }
                            // Needs a second-subject index. If it is null no email is requested;
                            // if the choice or its subject text is missing, text stays null and
                            // the email has no subject.
                            9 -> {
                                val secondSubjectIndex = secondSubjectIndexDirect.value
                                if (secondSubjectIndex != null) {
                                    val secondSubject = vm.getSelectedChoiceId(secondSubjectIndex, ContactUsSpinnerId.SECOND_SUBJECT)
                                    val textSubjectEmail = if (secondSubject != null) secondSubject.textSubjectEmail else null
                                    if (textSubjectEmail != null) {
                                        text = vm.getString(textSubjectEmail)
                                    }
                                    val contact = ConfigKey.OPUS
                                    // The same key is passed for both languages, so the address
                                    // does not depend on the locale.
                                    vm.requestEmail(vm.getLocalizedText(contact, contact), text)
                                }
                            }
                            // Only the CONTACT_COMMENT_CHOICE_OTHER second subject sends an email
                            // here. Any other choice, a null choice or a null index does nothing.
                            10 -> {
                                val mainSubjectIndex = vm.mainSubjectIndex.value
                                if (mainSubjectIndex != null) {
                                    vm.getSelectedChoiceId(mainSubjectIndex, ContactUsSpinnerId.MAIN_SUBJECT)
                                    val secondSubjectIndex = secondSubjectIndexDirect.value
                                    if (secondSubjectIndex != null) {
                                        val secondSubject = vm.getSelectedChoiceId(secondSubjectIndex, ContactUsSpinnerId.SECOND_SUBJECT)
                                        if (secondSubject != null) {
                                            when (secondSubject) {
                                                ContactUsChoiceId.CONTACT_COMMENT_CHOICE_OTHER -> {
                                                    val contact = ConfigKey.ARTM
                                                    val textSubjectEmail = secondSubject.textSubjectEmail
                                                    if (textSubjectEmail != null) {
                                                        text = vm.getString(textSubjectEmail)
                                                    }
                                                    vm.requestEmail(vm.getLocalizedText(contact, contact), text)
                                                }
                                                else -> {
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Does not depend on any spinner index; the subject text comes from
                            // one fixed choice.
                            11 -> {
                                val contact = ConfigKey.ARTM_747
                                val textSubjectEmail = ContactUsChoiceId.CARRIER_CHOICE_ARTM_747.textSubjectEmail
                                if (textSubjectEmail != null) {
                                    text = vm.getString(textSubjectEmail)
                                }
                                vm.requestEmail(vm.getLocalizedText(contact, contact), text)
                            }
                            // Follows the same steps as case 9 but with a different contact key.
                            12 -> {
                                val secondSubjectIndex = secondSubjectIndexDirect.value
                                if (secondSubjectIndex != null) {
                                    val secondSubject = vm.getSelectedChoiceId(secondSubjectIndex, ContactUsSpinnerId.SECOND_SUBJECT)
                                    val textSubjectEmail = if (secondSubject != null) secondSubject.textSubjectEmail else null
                                    if (textSubjectEmail != null) {
                                        text = vm.getString(textSubjectEmail)
                                    }
                                    val contact = ConfigKey.ARTM_CHRONO
                                    vm.requestEmail(vm.getLocalizedText(contact, contact), text)
                                }
                            }
                        }
                    }
                } else {
                    val messages = vm.messages
                    messages.setValue(ErrorData.CONTACT_US_NO_CONTACT_INFORMATION)
                    // Clearing right after setting lets observers receive the error once without
                    // the value staying set.
                    messages.setValue(null)
                }
            }
        }
    }

    override fun executeBindings() {
        // Taking and clearing the flags in one lock means changes that arrive during binding set
        // new bits and trigger another pass.
        val mDirtyFlags: Long = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0L
            flags
        }
        val vm = this.viewModel
        var vmSecondSubjectIndexGetValue = 0
        var vmContactUsStateGetValueSecondSubjectData: List<*>? = null
        var vmContactUsStateGetValueCarrierData: List<*>? = null
        var vmContactUsStateGetValueMainSubjectVisibility = false
        var vmContactUsStateGetValueSecondSubjectHeader: String? = null
        var vmContactUsStateGetValueCarrierVisibility = false
        var vmContactUsStateGetValueMainSubjectData: List<*>? = null
        var vmIsSubmitEnabledGetValue = false
        var vmContactUsStateGetValueTransportModeData: List<*>? = null
        var vmContactUsStateGetValueCarrierDataSizeGreaterThan1 = false
        var vmContactUsStateGetValueTransportModeDataSizeGreaterThan1 = false
        var vmContactUsStateGetValueTransportModeVisibility = false
        var vmContactUsStateGetValueTransportModeHeader: String? = null
        var vmCallInfoGetValueDisplayedPhoneNumber: String? = null
        var vmContactUsStateGetValueSecondSubjectVisibility = false
        var vmContactUsStateGetValueCarrierHeader: String? = null
        var vmContactUsStateGetValueMainSubjectHeader: String? = null
        var vmCallInfoGetValueIsVisible = false
        var vmMainSubjectIndexGetValue = 0
        var vmCarrierIndexGetValue = 0
        var vmTransportModeIndexGetValue = 0
        // 0x1ff covers all nine bits. Each inner mask is one LiveData bit plus 0x80 and 0x100; for
        // example, 0x182 = 0x100 | 0x80 | 0x2 re-reads the main subject index.
        if ((mDirtyFlags and 0x1ffL) != 0L) {
            if ((mDirtyFlags and 0x181L) != 0L) {
                val vmIsSubmitEnabled = vm?.isSubmitEnabled
                updateLiveDataRegistration(0, vmIsSubmitEnabled)
                vmIsSubmitEnabledGetValue = ViewDataBinding.safeUnbox(vmIsSubmitEnabled?.value)
            }
            if ((mDirtyFlags and 0x182L) != 0L) {
                val mainSubjectIndex = vm?.mainSubjectIndex
                updateLiveDataRegistration(1, mainSubjectIndex)
                // safeUnbox turns a null index into 0, so a missing value selects position 0.
                vmMainSubjectIndexGetValue = ViewDataBinding.safeUnbox(mainSubjectIndex?.value)
            }
            if ((mDirtyFlags and 0x184L) != 0L) {
                val call = vm?.callInfo
                updateLiveDataRegistration(2, call)
                val vmCallInfoGetValue = call?.value
                // A null call info leaves visibility false and the number null, which hides the
                // call view and clears its text.
                if (vmCallInfoGetValue != null) {
                    vmCallInfoGetValueIsVisible = vmCallInfoGetValue.isVisible
                    vmCallInfoGetValueDisplayedPhoneNumber = vmCallInfoGetValue.displayedPhoneNumber
                }
            }
            if ((mDirtyFlags and 0x188L) != 0L) {
                val secondSubjectIndex = vm?.secondSubjectIndex
                updateLiveDataRegistration(3, secondSubjectIndex)
                vmSecondSubjectIndexGetValue = ViewDataBinding.safeUnbox(secondSubjectIndex?.value)
            }
            if ((mDirtyFlags and 0x190L) != 0L) {
                val transportModeIndex = vm?.transportModeIndex
                updateLiveDataRegistration(4, transportModeIndex)
                vmTransportModeIndexGetValue = ViewDataBinding.safeUnbox(transportModeIndex?.value)
            }
            if ((mDirtyFlags and 0x1a0L) != 0L) {
                val contactUsState = vm?.contactUsState
                updateLiveDataRegistration(5, contactUsState)
                val vmContactUsStateGetValue = contactUsState?.value
                if (vmContactUsStateGetValue != null) {
                    vmContactUsStateGetValueTransportModeHeader = vmContactUsStateGetValue.transportModeHeader
                    vmContactUsStateGetValueCarrierVisibility = vmContactUsStateGetValue.carrierVisibility
                    vmContactUsStateGetValueSecondSubjectVisibility = vmContactUsStateGetValue.secondSubjectVisibility
                    val transportModeData = vmContactUsStateGetValue.transportModeData
                    // A spinner is enabled only with more than one entry; a null list, an empty
                    // list or a single entry leaves it disabled.
                    vmContactUsStateGetValueTransportModeDataSizeGreaterThan1 = transportModeData != null && transportModeData.size > 1
                    vmContactUsStateGetValueCarrierData = vmContactUsStateGetValue.carrierData
                    vmContactUsStateGetValueCarrierHeader = vmContactUsStateGetValue.carrierHeader
                    vmContactUsStateGetValueTransportModeVisibility = vmContactUsStateGetValue.transportModeVisibility
                    vmContactUsStateGetValueSecondSubjectData = vmContactUsStateGetValue.secondSubjectData
                    val carrierData = vmContactUsStateGetValueCarrierData
                    vmContactUsStateGetValueCarrierDataSizeGreaterThan1 = carrierData != null && carrierData.size > 1
                    vmContactUsStateGetValueTransportModeData = vmContactUsStateGetValue.transportModeData
                    vmContactUsStateGetValueMainSubjectHeader = vmContactUsStateGetValue.mainSubjectHeader
                    vmContactUsStateGetValueMainSubjectData = vmContactUsStateGetValue.mainSubjectData
                    vmContactUsStateGetValueMainSubjectVisibility = vmContactUsStateGetValue.mainSubjectVisibility
                    vmContactUsStateGetValueSecondSubjectHeader = vmContactUsStateGetValue.secondSubjectHeader
                }
            }
            if ((mDirtyFlags and 0x1c0L) != 0L) {
                val carrierIndex = vm?.carrierIndex
                updateLiveDataRegistration(6, carrierIndex)
                vmCarrierIndexGetValue = ViewDataBinding.safeUnbox(carrierIndex?.value)
            }
        }
        // One contactUsState change refreshes the visibility, enabled state, entries and header of
        // all four spinners and their labels together.
        if ((mDirtyFlags and 0x1a0L) != 0L) {
            BindingAdapters.setVisible(this.secondSubjectHeader, vmContactUsStateGetValueSecondSubjectVisibility)
            BindingAdapters.setVisible(this.secondSubjectSpinner, vmContactUsStateGetValueSecondSubjectVisibility)
            BindingAdapters.setSpinnerData(this.secondSubjectSpinner, vmContactUsStateGetValueSecondSubjectData, vmContactUsStateGetValueSecondSubjectHeader)
            BindingAdapters.setVisible(this.mainSubjectView, vmContactUsStateGetValueMainSubjectVisibility)
            BindingAdapters.setVisible(this.carrierView, vmContactUsStateGetValueCarrierVisibility)
            BindingAdapters.setVisible(this.transportModeView, vmContactUsStateGetValueTransportModeVisibility)
            BindingAdapters.setVisible(this.mainSubjectSpinner, vmContactUsStateGetValueMainSubjectVisibility)
            BindingAdapters.setSpinnerData(this.mainSubjectSpinner, vmContactUsStateGetValueMainSubjectData, vmContactUsStateGetValueMainSubjectHeader)
            this.carrierSpinner.setEnabled(vmContactUsStateGetValueCarrierDataSizeGreaterThan1)
            BindingAdapters.setVisible(this.carrierSpinner, vmContactUsStateGetValueCarrierVisibility)
            BindingAdapters.setSpinnerData(this.carrierSpinner, vmContactUsStateGetValueCarrierData, vmContactUsStateGetValueCarrierHeader)
            this.transportModeSpinner.setEnabled(vmContactUsStateGetValueTransportModeDataSizeGreaterThan1)
            BindingAdapters.setVisible(this.transportModeSpinner, vmContactUsStateGetValueTransportModeVisibility)
            BindingAdapters.setSpinnerData(this.transportModeSpinner, vmContactUsStateGetValueTransportModeData, vmContactUsStateGetValueTransportModeHeader)
        }
        // The selection is set only when the spinner shows a different position, which avoids a
        // redundant selection change for an index that came from the spinner itself.
        if ((mDirtyFlags and 0x188L) != 0L) {
            if (this.secondSubjectSpinner.selectedItemPosition != vmSecondSubjectIndexGetValue) {
                this.secondSubjectSpinner.setSelection(vmSecondSubjectIndexGetValue)
            }
        }
        // Runs only after invalidateAll, so the listeners and click callbacks are attached once.
        if ((mDirtyFlags and 0x100L) != 0L) {
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.secondSubjectSpinner, null, null, this.carrierListener)
            this.callPhoneView.setOnClickListener(this.submitClickCallback)
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.mainSubjectSpinner, null, null, this.subjectListener)
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.carrierSpinner, null, null, this.detailListener)
            this.actionButton.setOnClickListener(this.cancelClickCallback)
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.transportModeSpinner, null, null, this.emailListener)
        }
        // The call view and the call contact label share one visibility flag.
        if ((mDirtyFlags and 0x184L) != 0L) {
            TextViewBindingAdapter.setText(this.callPhoneView, vmCallInfoGetValueDisplayedPhoneNumber)
            BindingAdapters.setVisible(this.callPhoneView, vmCallInfoGetValueIsVisible)
            BindingAdapters.setVisible(this.callContactView, vmCallInfoGetValueIsVisible)
        }
        if ((mDirtyFlags and 0x182L) != 0L) {
            if (this.mainSubjectSpinner.selectedItemPosition != vmMainSubjectIndexGetValue) {
                this.mainSubjectSpinner.setSelection(vmMainSubjectIndexGetValue)
            }
        }
        if ((mDirtyFlags and 0x1c0L) != 0L) {
            if (this.carrierSpinner.selectedItemPosition != vmCarrierIndexGetValue) {
                this.carrierSpinner.setSelection(vmCarrierIndexGetValue)
            }
        }
        // A null isSubmitEnabled unboxes to false and disables the action button.
        if ((mDirtyFlags and 0x181L) != 0L) {
            this.actionButton.setEnabled(vmIsSubmitEnabledGetValue)
        }
        if ((mDirtyFlags and 0x190L) != 0L) {
            if (this.transportModeSpinner.selectedItemPosition != vmTransportModeIndexGetValue) {
                this.transportModeSpinner.setSelection(vmTransportModeIndexGetValue)
            }
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * Any set bit, including the initial -1 before invalidateAll, counts as pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces all bits with 0x100 and schedules a rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L
        }
        requestRebind()
    }

    /**
     * Routes by slot to bits 0x1, 0x2, 0x4, 0x8, 0x10, 0x20 and 0x40 in slot order. Unknown slots
     * return false.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeIsSubmitEnabled(fieldId)
            }
            1 -> {
                return onChangeMainSubjectIndex(fieldId)
            }
            2 -> {
                return onChangeCallInfo(fieldId)
            }
            3 -> {
                return onChangeSecondSubjectIndex(fieldId)
            }
            4 -> {
                return onChangeTransportModeIndex(fieldId)
            }
            5 -> {
                return onChangeContactUsState(fieldId)
            }
            // Slot 6 is the carrier index. Its bit 0x40 is set only for fieldId 0.
            6 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x40L
                        changed = true
                    }
                }
                return changed
            }
        }
        return false
    }

    /**
     * Slot 2 (call info) maps to bit 0x4.
     */
    fun onChangeCallInfo(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    companion object {
        @JvmField
        val VIEWS_WITH_IDS: SparseIntArray = SparseIntArray()

        /**
         * Maps these view ids to the array indexes 12 and 13.
         */
        init {
            VIEWS_WITH_IDS.put(R.id.contact_us_header_textView, 12)
            VIEWS_WITH_IDS.put(R.id.contact_us_sub_header_textView, 13)
        }
    }
}
