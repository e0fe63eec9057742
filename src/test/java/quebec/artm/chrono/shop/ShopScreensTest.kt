package quebec.artm.chrono.shop

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.meltario.ConfigEntry
import app.navigation.GoToPaymentReceiptFromPaymentChoiceTask
import app.opus.LoadCardStateAction
import app.price.formatAmount
import app.ticketing.model.Filter
import app.ticketing.model.ProductFareOffer
import config.SharedPrefsConfigRepository
import config2.ConfigRepositoryImpl
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import quebec.artm.chrono.CustomApplication
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.card.CardRecords
import quebec.artm.chrono.card.nodes
import quebec.artm.chrono.card.option
import quebec.artm.chrono.card.product
import quebec.artm.chrono.card.readCard
import quebec.artm.chrono.start.appGraph
import quebec.artm.chrono.start.openNavHost
import quebec.artm.chrono.start.resetTrustKit
import quebec.artm.chrono.outlets.click
import quebec.artm.chrono.outlets.composeNodes
import quebec.artm.chrono.outlets.texts
import quebec.artm.chrono.ticketing.ui.opus.displayCard.DisplayCardFragment
import quebec.artm.chrono.ticketing.ui.opus.main.OpusActivity
import quebec.artm.chrono.ticketing.ui.opus.paymentchoice.PaymentChoiceFragment
import stubs.server.StandInCard
import ui.bottomsheet.DisplayBottomSheet
import ui.bottomsheet.ErrorType
import stubs.server.StandInIsoDep
import java.time.LocalDate

