package quebec.artm.chrono.shop

import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.ccm.request.CcmManager
import app.injection.AppComponent
import app.navigation.GoToPaymentReceiptFromPaymentChoiceTask
import app.opus.LoadCardStateAction
import app.payment.NfcPaymentManager
import app.price.formatAmount
import app.ticketing.model.Filter
import app.ticketing.model.Option
import app.ticketing.model.Price
import app.ticketing.model.Product
import app.ticketing.model.ProductFareOffer
import app.util4.HexUtil
import app.util4.SecurePrefs
import com.datatheorem.android.trustkit.TrustKit
import com.datatheorem.android.trustkit.pinning.TrustManagerBuilder
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNfcAdapter
import quebec.artm.chrono.CustomApplication
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.card.CardRecords
import quebec.artm.chrono.outlets.click
import quebec.artm.chrono.outlets.composeNodes
import quebec.artm.chrono.outlets.texts
import quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse.Tariff
import quebec.artm.chrono.ticketing.domain.model.opus.IconPosition
import quebec.artm.chrono.ticketing.ui.opus.displayCard.DisplayCardFragment
import quebec.artm.chrono.ticketing.ui.opus.main.OpusActivity
import quebec.artm.chrono.ticketing.ui.opus.paymentchoice.PaymentChoiceFragment
import quebec.artm.chrono.ticketing.ui.opus.readcard.ReadCardFragment
import stubs.server.StandInCard
import ui.bottomsheet.DisplayBottomSheet
import ui.bottomsheet.ErrorType
import stubs.server.StandInIsoDep
import stubs.server.StandInServer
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
        TrustKit::class.java.getDeclaredField("trustKitInstance").apply { isAccessible = true }.set(null, null)
        TrustManagerBuilder::class.java.getDeclaredField("baselineTrustManager").apply { isAccessible = true }.set(null, null)
    }

    private fun graph() = (CustomApplication::class.java.getDeclaredField("component\$delegate").apply { isAccessible = true }
        .get(app) as Lazy<*>).value as AppComponent

    private fun option(id: Int) = Option(id, "option $id", null, null, null, IconPosition.TOP_LEFT)

    private fun product(id: Long, options: List<Int>, prices: List<Long>) = Product(
        id, null, "product $id", null, Tariff.REGULAR, null, null, null, null, null, null, emptyList(),
        prices.map { Price(it) }, null, null, null, null, 1L, null, 10L, prices.first(), null, null, null,
        options.map { option(it) },
    )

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

    /** The stand-in card read on a phone with NFC on, as OpusScreensTest reads it; the card is shown. */
    private fun cardShown(): NavHostFragment {
        StandInServer.startForApp()
        shadowOf(app.packageManager).setSystemFeature("android.hardware.nfc", true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
        NfcPaymentManager.instance = null
        CcmManager.instance = null
        SecurePrefs.instance = null
        nfc.CalypsoCard.nfcAdapter = null
        val server = System.getProperty(StandInServer.BASE_URL_SETTING)
        NfcPaymentManager.getInstance().apply {
            initialize(app)
            register("YOUR_CLIENT_ID", arrayListOf(HexUtil.fromHex(CardRecords.AID)), arrayListOf("$server/svd/svdapi/", "$server/rl/rlapi/"))
        }
        val today = LocalDate.now()
        StandInCard.inField = CardRecords.image(
            CardRecords.environment(today.plusYears(4), 0x19850714),
            listOf(CardRecords.contract(301, today.minusDays(3), today.plusDays(20)) to CardRecords.counter(0))
        )
        val activity = Robolectric.buildActivity(OpusActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitUntil { host.navController.currentDestination?.id == R.id.tutorialFragment && host.screen().isNotEmpty() }
        host.screen().click(activity.getString(R.string.tutorial_next))
        waitUntil { host.navController.currentDestination?.id == R.id.readCardInstructionFragment && host.screen().isNotEmpty() }
        host.screen().click(activity.getString(R.string.read_card_instruction_start))
        waitUntil { host.childFragmentManager.primaryNavigationFragment is ReadCardFragment }
        val tag = Tag.createMockTag(byteArrayOf(1, 2, 3, 4), intArrayOf(3), arrayOf(Bundle()), 0L)
        val pendingIntent = ShadowNfcAdapter::class.java.getDeclaredField("intent").apply { isAccessible = true }
            .get(shadowOf(NfcAdapter.getDefaultAdapter(activity))) as android.app.PendingIntent
        pendingIntent.send(activity, 0, Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag), null, null)
        shadowOf(Looper.getMainLooper()).idle()
        waitUntil(20_000) { host.navController.currentDestination?.id == R.id.displayCardFragment && host.screen().isNotEmpty() }
        return host
    }

    private fun NavHostFragment.screen() = composeNodes(childFragmentManager.primaryNavigationFragment!!.requireView())

    private fun NavHostFragment.at(destination: Int, text: String) = try {
        waitUntil { navController.currentDestination?.id == destination && screen().any { text in it.texts() } }
    } catch (e: IllegalStateException) {
        throw IllegalStateException("no \"$text\" at ${navController.currentDestination?.displayName}: ${screen().flatMap { it.texts() }}", e)
    }

    @Test
    fun aFareLevelAndAProductGoInTheBasketWithTheirTotal() {
        basketWithProduct100()
    }

    /** The card's offer filtered to zone 1 and profile 10, its product bought: the basket shows it with its total. */
    private fun basketWithProduct100(): NavHostFragment {
        val host = cardShown()
        // The card servers' offer, as the read would keep it; "buy another fare" opens the filters.
        graph().nfcRepositoryProvider.get().inMemoryNfcDataSource.presenter = offer
        val displayCard = host.childFragmentManager.primaryNavigationFragment as DisplayCardFragment
        displayCard.viewModel.launch { LoadCardStateAction(displayCard.viewModel).execute() }

        host.at(R.id.filterListFragment, "Zone")
        host.screen().click("option 1")
        host.at(R.id.filterListFragment, "Profile")
        host.screen().click("option 10")
        // One type is left: the products come next, those of zone 1 and profile 10.
        host.at(R.id.productListFragment, "product 100")
        assertTrue(host.screen().none { "product 101" in it.texts() })
        host.screen().click("product 100")
        host.screen().click(app.getString(R.string.product_list_buy_button))

        val total = app.getString(R.string.opus_basket_order_total) + " " + formatAmount(app, 3.5)
        host.at(R.id.opusBasketFragment, total)
        val item = graph().opusBasketProvider.get().dataSource.items.single()
        assertEquals(100L, item.productId)
        assertEquals(1, item.quantity)
        return host
    }

    /** The basket's order goes on to its payment; the card servers (not built here) take no payment: the error shows, the basket stays. */
    @Test
    fun theBasketsPaymentIsDeclined() {
        val host = basketWithProduct100()
        val choice = paymentChoice(host)
        waitUntil { host.screen().any { app.getString(R.string.payment_choice_pay_by_credit_card_button) in it.texts() && SemanticsProperties.Disabled !in it.config } }
        host.screen().click(app.getString(R.string.payment_choice_pay_by_credit_card_button))
        waitUntil { choice.viewModel.bottomSheetData.value != null }
        assertEquals(ErrorType.OPUS_PAYMENT_GENERIC_ERROR, (choice.viewModel.bottomSheetData.value as DisplayBottomSheet).bottomSheetDataModel.id)
        assertEquals(R.id.paymentChoiceFragment, host.navController.currentDestination?.id)
        assertEquals(100L, graph().opusBasketProvider.get().dataSource.items.single().productId)
    }

    /** The basket's order confirmed: the payment choice shows the order's total. */
    private fun paymentChoice(host: NavHostFragment): PaymentChoiceFragment {
        host.screen().click(app.getString(R.string.opus_basket_confirm_order_button))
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
}
