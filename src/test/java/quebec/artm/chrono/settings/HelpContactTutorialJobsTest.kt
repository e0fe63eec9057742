/*
 * Drives the help hub, the contact form, the in-app web page client, the tutorial screens and the
 * review prompt manager against the backend settings that ConfigTestGraph stores at construction.
 * Intents that openers start are read back from the Robolectric shadow of the activity, through
 * startedIntent, which waits until one is queued. Each test builds its own view models and
 * managers over graph.config, and the card tutorial flag is read back through a second graph to
 * check that a written value outlives the first graph's objects.
 */
package quebec.artm.chrono.settings

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.LayoutInflater
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.chrono.FaqScope
import app.chrono.OpenBlockedPageLambda
import app.chrono.SettingsScope
import app.help.HelpViewModel
import app.params.TutorialFlagReader
import app.params.TutorialFlagWriter
import app.params.TutorialParams
import app.review.prompt.ReviewPromptManager
import app.schedule.SchedulePagerAdapter
import app.tutorial2.TutorialFragment2
import app.tutorial2.TutorialViewModel
import app.webview.WebPageClient
import bindings.FragmentTutorialBinding
import contactus.ContactUsChoices
import contactus.ContactUsViewModel
import contactus.OpenWebPage
import java.text.DateFormat
import java.util.Calendar
import java.util.Locale
import app.meltario.ConfigEntry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.ui.contactus.ContactUsChoiceId
import quebec.artm.chrono.ui.contactus.ContactUsSpinnerId
import quebec.artm.chrono.ui.error.ErrorData
import quebec.artm.chrono.ui.help.HelpType
import quebec.artm.chrono.ui.tutorial.Tutorial
import quebec.artm.chrono.ui.webview.WebViewActivity
import app.config.ConfigKey

