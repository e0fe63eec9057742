/*
 * NavigatorTestApplication stands in for the app. Its injector fills each BaseViewModelActivity's
 * message manager, analytics and view-model factory from test graphs that are built lazily. Each
 * test calls one BookmarkNavigator method from a bare activity, takes the intent it started,
 * builds the target activity from that intent, and checks that the screen shows loaded data.
 */
package quebec.artm.chrono.favorites

import android.Manifest
import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import app.chrono.CallPhoneUseCase
import app.chrono.PlannerIntentLauncher
import app.chrono.support.BookmarkNavigator
import app.bookmark2.CreateBookmarkViewModel
import app.glide.ViewModelHolder
import app.ui.binding.OptionsFormBinding
import app.injection.ViewModelFactory
import app.ui.binding.FilterFormBinding
import base.BaseViewModelActivity
import contactus.ContactUsViewModel
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.outlets.OutletTestGraph
import quebec.artm.chrono.outlets.composeNodes
import quebec.artm.chrono.outlets.texts
import quebec.artm.chrono.settings.ConfigTestGraph
import quebec.artm.chrono.ui.bookmark.create.BookmarkActivity
import quebec.artm.chrono.ui.contactus.ContactUsActivity
import quebec.artm.chrono.ui.salepoints.detail.RalriVioDetailActivity
import ui.ralrivio.OpenHoursAdapter
import ui.ralrivio.RalriVioDetailViewModel

/** A host whose injector hands the screens what the app's graph gives them. */
class NavigatorTestApplication : Application(), HasAndroidInjector {
    /**
     * These graphs are built by lazy, so only the ones a test or an injection actually touches get
     * created.
     */
    val outlets by lazy { OutletTestGraph(this) }
    val config by lazy { ConfigTestGraph(this) }
    val favorites by lazy { FavoritesTestGraph(this) }

    /**
     * Every injection target must be a BaseViewModelActivity; any other type fails this cast.
     */
    override fun androidInjector() = AndroidInjector<Any> { target ->
        val activity = target as BaseViewModelActivity<*>
        activity.mMessageManager = ViewModelHolder()
        activity.mAnalytics = outlets.account.analytics
        // The factory's map holds three view-model classes. Each Provider builds a new view model
        // from the graphs whenever it is asked.
        activity.mViewModelFactory = ViewModelFactory(mapOf<Class<out ViewModel>, Provider<ViewModel>>(
            RalriVioDetailViewModel::class.java to Provider { outlets.detailViewModel() },
            ContactUsViewModel::class.java to Provider { ContactUsViewModel(this, config.config) },
            CreateBookmarkViewModel::class.java to Provider { CreateBookmarkViewModel(this, favorites.bookmarks, favorites.account.analytics) },
        ))
        // Only the sale-point detail screen gets these extra fields.
        if (target is RalriVioDetailActivity) {
            target.navigator = CallPhoneUseCase()
            target.router = PlannerIntentLauncher()
            target.openHoursAdapter = OpenHoursAdapter()
        }
    }
}

/**
 * The screen qualifiers give a tall window, so more of each screen is laid out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NavigatorTestApplication::class, qualifiers = "w411dp-h1400dp")
class BookmarkNavigatorScreensTest {
    private val app: NavigatorTestApplication = ApplicationProvider.getApplicationContext()
    /**
     * JUnit creates a new test instance per test, so each test starts from its own bare activity
     * and reads only the intent it started.
     */
    private val from = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun aSalePointOpensOnItsDetail() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Reading the property forces the lazy outlet graph and its repository into existence
        // before the detail screen opens.
        app.outlets.repository
        BookmarkNavigator.goToRalriVioDetail(from, 11, null)
        val detail = Robolectric.buildActivity(RalriVioDetailActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()

        // Compose content arrives asynchronously. The test waits for the sale point's name before
        // reading all texts once more for the address check.
        waitUntil { composeNodes(detail.window.decorView).flatMap { it.texts() }.contains("Dépanneur du Parc") }
        val texts = composeNodes(detail.window.decorView).flatMap { it.texts() }
        // On failure, the message lists every text that was found.
        assertTrue(texts.toString(), "200 avenue du Parc, Montréal" in texts)
    }

    @Test
    fun contactUsOpensOnItsSubjects() {
        BookmarkNavigator.openContactUs(from)
        val contact = Robolectric.buildActivity(ContactUsActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()

        val binding = DataBindingUtil.getBinding<FilterFormBinding>(contact.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        // More than one entry means the subjects have been loaded into the spinner.
        waitUntil { binding.mainSubjectSpinner.adapter.count > 1 }
        // The spinner holds one entry more than the subject list; with 5 subjects it would show 6.
        assertEquals(contactus.ContactUsChoices.contactUsChoices.size + 1, binding.mainSubjectSpinner.adapter.count)
    }

    @Test
    fun saveANewPlaceFromTheForm() {
        BookmarkNavigator.openBookmarkCreate(from, "200 avenue du Parc", false)
        val form = Robolectric.buildActivity(BookmarkActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val binding = DataBindingUtil.getBinding<OptionsFormBinding>(form.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        // Runs the main looper's pending work so the form is settled before any typing.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        binding.bindingInputText.setText("Maison")
        binding.bindingOptionTile5.performClick()
        binding.bindingSubmitButton.performClick()

        // The form closes once the address is saved.
        waitUntil { form.isFinishing }
        // The server has stored the name paired with the address given to the navigator.
        assertEquals(listOf("Maison" to "200 avenue du Parc"), app.favorites.serverAddresses())
        // The local bookmark list is filled separately from the server save, so it gets its own
        // wait. The fifth option tile is the choice that is expected to come out as HOME.
        waitUntil { app.favorites.bookmarks.bookmarks.isNotEmpty() }
        assertEquals(chrono.artm.quebec.chronoapiclient.data.domain.BookmarkType.HOME, app.favorites.bookmarks.bookmarks.single().iconType)
    }
}
