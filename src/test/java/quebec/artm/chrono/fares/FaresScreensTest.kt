package quebec.artm.chrono.fares

import android.app.Application
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.binding.CardFormBindingBase
import app.binding.ClickableTextBinding
import app.binding.PurchasableTransitFareItemBinding
import app.binding.TotalAmountBindingBase
import app.binding.ItemHistoryContentBinding
import app.binding.TransitFareListBinding
import app.history.model.HistoryContentDataModel
import app.history.model.HistoryHeaderDataModel
import app.payment3.AddPaymentFragment
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.start.AppScreen
import quebec.artm.chrono.start.appGraph
import quebec.artm.chrono.start.laidOut
import quebec.artm.chrono.start.openNavHost
import quebec.artm.chrono.start.screen
import quebec.artm.chrono.ticketing.ui.transitfare.listTransitfare.ListTransitFareFragment
import quebec.artm.chrono.ticketing.ui.transitfare.listTransitfareHistory.HistoryFragment
import quebec.artm.chrono.ticketing.ui.transitfare.main.TransitFareActivity

/**
 * The fares host's choose, history and add-card screens, reached from the list of my fares and
 * injected by CustomApplication's graph, against the stand-in server.
 */
class FaresScreensTest : AppScreen() {

    /**
     * Builds a fresh FaresTestGraph, so each call signs in a new account.
     */
    private fun fares(): NavHostFragment {
        // The account gets a 10-trip fare with 3 trips left and a single trip used up two days
        // ago. purchasesOn loads the backend configuration that turns mobile-fare purchases on.
        FaresTestGraph(ApplicationProvider.getApplicationContext<Application>()).apply { signInWithPaidFares(); purchasesOn() }
        return openNavHost(TransitFareActivity::class.java)
    }

    @Test
    fun buyFromMyFaresChoosesAFareIntoTheBasket() {
        val host = fares()
        // The fares on sale of the app's agency, none in the basket: the buy button waits.
        val (choice, binding) = host.openFareChoice()
        val row = DataBindingUtil.getBinding<PurchasableTransitFareItemBinding>(
            binding.recyclerView.laidOut().findViewHolderForAdapterPosition(0)!!.itemView)!!
        assertEquals("1 passage tous modes", row.iconLabel.text.toString())
        assertFalse(binding.actionButton.isEnabled)

        // Two of the fare: they are in the basket, can be bought, and the total shows their price.
        row.rightIcon.performClick()
        // The second click waits until the first one shows as "1", so each click lands on a row
        // that has settled.
        waitUntil { binding.executePendingBindings(); row.executePendingBindings(); row.footerText.text.toString() == "1" }
        row.rightIcon.performClick()
        // Until the total row is laid out, findViewById returns null and ?.let gives null, so
        // toString yields "null". The regex below then fails and waitUntil keeps polling.
        fun total() = binding.recyclerView.laidOut().findViewById<TextView>(R.id.item_total_amount_total)
            ?.let { DataBindingUtil.findBinding<TotalAmountBindingBase>(it)!!.apply { executePendingBindings() }.amountText.text }.toString()
        // "[,.]" accepts either decimal separator, so the check holds whichever number format the
        // total uses.
        waitUntil { binding.executePendingBindings(); Regex("7[,.]50").containsMatchIn(total()) && binding.actionButton.isEnabled }
        assertEquals("2", row.footerText.text.toString())
    }

    @Test
    fun theHistoryListsPastFaresAndOpensTheirTicket() {
        val host = fares()
        // The list holds the two owned fares from signInWithPaidFares. Its second row, at position
        // 1, is a clickable text whose action opens the history.
        val list = DataBindingUtil.getBinding<TransitFareListBinding>(host.screen<ListTransitFareFragment>().requireView())!!
        waitUntil { list.executePendingBindings(); list.recyclerView.adapter!!.itemCount == 2 }
        DataBindingUtil.getBinding<ClickableTextBinding>(list.recyclerView.laidOut().findViewHolderForAdapterPosition(1)!!.itemView)!!
            .actionText.performClick()

        // The used-up single trip, under the day it was used.
        val history = host.screen<HistoryFragment>()
        // The two items are a day header followed by the single used-up trip. Only that trip
        // appears, because the 10-trip fare with trips left adds nothing here.
        waitUntil { history.historyViewModel.historyItems.value!!.size == 2 }
        assertTrue(history.historyViewModel.historyItems.value!![0] is HistoryHeaderDataModel)
        val rows = DataBindingUtil.getBinding<app.binding.HistoryListBinding>(history.requireView())!!
        rows.executePendingBindings()
        // Position 1 skips the header row at position 0.
        val trip = DataBindingUtil.getBinding<ItemHistoryContentBinding>(rows.recyclerView.laidOut().findViewHolderForAdapterPosition(1)!!.itemView)!!
        trip.executePendingBindings()
        assertEquals("1 passage", (history.historyViewModel.historyItems.value!![1] as HistoryContentDataModel).title)

        trip.card.performClick()
        // A click on the trip's card navigates the host's controller to the validated-trips
        // destination.
        waitUntil { host.navController.currentDestination!!.id == R.id.validatedTripsFragment }
    }

    @Test
    fun addingACardIsDeclinedByThePaymentService() {
        val host = fares()
        host.screen<ListTransitFareFragment>()
        // Enters the payment-method graph first, so that addPaymentFragment is a reachable
        // destination for the next navigate call.
        host.navController.navigate(R.id.action_global_payment_method_graph)
        host.navController.navigate(R.id.addPaymentFragment)
        val sheet = host.screen<AddPaymentFragment>()
        // The provider's key and the card's setup both asked of the payment service.
        val calls = (appGraph().chronoRetrofitProvider.get().callFactory() as OkHttpClient).dispatcher
        // The app graph's Retrofit client is an OkHttpClient. When its dispatcher has no running
        // or queued calls, the replies to the key and card-setup requests have been handled.
        waitUntil { calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0 }
        val form = DataBindingUtil.getBinding<CardFormBindingBase>(sheet.requireView())!!
        form.executePendingBindings()

        // Both refused: no key for the payment SDK, and the card can't be submitted.
        assertNull(sheet.addPaymentViewModel.result.value)
        assertEquals(false, sheet.addPaymentViewModel.completed.value)
        // The payment service gave no provider key, so no payment SDK instance was created.
        assertNull(sheet.stripe)
        assertFalse(form.submitButton.isEnabled)
    }
}
