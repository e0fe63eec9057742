/*
 * Checks, under Robolectric, how ContactUsViewModel fills and clears the carrier from the chosen
 * subject and reports missing contact details, how the real-time tutorial page sets its buttons,
 * and when ReviewPromptManager keeps the prompt off. Most tests first copy the backend's settings
 * into the device store through ConfigTestGraph.loadConfig. They then build the view model or
 * manager over graph.config and wait until its asynchronous reads have landed before asserting.
 * Spinner positions are one more than the index in ContactUsChoices, and a carrier position of 0
 * goes with no carrier data.
 */
package quebec.artm.chrono.settings

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.config.ConfigKey
import app.review.prompt.ReviewPromptManager
import app.tutorial2.TutorialViewModel
import bindings.FragmentTutorialBinding
import contactus.ContactUsChoiceSwitchMap
import contactus.ContactUsChoices
import contactus.ContactUsViewModel
import contactus.OpenEmail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.ui.contactus.ContactUsChoiceId
import quebec.artm.chrono.ui.contactus.ContactUsSpinnerId
import quebec.artm.chrono.ui.error.ErrorData
import quebec.artm.chrono.ui.tutorial.Tutorial

/** The rules the contact form, the tutorial page and the review prompt rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactAndPromptRulesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A new graph for each test instance; its DataStore file is named from System.nanoTime, so
     * each graph opens a file not used before.
     */
    private val graph = ConfigTestGraph(app)

    /**
     * Loads the settings before building the view model, then blocks until its translations hold
     * the OPUS key, so the tests below don't read carrier texts before the view model's own load
     * ends.
     */
    private fun form(): ContactUsViewModel {
        graph.loadConfig()
        return ContactUsViewModel(app, graph.config).also { form ->
            waitUntil { form.translations?.containsKey(ConfigKey.OPUS) == true }
        }
    }

    /**
     * Selects by spinner position, not list index: the choice at index 0 in ContactUsChoices is
     * position 1.
     */
    private fun ContactUsViewModel.chooseMain(choice: ContactUsChoiceId) =
        mainSubjectIndex.k(ContactUsChoices.contactUsChoices.indexOf(choice) + 1)

    /**
     * Choosing the 747 subject selects its carrier at position 1 and enables sending; switching to
     * the app-experience subject resets carrierIndex to 0, drops the carrier data, hides the call
     * info and shows the second subject spinner.
     */
    @Test
    fun aSingleCarrierIsChosenForTheUserAndAnotherSubjectClearsIt() {
        val form = form()
        form.chooseMain(ContactUsChoiceId.CONTACT_US_747_MAIN_SUBJECT)
        assertEquals(1, form.carrierIndex.value)
        assertTrue(form.isSubmitEnabled.value!!)
        // The switch-map table is indexed by the carrier's ordinal, so this expected value depends
        // on the declaration order of ContactUsChoiceId.
        assertEquals(11, ContactUsChoiceSwitchMap.`$SwitchMap$quebec$artm$chrono$ui$contactus$ContactUsChoiceId`[ContactUsChoiceId.CARRIER_CHOICE_ARTM_747.ordinal])

        form.chooseMain(ContactUsChoiceId.CONTACT_US_MAIN_SUBJECT_EXPERIENCE_APP)
        assertEquals(0, form.carrierIndex.value)
        assertFalse(form.isSubmitEnabled.value!!)
        assertNull(form.contactUsState.value!!.carrierData)
        assertTrue(form.contactUsState.value!!.secondSubjectVisibility)
        assertFalse(form.callInfo.value!!.isVisible)
    }

    @Test
    fun aCardSubjectWritesToTheCardServiceWithThatSubject() {
        val form = form()
        form.chooseMain(ContactUsChoiceId.CONTACT_US_OPUS_MAIN_SUBJECT)
        form.secondSubjectIndex.k(2)
        // getSelectedChoiceId takes the spinner position, which is why 2 is passed here exactly as
        // it was set on secondSubjectIndex.
        val subject = form.getSelectedChoiceId(2, ContactUsSpinnerId.SECOND_SUBJECT)!!
        assertEquals(ContactUsChoiceId.CONTACT_US_OPUS_CHOICE_PURCHASE_ERROR, subject)
        // Its one carrier is chosen: the card service, by email (case 9), with its phone shown.
        val carrier = form.getSelectedChoiceId(form.carrierIndex.value!!, ContactUsSpinnerId.CARRIER)!!
        assertEquals(9, ContactUsChoiceSwitchMap.`$SwitchMap$quebec$artm$chrono$ui$contactus$ContactUsChoiceId`[carrier.ordinal])
        assertEquals("5145550108", form.callInfo.value!!.phoneNumber)
        // Both arguments are the OPUS key, so whichever of the two getLocalizedText picks, the
        // address is the same; the email subject is the subject choice's string resource.
        form.requestEmail(form.getLocalizedText(ConfigKey.OPUS, ConfigKey.OPUS), form.getString(subject.textSubjectEmail!!))
        assertEquals(OpenEmail("opus@artm.example", app.getString(R.string.contact_us_opus_choice_purchase_error)), form.navigationEvent.value)
    }

    /**
     * Built without loadConfig, so no contact details are configured: the web page request and the
     * email with a null address each post the no-contact error to messages, and no navigation
     * event is set.
     */
    @Test
    fun aCarrierWithoutContactDetailsIsReportedAndNothingOpens() {
        val form = ContactUsViewModel(app, graph.config)
        val shown = mutableListOf<Any?>()
        // observeForever collects every posted value, including the null that follows each error,
        // which reading messages.value at the end would not show.
        form.messages.observeForever { shown += it }
        form.requestWebPage(form.getLocalizedText(ConfigKey.REM_FR, ConfigKey.REM_EN))
        form.requestEmail(null, "subject")
        assertEquals(listOf(ErrorData.CONTACT_US_NO_CONTACT_INFORMATION, null, ErrorData.CONTACT_US_NO_CONTACT_INFORMATION, null), shown)
        assertNull(form.navigationEvent.value)
    }

    @Test
    fun theRealTimeTutorialShowsItsAnimationInsteadOfANextButton() {
        val viewModel = TutorialViewModel(app)
        val tutorial = Tutorial.REAL_TIME
        viewModel.configureTutorial(app.getString(tutorial.title), app.getString(tutorial.subtitle), tutorial.imageResource, tutorial.name)
        // The layout is inflated with no parent; executePendingBindings applies the bound view
        // model at once, so the visibilities can be read right away.
        val binding = FragmentTutorialBinding(LayoutInflater.from(app).inflate(R.layout.fragment_tutorial, null))
        binding.tutorialViewModel = viewModel
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.animationImage.visibility)
        assertEquals(View.GONE, binding.nextButton.visibility)
    }

    /**
     * Two managers over the same preferences: one after the refusal flag is cleared, one after it
     * is set again with a shown version stored; both must keep reviewEnabled false.
     */
    @Test
    fun theReviewPromptStaysOffOnceRefusedOrAlreadyShownForThisVersion() {
        graph.loadConfig()
        val preferences = graph.preferences.preferences!!
        // commit writes synchronously, so the value is in place before the manager below reads it.
        preferences.edit().putBoolean("REVIEW_CAN_BE_SHOW", false).commit()
        val refused = ReviewPromptManager(graph.preferences, graph.config)
        // A non-null favsThreshold marks that the manager has read its configuration, so the
        // assertion doesn't run before that read.
        waitUntil { refused.favsThreshold != null }
        assertFalse(refused.reviewEnabled)

        // Re-allows the prompt but records a shown version; that stored version alone must keep
        // the prompt off.
        preferences.edit().putBoolean("REVIEW_CAN_BE_SHOW", true).putInt("REVIEW_SHOW_VERSION", 21705).commit()
        val shown = ReviewPromptManager(graph.preferences, graph.config)
        waitUntil { shown.favsThreshold != null }
        assertFalse(shown.reviewEnabled)
    }
}
