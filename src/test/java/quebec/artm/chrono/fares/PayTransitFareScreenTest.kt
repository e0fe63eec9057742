package quebec.artm.chrono.fares

import android.app.Application
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.binding.CardMultilineBindingBase
import app.binding.CardListBinding
import app.binding.CardInfoBaseBinding
import app.binding.PurchasableTransitFareItemBinding
import app.binding.TransitFareSelectionBinding
import app.binding.LayoutCustomDialogBinding
import app.checkout.CreatePaymentMethodFragment
import app.paymentlist.ListPaymentFragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import error.dialog.CustomDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.start.AppScreen
import quebec.artm.chrono.start.appGraph
import quebec.artm.chrono.start.laidOut
import quebec.artm.chrono.start.openNavHost
import quebec.artm.chrono.start.screen
import quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.paytransitfare.PayTransitFareFragment
import quebec.artm.chrono.ticketing.ui.transitfare.main.TransitFareActivity
import stubs.server.Reply
import stubs.server.StandInServer

/**
 * The pay screen, reached from the fare choice's buy button in the fares host, injected by
 * CustomApplication's graph: paying the basket with a saved card or a new one, against the stand-in
 * payment service, which declines every payment.
 */
class PayTransitFareScreenTest : AppScreen() {

    private inline fun <reified T : Fragment> PayTransitFareFragment.method(): T {
        waitUntil { childFragmentManager.findFragmentById(R.id.pay_transit_fare_payment_method_fragment_container).let { it is T && it.view != null } }
        return childFragmentManager.findFragmentById(R.id.pay_transit_fare_payment_method_fragment_container) as T
    }

    private fun RecyclerView.row(position: Int): View = laidOut().findViewHolderForAdapterPosition(position)!!.itemView

    /** Signed in ([card] kept by the payment service), one fare chosen on the choose screen and its buy button pressed. */
    private fun payScreen(card: JsonObject?): PayTransitFareFragment {
        val fares = FaresTestGraph(ApplicationProvider.getApplicationContext<Application>())
        val email = fares.signIn()
        // The card provider is not stood in, so the card is given here, on the payment service's list of the account's cards.
        card?.let { StandInServer.routes.get("/ws/paiement/methodes") { call ->
            Reply.ok(JsonArray().apply { if (StandInServer.state.user(call)?.email == email) add(card) })
        } }
        fares.purchasesOn()
        val host = openNavHost(TransitFareActivity::class.java)
        val choice = host.openFareChoice().second
        DataBindingUtil.getBinding<PurchasableTransitFareItemBinding>(choice.recyclerView.row(0))!!.rightIcon.performClick()
        waitUntil { choice.executePendingBindings(); choice.actionButton.isEnabled }
        choice.actionButton.performClick()
        return host.screen()
    }

    /** The terms accepted and the pay button pressed: the dialog the payment ends on, as shown. */
    private fun PayTransitFareFragment.pay(): LayoutCustomDialogBinding {
        val binding = DataBindingUtil.getBinding<TransitFareSelectionBinding>(requireView())!!
        waitUntil { binding.executePendingBindings(); binding.button.isEnabled }
        binding.checkBox.performClick()
        binding.button.performClick()
        waitUntil { (parentFragmentManager.findFragmentByTag("CUSTOM_DIALOG") as? CustomDialogFragment)?.view != null }
        return DataBindingUtil.getBinding<LayoutCustomDialogBinding>(parentFragmentManager.findFragmentByTag("CUSTOM_DIALOG")!!.requireView())!!
            .apply { executePendingBindings() }
    }

    @Test
    fun payingWithASavedCardIsDeclinedAndBuysNothing() {
        val pay = payScreen(JsonObject().apply {
            addProperty("id", "pm_saved"); addProperty("lastFourDigit", "4242"); addProperty("expiredMonth", 12)
            addProperty("expiredYear", 2030); addProperty("brand", "visa"); addProperty("country", "CA")
        })
        // The basket's fare and its total; the saved card, chosen.
        waitUntil { pay.viewModel.basketItems.value?.size == 1 }
        val cards = pay.method<ListPaymentFragment>()
        waitUntil { cards.listPaymentMethodViewModel.paymentMethods.value?.size == 1 }
        val rows = DataBindingUtil.getBinding<CardListBinding>(cards.requireView())!!
        rows.executePendingBindings()
        val saved = DataBindingUtil.getBinding<CardInfoBaseBinding>(rows.recyclerView.row(0))!!
        saved.card.performClick()
        // The card chosen shows as chosen (its row bound again).
        waitUntil { rows.executePendingBindings(); saved.executePendingBindings(); saved.iconView.visibility == View.VISIBLE }

        val dialog = pay.pay()
        // The payment service's refusal (R60010) shown as a declined card; the basket kept, nothing bought.
        assertEquals("Paiement refusé", dialog.bodyText.text.toString())
        assertNull(pay.viewModel.successDialog.value)
        assertEquals(1, appGraph().fareBasketProvider.get().shoppingBasketInMemoryDataSource.items.size)
        // "Abandon" closes the dialog.
        dialog.primaryButton.performClick()
        waitUntil { pay.parentFragmentManager.findFragmentByTag("CUSTOM_DIALOG") == null }
    }

    @Test
    fun payingWithANewCardIsDeclinedAndBuysNothing() {
        val pay = payScreen(null)
        // No saved card: the new card's form, filled in.
        val form = DataBindingUtil.getBinding<CardMultilineBindingBase>(pay.method<CreatePaymentMethodFragment>().requireView())!!
        form.cardMultiline.setCardNumber("4242424242424242")
        form.cardMultiline.setExpiryDate(12, 2030)
        form.cardMultiline.setCvcCode("123")
        form.firstInput.setText("jean.tremblay@example.com")
        form.secondInput.setText("Jean Tremblay")

        val dialog = pay.pay()
        // The payment service gives no provider key, so the card can't be made: declined, nothing bought.
        assertEquals(pay.getString(R.string.pay_transit_fare_generic_decline_payment_error_title), dialog.bodyText.text.toString())
        assertNull(pay.viewModel.successDialog.value)
        assertEquals(1, appGraph().fareBasketProvider.get().shoppingBasketInMemoryDataSource.items.size)
    }
}