/** The help hub, contacting a carrier, web pages, the tutorial and the review prompt, on the stand-in server's configuration. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpContactTutorialJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * loadConfig runs as the graph is built, so every test starts with the backend's settings
     * already stored.
     */
    private val graph = ConfigTestGraph(app).apply { loadConfig() }

    /**
     * Polls with peekNextStartedActivity, which leaves the intent queued, then takes it with
     * nextStartedActivity, which removes it; a second call therefore waits for the next intent.
     */
    private fun startedIntent(activity: Activity): Intent {
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun helpHubListsItsPagesAndOpensTheFaqAndBlog() {
        val viewModel = HelpViewModel(app, graph.config)
        assertEquals(listOf(HelpType.FAQ, HelpType.BLOG, HelpType.WRITE, HelpType.ABOUT), viewModel.items.value!!.map { it.helpType })
        waitUntil { viewModel.scheduleText.value != null }
        assertEquals("Monday to Friday, 7 a.m. to 7 p.m.", viewModel.scheduleText.value)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        FaqScope(graph.config).goToFaq(activity)
        assertEquals("https://chrono.example/en/faq", startedIntent(activity).data.toString())
        // Invoked inside runBlocking; because startedIntent already took the FAQ intent, the next
        // one queued is the blog's view intent.
        runBlocking { OpenBlockedPageLambda(SettingsScope(graph.config), activity)() }
        val blog = startedIntent(activity)
        assertEquals(Intent.ACTION_VIEW, blog.action)
        assertEquals("https://chrono.example/en/blog", blog.data.toString())
    }

    @Test
    fun contactACarrierChosenBySubjectThenCallOrOpenItsPage() {
        // Submit is checked before any translation is read: with no subject chosen it is already
        // off.
        val viewModel = ContactUsViewModel(app, graph.config)
        // Nothing chosen: the form cannot be sent.
        assertFalse(viewModel.isSubmitEnabled.value!!)
        // Blocks until the view model has read the STM entries, from which the carrier's web page
        // below is resolved.
        waitUntil { viewModel.translations?.containsKey(ConfigKey.STM_EN) == true }

        // The lost-object subject shows the carrier spinner but leaves submit off until a carrier
        // is picked.
        viewModel.mainSubjectIndex.k(ContactUsChoices.contactUsChoices.indexOf(ContactUsChoiceId.CONTACT_US_MAIN_SUBJECT_LOST_OBJECT) + 1)
        assertTrue(viewModel.contactUsState.value!!.carrierVisibility)
        assertFalse(viewModel.isSubmitEnabled.value!!)

        // Carrier position 1 is the first carrier listed for this subject, which
        // getSelectedChoiceId maps to STM.
        viewModel.carrierIndex.k(1)
        assertEquals(ContactUsChoiceId.CARRIER_CHOICE_STM, viewModel.getSelectedChoiceId(1, ContactUsSpinnerId.CARRIER))
        assertTrue(viewModel.isSubmitEnabled.value!!)
        assertEquals("5145550100", viewModel.callInfo.value!!.phoneNumber)
        // The displayed text is the call string resource formatted with the digits regrouped:
        // 5145550100 becomes 5-145-550-100.
        assertEquals(app.getString(R.string.contact_us_call_text, "5-145-550-100"), viewModel.callInfo.value!!.displayedPhoneNumber)
        viewModel.requestWebPage(viewModel.getLocalizedText(ConfigKey.STM_FR, ConfigKey.STM_EN))
        assertEquals(OpenWebPage("https://stm.example/contact-us"), viewModel.navigationEvent.value)
    }

    @Test
    fun inAppPageSendsOtherLinksOutOfTheApp() {
        val activity = Robolectric.buildActivity(WebViewActivity::class.java).get()
        val client = WebPageClient(activity, 2)
        val webView = WebView(activity)

        // A local asset URL returns false, so the WebView loads it itself; any other URL returns
        // true and is sent out in an intent carrying that URL.
        assertFalse(client.shouldOverrideUrlLoading(webView, "file:///android_asset/about.html"))
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://stm.example/contact-us"))
        assertEquals("https://stm.example/contact-us", startedIntent(activity).data.toString())
    }

    @Test
    fun newVersionTutorialShowsItsPageAndTheCardTutorialIsShownOnce() {
        val viewModel = TutorialViewModel(app)
        val tutorial = Tutorial.VERSION
        viewModel.configureTutorial(app.getString(tutorial.title), app.getString(tutorial.subtitle), tutorial.imageResource, tutorial.name)
        val binding = FragmentTutorialBinding(LayoutInflater.from(app).inflate(R.layout.fragment_tutorial, null))
        binding.tutorialViewModel = viewModel
        binding.executePendingBindings()
        assertEquals(app.getString(R.string.tutorial_version_title), binding.titleText.text.toString())
        assertEquals(app.getString(R.string.tutorial_new_version_next_button), binding.nextButton.text.toString())
        // On the version tutorial, the next button emits a dismiss event.
        binding.nextButton.performClick()
        assertTrue(viewModel.dismissEvent.value != null)

        // The first-use pager: its last page closes it.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Each page fragment receives its tutorial and an is_last flag, true only for the final
        // position: here position 1 of 2.
        val pages = SchedulePagerAdapter(activity.supportFragmentManager, arrayListOf(Tutorial.FAVORITE_ORDER, Tutorial.WIDGET))
        assertEquals(Tutorial.WIDGET, (pages.getItem(1) as TutorialFragment2).requireArguments().get("tutorial"))
        assertEquals(true, pages.getItem(1).requireArguments().get("is_last"))
        assertEquals(false, pages.getItem(0).requireArguments().get("is_last"))

        // The card reader's tutorial, once seen, is not shown again.
        runBlocking {
            // The reader reports true before anything is written; after writing false, a second
            // ConfigTestGraph, with its own new DataStore file, must read false.
            assertTrue(TutorialFlagReader(graph.config).doExecute())
            TutorialFlagWriter(graph.config)(TutorialParams(false))
            assertFalse(TutorialFlagReader(ConfigTestGraph(app).config).doExecute())
        }
    }

    @Test
    fun reviewPromptComesAfterEnoughFavouritesOnceTheInstallDelayIsPast() {
        // A backend that asks a week since the install (the stand-in's asks none).
        runBlocking { graph.store.saveEntries(listOf(ConfigEntry("RATING_INSTALL_DELAY_DAYS", "7"))) }
        val manager = ReviewPromptManager(graph.preferences, graph.config)
        // Waits until the manager has picked up this delay, not just any configuration.
        waitUntil { manager.reviewEnabled && manager.installDelayDays == 7 }
        manager.recordInstallDate()
        // apply updates the in-memory preferences at once, so the manager's next read sees two
        // itineraries.
        graph.preferences.preferences!!.edit().putInt("REVIEW_ITINERARY_COUNT", 2).apply()
        repeat(3) { manager.onFavoriteAdded() }
        // Three favourites on a same-day install date stay inside the seven-day delay.
        assertFalse(manager.shouldShow)

        // Eight days back is past the seven-day delay; the date is stored in the long Canadian
        // French form, replacing the one recordInstallDate wrote.
        val installed = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -8) }
        val format = DateFormat.getDateInstance(DateFormat.LONG, Locale.CANADA_FRENCH)
        graph.preferences.preferences!!.edit().putString("INSTALL_DATE", format.format(installed.time)).apply()
        manager.onFavoriteAdded()
        assertTrue(manager.shouldShow)
        assertEquals(3, graph.preferences.preferences!!.getInt("REVIEW_FAV_COUNT", 0))
    }
}