/**
 * The reload shop as the card reader leads to it (OpusActivity, CustomApplication's graph): the
 * card read, its fare offer, the fare filters level by level, a product, the basket.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StandInIsoDep::class], application = CustomApplication::class)
class ShopScreensTest {
    private val app = ApplicationProvider.getApplicationContext<CustomApplication>()

    @After
    fun tearDown() {
        StandInCard.inField = null
        resetTrustKit()
    }

    /** The card servers' offer for the card (their requests are not built): zone, then profile, then type. */
    private val offer = ProductFareOffer(
        filters = listOf(
            Filter(0, "Zone", null, null, listOf(option(1), option(2))),
            Filter(1, "Profile", null, null, listOf(option(10), option(11))),
            Filter(2, "Type", null, null, listOf(option(20))),
        ),
        products = listOf(
            product(100, listOf(1, 10, 20), listOf(350, 650)),
            product(101, listOf(1, 11, 20), listOf(250)),
            product(102, listOf(2, 10, 20), listOf(500)),
        ),
    )

    private fun NavHostFragment.at(destination: Int, text: String) = try {
        waitUntil { navController.currentDestination?.id == destination && nodes().any { text in it.texts() } }
    } catch (e: IllegalStateException) {
        throw IllegalStateException("no \"$text\" at ${navController.currentDestination?.displayName}: ${nodes().flatMap { it.texts() }}", e)
    }

    /** The card's offer filtered to zone 1 and profile 10, its product bought: the basket shows it with its total. */
    private fun basketWithProduct100(): NavHostFragment {
        // The stand-in card read on a phone with NFC on, as OpusScreensTest reads it; the card is shown.
        val today = LocalDate.now()
        val host = readCard(CardRecords.image(CardRecords.environment(today.plusYears(4), 0x19850714),
            listOf(CardRecords.contract(301, today.minusDays(3), today.plusDays(20)) to CardRecords.counter(0))))
        // The card servers' offer, as the read would keep it; "buy another fare" opens the filters.
        appGraph().nfcRepositoryProvider.get().inMemoryNfcDataSource.presenter = offer
        val displayCard = host.childFragmentManager.primaryNavigationFragment as DisplayCardFragment
        displayCard.viewModel.launch { LoadCardStateAction(displayCard.viewModel).execute() }

        host.at(R.id.filterListFragment, "Zone")
        host.nodes().click("option 1")
        host.at(R.id.filterListFragment, "Profile")
        host.nodes().click("option 10")
        // One type is left: the products come next, those of zone 1 and profile 10.
        host.at(R.id.productListFragment, "product 100")
        assertTrue(host.nodes().none { "product 101" in it.texts() })
        host.nodes().click("product 100")
        host.nodes().click(app.getString(R.string.product_list_buy_button))

        val total = app.getString(R.string.opus_basket_order_total) + " " + formatAmount(app, 3.5)
        host.at(R.id.opusBasketFragment, total)
        val item = appGraph().opusBasketProvider.get().dataSource.items.single()
        assertEquals(100L, item.productId)
        assertEquals(1, item.quantity)
        return host
    }

    /** The basket's order goes on to its payment; the card servers (not built here) take no payment: the error shows, the basket stays. */
    @Test
    fun theBasketsPaymentIsDeclined() {
        val host = basketWithProduct100()
        val choice = paymentChoice(host)
        waitUntil { host.nodes().any { app.getString(R.string.payment_choice_pay_by_credit_card_button) in it.texts() && SemanticsProperties.Disabled !in it.config } }
        acceptTerms(host)
        host.nodes().click(app.getString(R.string.payment_choice_pay_by_credit_card_button))
        waitUntil { choice.viewModel.bottomSheetData.value != null }
        assertEquals(ErrorType.OPUS_PAYMENT_GENERIC_ERROR, (choice.viewModel.bottomSheetData.value as DisplayBottomSheet).bottomSheetDataModel.id)
        assertEquals(R.id.paymentChoiceFragment, host.navController.currentDestination?.id)
        assertEquals(100L, appGraph().opusBasketProvider.get().dataSource.items.single().productId)
    }

    /** The basket's order confirmed: the payment choice shows the order's total. */
    private fun paymentChoice(host: NavHostFragment): PaymentChoiceFragment {
        host.nodes().click(app.getString(R.string.opus_basket_confirm_order_button))
        host.at(R.id.paymentChoiceFragment, app.getString(R.string.payment_choice_total_amount_label) + " " + formatAmount(app, 3.5))
        return host.childFragmentManager.primaryNavigationFragment as PaymentChoiceFragment
    }

    /** A payment the card servers answer as declined leads to its receipt, whose record (request not built here) can't be loaded. */
    @Test
    fun aDeclinedPaymentLeadsToItsReceipt() {
        val host = basketWithProduct100()
        val choice = paymentChoice(host)
        choice.viewModel.navigationEvents.value = GoToPaymentReceiptFromPaymentChoiceTask(isSuccess = false, isGooglePay = false)
        host.at(R.id.paymentReceiptFragment, app.getString(R.string.payment_receipt_payment_declined))
        host.at(R.id.paymentReceiptFragment, app.getString(R.string.payment_receipt_load_error_message))
    }

    /** The payment choice's box accepting the terms, ticked. */
    private fun acceptTerms(host: NavHostFragment) {
        val accept = app.getString(R.string.payment_choice_accept_terms_checkbox_content_description)
        host.nodes().first { accept in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Paying before the terms are accepted shows their error and pays nothing; ticking them clears it. */
    @Test
    fun payingAsksForTheTermsFirst() {
        val host = basketWithProduct100()
        val choice = paymentChoice(host)
        val pay = app.getString(R.string.payment_choice_pay_by_credit_card_button)
        waitUntil { host.nodes().any { pay in it.texts() && SemanticsProperties.Disabled !in it.config } }
        host.nodes().click(pay)
        host.at(R.id.paymentChoiceFragment, app.getString(R.string.payment_choice_accept_terms_error))
        assertNull(choice.viewModel.bottomSheetData.value)
        acceptTerms(host)
        waitUntil { host.nodes().none { app.getString(R.string.payment_choice_accept_terms_error) in it.texts() } }
    }

    /** The terms' link opens the card servers' terms page (the backend's configuration) in the browser. */
    @Test
    fun theTermsLinkOpensTheirPage() {
        runBlocking {
            ((appGraph().configRepositoryProvider.get() as ConfigRepositoryImpl).configDataSource as SharedPrefsConfigRepository)
                .saveEntries(listOf(ConfigEntry("CHRONO_NFC_OPUS_TERMS_URL_EN", "https://card-service.example/en/terms")))
        }
        val host = basketWithProduct100()
        paymentChoice(host)
        host.nodes().click(app.getString(R.string.payment_choice_accept_terms_general_conditions))
        waitUntil { shadowOf(host.requireActivity()).peekNextStartedActivity() != null }
        assertEquals("https://card-service.example/en/terms", shadowOf(host.requireActivity()).nextStartedActivity.dataString)
    }

    /** The order cancelled from its payment (asked first): the basket is emptied and the card read is shown again. */
    @Test
    fun theOrderCancelledFromItsPaymentEmptiesTheBasket() {
        val host = basketWithProduct100()
        paymentChoice(host)
        host.nodes().click(app.getString(R.string.generic_cancel))
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        composeNodes(ShadowDialog.getLatestDialog().window!!.decorView).click(app.getString(R.string.generic_yes))
        waitUntil { host.navController.currentDestination?.id == R.id.displayCardFragment }
        assertTrue(appGraph().opusBasketProvider.get().dataSource.items.isEmpty())
    }

    /** The card payment page's return link (chronoartmquebec://payment/...) opens the card reader on the order summary, the payment choice. */
    @Test
    fun thePaymentPagesReturnLinkOpensTheOrderSummary() {
        val host = openNavHost(OpusActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("chronoartmquebec://payment/return")))
        waitUntil { host.navController.currentDestination?.id == R.id.paymentChoiceFragment }
    }
}
