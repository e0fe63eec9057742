package quebec.artm.chrono.fares

import android.app.Application
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.binding.FragmentValidateTripBinding
import app.binding.TransitFareItemBinding
import app.binding.TransitFareListBinding
import app.binding.PaymentCardBinding
import app.paymentlist.ListPaymentFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.start.AppScreen
import quebec.artm.chrono.start.laidOut
import quebec.artm.chrono.start.openNavHost
import quebec.artm.chrono.start.screen
import quebec.artm.chrono.ticketing.ui.transitfare.listTransitfare.ListTransitFareFragment
import quebec.artm.chrono.ticketing.ui.transitfare.main.TransitFareActivity
import quebec.artm.chrono.ticketing.ui.transitfare.validatetrip.ValidateTripFragment

/** The fares host's first screen, the list of my fares, injected by CustomApplication's graph, against the stand-in server. */
class FaresListScreenTest : AppScreen() {

    @Test
    fun listsMyFaresAndOpensOneToValidate() {
        FaresTestGraph(ApplicationProvider.getApplicationContext<Application>()).signInWithPaidFares()

        val host = openNavHost(TransitFareActivity::class.java)
        val list = host.childFragmentManager.primaryNavigationFragment as ListTransitFareFragment
        val binding = DataBindingUtil.getBinding<TransitFareListBinding>(list.requireView())!!
        val rows = binding.recyclerView
        // The account's fare with trips left, then the history row.
        waitUntil { binding.executePendingBindings(); rows.adapter!!.itemCount == 2 }
        val fare = DataBindingUtil.getBinding<TransitFareItemBinding>(rows.laidOut().findViewHolderForAdapterPosition(0)!!.itemView)!!
        assertEquals("10 passages", fare.titleText.text.toString())

        // A fare with no trip validated yet opens the validation of a trip.
        fare.card.performClick()
        waitUntil { host.navController.currentDestination!!.id == R.id.validateTripFragment }

        // Its validate button uses a trip at the server, then opens the fare's validated trips.
        val validate = host.childFragmentManager.primaryNavigationFragment as ValidateTripFragment
        waitUntil { validate.viewModel.ticketData.value != null }
        DataBindingUtil.getBinding<FragmentValidateTripBinding>(validate.requireView())!!.button.performClick()
        waitUntil { host.navController.currentDestination!!.id == R.id.validatedTripsFragment }
    }

    @Test
    fun listsMySavedCardsInThePaymentMethodsScreen() {
        FaresTestGraph(ApplicationProvider.getApplicationContext<Application>()).signIn()
        val host = openNavHost(TransitFareActivity::class.java)

        // The fares host's payment methods graph, as the app's navigation opens it.
        host.navController.navigate(R.id.action_global_payment_method_graph)
        val cards = host.screen<ListPaymentFragment>()
        val binding = DataBindingUtil.getBinding<PaymentCardBinding>(cards.requireView())!!
        waitUntil { cards.listPaymentMethodViewModel.isLoading.value == false }

        // The payment service keeps no card for a new account: the list loads empty.
        assertEquals(emptyList<Any>(), cards.listPaymentMethodViewModel.paymentMethods.value)
        binding.executePendingBindings()
        assertEquals(0, binding.recyclerView.adapter!!.itemCount)
    }
}
