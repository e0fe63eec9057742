/*
 * Checks an information card's sheet and the card overlay on Robolectric, with every object built
 * from one AlertsTestGraph per test instance. The sheet tests go through sheet(), which binds the
 * layout to a CardInfoViewModel, loads a card and waits until its text reaches the views. They
 * then tap a view and read the single navigation event the view model emits. The overlay test
 * instead hosts CardAlertFragment, whose fields are filled by the injecting host before it runs,
 * and it polls the first row of its list.
 */
package quebec.artm.chrono.map

import android.app.Application
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.cardinfo.Back
import app.cardinfo.CardInfoViewModel
import app.cardinfo.ScheduleAction
import app.ui.binding.CardItemBinding
import app.cardinfo.CardViewModel
import app.injection.ViewModelFactory
import app.navigation5.MainNavigator
import app.ui.binding.CardToastBinding
import androidx.databinding.DataBindingUtil
import javax.inject.Provider
import obnevio.CardAdapter
import obnevio.CardAlertFragment
import quebec.artm.chrono.start.injectingHost
import quebec.artm.chrono.start.laidOut
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.alerts.AlertsTestGraph

/** An information card over the map, closed for the next; its sheet: its detail, its action (the line's schedule), dismissing it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardInfoTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A fresh graph comes with each test instance, so cards dismissed in one test don't carry over
     * to another.
     */
    private val graph = AlertsTestGraph(app)
    /**
     * The same communications object feeds both view models, so the card sheet and the overlay see
     * the same cards.
     */
    private val communications = graph.communications()

    /** The sheet's layout bound to its view model, card [cardId] loaded. */
    private fun sheet(cardId: Long): Pair<CardInfoViewModel, CardItemBinding> {
        // A set-up FragmentActivity is both the inflation context and the lifecycle owner, so
        // LiveData bound in the layout is observed while it is resumed.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val viewModel = CardInfoViewModel(app, communications, graph.schedule.repository, graph.device.account.analytics)
        val binding = CardItemBinding(LayoutInflater.from(activity).inflate(R.layout.fragment_card_info, null))
        binding.viewModel = viewModel
        // Without a lifecycle owner the binding never observes the view model's LiveData, and the
        // views would stay empty.
        binding.lifecycleOwner = activity
        viewModel.load(cardId)
        // load() finishes asynchronously, so the wait for card keeps the text assertions from
        // reading an empty sheet.
        waitUntil { viewModel.card != null }
        // Idling the main looper delivers values already posted to LiveData before
        // executePendingBindings writes them into the views.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        binding.executePendingBindings()
        return viewModel to binding
    }

    @Test
    fun aScheduleCardShowsItsTextAndItsActionOpensTheLinesSchedule() {
        val (viewModel, binding) = sheet(2)

        assertEquals("Ligne 1", binding.detailView.text.toString())
        assertEquals("Travaux sur la ligne 1 samedi et dimanche.", binding.subtitleView.text.toString())
        // actionEnabled holds a nullable Boolean, so it is compared with true rather than asserted
        // directly.
        assertEquals(true, viewModel.actionEnabled.value)

        binding.actionButton.performClick()
        // The click posts its event asynchronously, so the test waits for a non-null value before
        // comparing it.
        waitUntil { viewModel.navigationEvents.value != null }

        // Line 1 of the agency coded RTL in the schedule database: record 20 of agency 2.
        assertEquals(ScheduleAction(20, "1", "1", 2), viewModel.navigationEvents.value)
    }

    @Test
    fun theCardOverTheMapClosedGivesWayToTheNextCard() {
        val host = injectingHost { target ->
            (target as CardAlertFragment).apply {
                // The factory answers only for CardViewModel, and each request builds one over the
                // shared communications.
                mViewModelFactory = ViewModelFactory(mapOf(CardViewModel::class.java to Provider { CardViewModel(app, communications) }))
                cardAdapter = CardAdapter()
                session = MainNavigator()
            }
        }
        val overlay = CardAlertFragment()
        // commitNow creates the fragment's view at once, so binding is set when card() first reads
        // it.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, overlay).commitNow()
        // Lays the list out at 1920 pixels high so it has child rows, then takes the binding of
        // the first one; this gives null while the list is empty.
        fun card() = overlay.binding!!.recyclerView.laidOut(height = 1920).getChildAt(0)?.let { DataBindingUtil.getBinding<CardToastBinding>(it) }
        waitUntil { card()?.titleView?.text?.toString() == "Nouveau" }

        // Closed: the server marks it read, and after a short pause the next card takes its place.
        card()!!.backButton.performClick()
        // Each poll moves the main looper's clock forward by 100 ms, so the delayed swap
        // eventually runs and the second title appears.
        waitUntil { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); card()?.titleView?.text?.toString() == "Ligne 1" }
    }

    @Test
    fun dismissingACardClosesTheSheetAndTheCardIsNotOfferedAgain() {
        val (viewModel, binding) = sheet(1)

        // On card 1 the title view is what dismisses the card, and the sheet answers with Back.
        binding.titleView.performClick()
        waitUntil { viewModel.navigationEvents.value != null }

        assertEquals(Back, viewModel.navigationEvents.value)
        // getCards is a suspend call, so it runs under runBlocking, and it reads what is left
        // after the dismissal.
        val left = runBlocking { graph.communications().getCards() }
        assertTrue(left.none { it.id == 1L })
    }
}
