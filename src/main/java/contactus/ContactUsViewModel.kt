/*
 * Drives a contact form built from four cascading spinners (main subject, transport mode, carrier,
 * second subject) and turns the result into a call, email or web-page action. The whole screen
 * state lives in one ContactUsDataModel held by contactUsState. Each selection rebuilds that state
 * through the companion's onSpinnerSelected, which reads the chosen ContactUsChoiceId with
 * getSelectedChoiceId and takes the next lists from it. The four IntLiveDataSink fields carry
 * spinner positions, where 0 means no choice and list entries start at 1. Results reach the screen
 * as LiveData: callInfo, navigationEvent, isSubmitEnabled and the inherited messages.
 */
package contactus

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.card.ui.AppUtils
import app.common.IntLiveDataSink
import quebec.artm.chrono.ticketing.common.Language
import kotlinx.coroutines.launch
import app.repository.ConfigRepository
import app.config.ConfigKey
import base.BaseViewModel
import java.util.UUID
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.contactus.ContactUsChoiceId
import quebec.artm.chrono.ui.contactus.ContactUsSpinnerId
import quebec.artm.chrono.ui.error.ErrorData

class ContactUsViewModel(
    application: Application,
    val configRepository: ConfigRepository,
) : BaseViewModel(application) {
    /**
     * Spinner position sinks. onSpinnerSelected treats position 0 as no choice, and
     * getSelectedChoiceId maps position n to list entry n-1.
     */
    @JvmField val mainSubjectIndex = IntLiveDataSink()
    @JvmField val transportModeIndex = IntLiveDataSink()
    @JvmField val carrierIndex = IntLiveDataSink()
    @JvmField val secondSubjectIndex = IntLiveDataSink()
    /**
     * Null only briefly while a main-subject change rebuilds it. Otherwise it holds every list,
     * header and visibility flag the screen shows.
     */
    val contactUsState = MutableLiveData<ContactUsDataModel?>()
    val isSubmitEnabled = MutableLiveData(false)
    /**
     * Receives OpenEmail or OpenWebPage from requestEmail and requestWebPage.
     */
    val navigationEvent = MutableLiveData<PaymentUiState?>()
    /**
     * Reset to an empty, hidden CarrierContactInfo on every spinner selection; showCallNumber
     * fills it.
     */
    val callInfo = MutableLiveData<CarrierContactInfo?>()
    /**
     * Read by getLocalizedText. While it is null, every lookup yields null.
     */
    var translations: HashMap<ConfigKey, String>? = null

    init {
        val header = getString(R.string.contact_us_main_subject_header)
        val transportHeader = getString(R.string.contact_us_tranport_mode_header)
        val carrierHeader = getString(R.string.contact_us_carrier_header)
        val secondHeader = getString(R.string.contact_us_other_subject_header)
        // Only the main subject starts visible with a list; the other three start hidden with null
        // lists until a choice supplies them. A fresh random UUID is set here and on every
        // rebuild, so two states with the same lists are still unequal.
        contactUsState.setValue(
            ContactUsDataModel(
                mainSubject = header,
                mainSubjectData = ContactUsChoices.contactUsChoices.map { choiceId ->
                    ContactUsChoices.createChoice(
                        choiceId,
                        getApplication(),
                    )
                },
                mainSubjectVisibility = true,
                transportMode = transportHeader,
                transportModeData = null,
                transportModeVisibility = false,
                carrier = carrierHeader,
                carrierData = null,
                carrierVisibility = false,
                secondSubject = secondHeader,
                secondSubjectData = null,
                secondSubjectVisibility = false,
                uuid = UUID.randomUUID(),
            ),
        )
        // Starts ContactUsDataCollector as a coroutine block with this view model.
        launch(block = ContactUsDataCollector(viewModel = this))
        // Each sink gets f called with a ContactUsSpinnerHandler bound to its matching spinner id.
        mainSubjectIndex.f(ContactUsSpinnerHandler(this, ContactUsSpinnerId.MAIN_SUBJECT))
        secondSubjectIndex.f(ContactUsSpinnerHandler(this, ContactUsSpinnerId.SECOND_SUBJECT))
        transportModeIndex.f(ContactUsSpinnerHandler(this, ContactUsSpinnerId.TRANSPORT_MODE))
        carrierIndex.f(ContactUsSpinnerHandler(this, ContactUsSpinnerId.CARRIER))
    }

    /** The error messages the screen shows (BaseViewModel's messages). */
    val viewEvent get() = messages

    /** A spinner's new position; see the companion's onSpinnerSelected. */
    fun onSpinnerSelected(itemIndex: Int, spinnerId: ContactUsSpinnerId) = onSpinnerSelected(this, itemIndex, spinnerId)

    companion object {
        // Rebuilds contactUsState after a spinner moves, in this order: clear call info, reset
        // dependent sinks, read the choice from the old state, merge its lists, auto-select
        // single-entry lists, then recompute isSubmitEnabled. JvmStatic lets Java code call it on
        // the class itself.
        @JvmStatic
        fun onSpinnerSelected(
            viewModel: ContactUsViewModel,
            itemIndex: Int,
            spinnerId: ContactUsSpinnerId,
        ) {
            // Any selection hides a call number that was shown before.
            viewModel.callInfo.setValue(CarrierContactInfo("", "", false))
            val carrierCache = viewModel.carrierIndex
            // Position 0 skips the rebuild, but the submit flag below is still recomputed.
            if (itemIndex != 0) {
                if (spinnerId != ContactUsSpinnerId.CARRIER) {
                    // Moving any other spinner calls k(0) on the carrier sink, so the submit flag
                    // then depends on a new carrier pick.
                    carrierCache.k(0)
                }
                // Get the choice id
                val choiceId = viewModel.getSelectedChoiceId(itemIndex, spinnerId)

                // Main subject menu will need to update and reset data
                val isMainSubject = ContactUsSpinnerId.MAIN_SUBJECT == spinnerId
                // The choice id above was read from this same state, before any clearing.
                var dataModel = viewModel.contactUsState.value

                if (isMainSubject) {
                    // The current value is captured before contactUsState is set to null and the
                    // three dependent sinks get k(0). The copy then drops their lists, so only the
                    // new main choice decides what appears.
                    dataModel = viewModel.contactUsState.value.also {
                        viewModel.contactUsState.setValue(null)
                        viewModel.transportModeIndex.k(0)
                        viewModel.secondSubjectIndex.k(0)
                        carrierCache.k(0)
                    }?.copy(
                        transportModeData = null,
                        carrierData = null,
                        secondSubjectData = null,
                    )
                }

                val updatedState = dataModel?.let {
                    // A list the choice does not carry keeps the previous one. For example,
                    // picking a carrier with no second subjects leaves the second-subject list as
                    // it was.
                    val transportModeData =
                        choiceId?.transportModeData?.let { mode ->
                            mode.map { choiceId ->
                                ContactUsChoices.createChoice(
                                    choiceId,
                                    viewModel.getApplication(),
                                )
                            }
                        } ?: it.transportModeData
                    val carrierData = choiceId?.carrierData?.let { mode ->
                        mode.map { choiceId ->
                            ContactUsChoices.createChoice(
                                choiceId,
                                viewModel.getApplication(),
                            )
                        }
                    } ?: it.carrierData
                    val secondSubjectData =
                        choiceId?.secondData?.let { mode ->
                            mode.map { choiceId ->
                                ContactUsChoices.createChoice(
                                    choiceId,
                                    viewModel.getApplication(),
                                )
                            }
                        } ?: it.secondSubjectData

                    // A section is visible when the new choice brings a list or one was already
                    // there. After a main-subject change the old lists are null, so only the new
                    // choice counts.
                    ContactUsDataModel(
                        mainSubject = it.mainSubject,
                        mainSubjectData = it.mainSubjectData,
                        mainSubjectVisibility = it.mainSubjectVisibility,
                        transportMode = it.transportMode,
                        transportModeData = transportModeData,
                        transportModeVisibility = choiceId?.transportModeData != null ||
                            it.transportModeData != null,
                        carrier = it.carrier,
                        carrierData = carrierData,
                        carrierVisibility = choiceId?.carrierData != null || it.carrierData != null,
                        secondSubject = it.secondSubject,
                        secondSubjectData = secondSubjectData,
                        secondSubjectVisibility = choiceId?.secondData != null ||
                            it.secondSubjectData != null,
                        uuid = UUID.randomUUID(),
                    )
                }

                // A null dataModel (no state yet) leaves contactUsState untouched.
                updatedState?.let { viewModel.contactUsState.setValue(updatedState) }
                var currentState = viewModel.contactUsState.value

                // Select the carrier automatically when it is the only choice
                if (currentState?.carrierData != null && currentState?.carrierData?.size == 1) {
                    carrierCache.d()?.let {
                        if (it != 1) {
                                carrierCache.k(1)
                        }
                    } ?: carrierCache.k(
                        1)
                }

                currentState = viewModel.contactUsState.value
                // Select the transport mode automatically when it is the only choice
                if (currentState?.transportModeData != null && currentState?.transportModeData?.size == 1) {
                    // Same rule as for the carrier: a single transport mode gets k(1) unless d()
                    // already yields 1.
                    val transportModeCache = viewModel.transportModeIndex
                    transportModeCache.d()?.let {
                        if (it != 1) {
                            viewModel.transportModeIndex.k(1)
                        }
                    } ?: viewModel.transportModeIndex.k(
                        1)
                }
            }

                // Enabled only when the carrier sink's d() is neither null nor 0, which means a
                // real carrier position.
                viewModel.isSubmitEnabled.setValue(viewModel.carrierIndex.d() != null && viewModel.carrierIndex.d() != 0)
        }
    }

    /**
     * Does nothing for a null number. Otherwise it adds dashes, so "1234567890" becomes
     * "1-234-567-890", and shows that inside the localized call text. The raw number goes in the
     * second field and the flag is set to true.
     */
    fun showCallNumber(phoneNumber: String?) {
        phoneNumber?.let {
            // Insert a dash before the characters at positions 1, 4 and 7
            val formattedPhone = buildString {
                phoneNumber.forEachIndexed { i, c ->
                    when (i) {
                        1, 4, 7 -> append("-$c")
                        else -> append(c)
                    }
                }
            }
            callInfo.setValue(
                CarrierContactInfo(
                    getString(
                        R.string.contact_us_call_text,
                        formattedPhone,
                    ),
                    phoneNumber,
                    true,
                ),
            )
        }
    }

    /**
     * Positions are offset by one for the header slot, so position 3 reads entry 2 of the matching
     * list. Returns null when the state or that list is null.
     */
    fun getSelectedChoiceId(itemIndex: Int, spinnerId: ContactUsSpinnerId): ContactUsChoiceId? {
        val state = contactUsState.value
        return when (spinnerId) {
            ContactUsSpinnerId.MAIN_SUBJECT -> state?.mainSubjectData?.get(itemIndex - 1)?.choiceId
            ContactUsSpinnerId.SECOND_SUBJECT -> state?.secondSubjectData?.get(itemIndex - 1)?.choiceId
            ContactUsSpinnerId.TRANSPORT_MODE -> state?.transportModeData?.get(itemIndex - 1)?.choiceId
            ContactUsSpinnerId.CARRIER -> state?.carrierData?.get(itemIndex - 1)?.choiceId
        }
    }

    /**
     * Uses the English key when the device language is English and the other key otherwise.
     * Returns null when translations is null or lacks the key.
     */
    fun getLocalizedText(nonEnglishKey: ConfigKey, englishKey: ConfigKey): String? {
        return if (AppUtils.isDeviceLanguage(Language.ENGLISH)) {
            translations?.get(englishKey)
        } else {
            translations?.get(nonEnglishKey)
        }
    }

    /**
     * Both values must be present to emit OpenEmail; otherwise the no-contact error is posted.
     */
    fun requestEmail(email: String?, subject: String?) {
        if (email != null && subject != null) {
            navigationEvent.setValue(OpenEmail(email, subject))
        } else {
            messages.setValue(ErrorData.CONTACT_US_NO_CONTACT_INFORMATION)
            // Setting null right after the error means an observer that attaches later sees null
            // rather than the old error.
            messages.setValue(null)
        }
    }

    /**
     * A null url posts the same error-then-null pair as requestEmail; any other url becomes an
     * OpenWebPage event.
     */
    fun requestWebPage(url: String?) {
        url?.run { navigationEvent.setValue(OpenWebPage(this)) }
            ?: run {
                messages.setValue(ErrorData.CONTACT_US_NO_CONTACT_INFORMATION)
                messages.setValue(null)
            }
    }
}
