/*
 * Drives the reload shop's use cases and view models over an NfcRepositoryImpl whose in-memory
 * ScreenDependencies already holds a three-level fare offer, so no card read is needed. Filter use
 * cases narrow the products to those matching the chosen option ids. The options of a level are
 * those still found among the kept products, and levels with one option left are skipped.
 * Purchases go through OpusBasketRepositoryImpl into an ItemStore, from which the quantity and
 * total use cases read. Each test builds its own repository and store.
 */
package quebec.artm.chrono.shop

import androidx.test.core.app.ApplicationProvider
import analytics.AnalyticsTracker as FareAnalytics
import app.analytics.AnalyticsDataProvider
import app.analytics.AnalyticsTracker as AnalyticsService
import app.analytics2.Loggers
import android.os.Looper
import app.filter2.FilterParams
import app.googlepay.IsReadyToPayUseCase
import app.googlepay.LoadPaymentDataUseCase
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import nt.GooglePayPaymentRequest
import nt.GooglePayReadyCheck
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import app.filter2.ProductFilterViewModel
import filters.OpusFilterViewModel
import products.list.ProductListViewModel
import app.navigation.GoToBasketFromProductListTask
import filters.SelectFilterOptionCoroutine
import filters.CancelOrderCoroutine
import app.navigation.GoBackToReadCardFromOrderTask
import app.navigation.GoToNextFilterListTask
import app.navigation.GoToProductListFromFilterListTask
import filters.OptionDataModel
import app.filter2.GetFilteredOptionsUseCase
import app.filter2.GetFilteredProductListUseCase
import app.filter2.GetNextLevelUseCase
import app.filter2.NextLevelParams
import app.filter2.NfcStatusUseCase
import app.filter2.OptionResult
import app.filter2.ProductListParams
import app.injection2.ItemStore
import app.injection2.NfcCardErrorHandler
import app.injection2.NfcStateMonitor
import app.injection2.ScreenDependencies
import app.logging.LogEntry
import app.logging.RemoteLogger
import app.payment.NfcPaymentManager
import app.repository.LogRepository
import app.result.Failure
import app.result.Success
import app.ticketing.basket.ChangeQuantityUseCase
import app.ticketing.basket.FareDeltaParams
import app.ticketing.basket.GetBasketAmountUseCase
import app.ticketing.basket.LoadBasketUseCase
import app.ticketing.basket.Params
import app.ticketing.basket.PurchaseFareUseCase
import app.ticketing.model.BasketAmount
import app.ticketing.model.Filter
import app.ticketing.model.Product
import app.ticketing.model.ProductFareOffer
import quebec.artm.chrono.card.option
import quebec.artm.chrono.card.product
import app.ticketing.repository.NfcRepositoryImpl
import app.ticketing.repository.OpusBasketRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The reload shop's rules on the offer stored by the last card read: product filtering level by
 * level, putting a product in the basket, its quantities and totals, and cancelling the order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShopBasketTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    // Zone level: 1 or 2; profile level: 10 or 11; type level: 20 alone.
    private val offer = ProductFareOffer(
        filters = listOf(
            Filter(0, "Zone", "Where", null, listOf(option(1), option(2))),
            Filter(1, "Profile", null, null, listOf(option(10), option(11))),
            Filter(2, "Type", null, null, listOf(option(20))),
        ),
        products = listOf(
            product(100, listOf(1, 10, 20), listOf(350, 650, 900), unitMax = 2),
            product(101, listOf(1, 11, 20), listOf(250)),
            product(102, listOf(2, 10, 20), listOf(500)),
        ),
    )

    /**
     * Both upload methods do nothing, so logging from the view models goes nowhere.
     */
    private val logger = RemoteLogger(object : LogRepository {
        override suspend fun uploadLog(entry: LogEntry) {}
        override suspend fun uploadPendingLogs() {}
    })

    /** The card's repository, as after a read whose offer was stored. */
    private fun repository(): NfcRepositoryImpl {
        // Setting presenter on a new ScreenDependencies puts the offer where the repository reads
        // it, as after a card read.
        val memory = ScreenDependencies().apply { presenter = offer }
        // NfcStateMonitor gets null as its second argument; every repository built here uses
        // NfcPaymentManager.getInstance().
        return NfcRepositoryImpl(memory, NfcCardErrorHandler(NfcPaymentManager.getInstance(), logger), NfcStateMonitor(app, null))
    }

    @Test
    fun filtersNarrowTheProductsLevelByLevel() = runBlocking {
        val nfc = repository()
        val products = GetFilteredProductListUseCase(nfc)
        val levels = NfcStatusUseCase(nfc)

        // Zone 1 with profile 10 keeps only product 100: 101 has profile 11, and 102 has zone 2.
        val kept = (products.execute(ProductListParams(listOf(1, 10))) as Success<*>).value as List<*>
        assertEquals(listOf(100L), kept.map { (it as Product).productId })

        // Once zone 2 is chosen only profile 10 is left at the next level.
        val profile = (GetFilteredOptionsUseCase(products, levels).execute(FilterParams(listOf(2), 1)) as Success<*>).value as Filter
        // Of profiles 10 and 11, only 10 occurs in a zone-2 product (102), so 11 is dropped.
        assertEquals(listOf(10), profile.options.map { it.optionId })
        // The offer has levels 0 to 2, so asking for level 5 fails.
        assertTrue(GetFilteredOptionsUseCase(products, levels).execute(FilterParams(emptyList(), 5)) is Failure)

        // Zone 1 leaves two profiles: the next level asks. Zone 2 leaves one profile and one type:
        // the product list comes next.
        val next = GetNextLevelUseCase(products, levels)
        // With zone 1, products 100 and 101 differ in profile, so level 1 is shown (true). With
        // zone 2, only 102 is left; its profile and type levels have one option each, so the
        // result skips to 3, past the last level index 2, with false, and the product list comes
        // next.
        assertEquals(Success(OptionResult(1, true)), next.execute(NextLevelParams(listOf(1), 1)))
        assertEquals(Success(OptionResult(3, false)), next.execute(NextLevelParams(listOf(2), 1)))
    }

    @Test
    fun chosenProductFillsTheBasketWithQuantitiesAndTotals() = runBlocking {
        val nfc = repository()
        val store = ItemStore()
        val basket = OpusBasketRepositoryImpl(store)

        // One unit of product 100 takes its first price, 350, and the total reads 3.5, so prices
        // are in hundredths.
        assertTrue(PurchaseFareUseCase(nfc, basket).purchaseFare(Params(100, 1)) is Success<*>)
        assertEquals(Success(BasketAmount(3.5)), GetBasketAmountUseCase(basket).getAmount())

        // More units follow the product's price list, up to its maximum (2 here).
        val change = ChangeQuantityUseCase(basket)
        val fare = store.items.single()
        // Adding one unit returns true, and the total becomes the second price, 650, not twice
        // 350: each entry in the price list is the total for that quantity.
        assertEquals(Success(true), change.doExecute(FareDeltaParams(fare, 1)))
        assertEquals(2, store.items.single().quantity)
        assertEquals(Success(BasketAmount(6.5)), GetBasketAmountUseCase(basket).getAmount())
        // With unitMax = 2, a third unit is refused as Success(false), and the quantity stays 2.
        assertEquals(Success(false), change.doExecute(FareDeltaParams(fare, 1)))
        assertEquals(2, store.items.single().quantity)
        // A delta of -5 from 2 stops at 1; it neither removes the item nor goes below one.
        change.doExecute(FareDeltaParams(fare, -5))
        assertEquals(1, store.items.single().quantity)

        // A product the offer lacks leaves the basket as it is; cancelling the order empties it.
        assertTrue(PurchaseFareUseCase(nfc, basket).purchaseFare(Params(999, 1)) is Failure)
        // Product 999 is not in the offer, so the basket still holds only product 100.
        assertEquals(100L, store.items.single().productId)
        LoadBasketUseCase(basket).loadBasket()
        // After loadBasket the total reads 0.0, that of an empty basket.
        assertEquals(Success(BasketAmount(0.0)), GetBasketAmountUseCase(basket).getAmount())
    }

    @Test
    fun filterScreenShowsTheOptionsLeftAtItsLevel() = runBlocking {
        val nfc = repository()
        val products = GetFilteredProductListUseCase(nfc)
        val levels = NfcStatusUseCase(nfc)
        val store = ItemStore()
        val viewModel = OpusFilterViewModel(
            app, GetFilteredOptionsUseCase(products, levels), LoadBasketUseCase(OpusBasketRepositoryImpl(store)),
            GetNextLevelUseCase(products, levels), ProductFilterViewModel(products, levels), logger,
            FareAnalytics(AnalyticsService(Loggers(emptyMap()), AnalyticsDataProvider(app))),
        )
        // With pageIndex 0 and no selection, loadFilters shows level 0 with its title, description
        // and both zone options.
        viewModel.loadFilters()
        assertEquals("Zone", viewModel.filters.value!!.title)
        assertEquals("Where", viewModel.filters.value!!.description)
        assertEquals(listOf(1, 2), viewModel.filters.value!!.options.map { (it as OptionDataModel).id })

        // loadFilters reads pageIndex and selectedOptions to pick the level and narrow its
        // options; with zone 2 chosen, only profile 10 is left.
        viewModel.pageIndex = 1
        viewModel.selectedOptions = listOf(2)
        viewModel.loadFilters()
        assertEquals("Profile", viewModel.filters.value!!.title)
        assertEquals(listOf(10), viewModel.filters.value!!.options.map { (it as OptionDataModel).id })

        // Choosing an option opens the next level that still offers a choice, else the products.
        viewModel.pageIndex = 0
        viewModel.selectedOptions = emptyList()
        // Zone 1 leaves two profiles, so the event goes to level 1 and carries [1].
        SelectFilterOptionCoroutine(viewModel, 1)()
        assertEquals(GoToNextFilterListTask(level = 1, optionIds = listOf(1)), viewModel.navigationEvents.value)
        // Zone 2 leaves one option on each later level, so the event goes straight to the product
        // list with [2].
        SelectFilterOptionCoroutine(viewModel, 2)()
        assertEquals(GoToProductListFromFilterListTask(optionIds = listOf(2)), viewModel.navigationEvents.value)

        // Cancelling the order empties the basket and goes back to reading the card.
        PurchaseFareUseCase(nfc, OpusBasketRepositoryImpl(store)).purchaseFare(Params(102, 1))
        // Product 102 was bought into the same store that the view model's LoadBasketUseCase uses,
        // so cancelling must empty that store.
        CancelOrderCoroutine(viewModel)()
        assertTrue(store.items.isEmpty())
        assertEquals(GoBackToReadCardFromOrderTask(), viewModel.navigationEvents.value)
    }

    /** Google Pay, as the payment choice asks for it: the client built as TicketingModule builds it says it is not ready, and no payment data comes back. */
    @Test
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    fun googlePayIsNotReadyAndPaysNothing() {
        // The client is built with the production environment.
        val client = Wallet.getPaymentsClient(app, Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build())
        // Unconfined with UNDISPATCHED starts the body on the test thread at once, so the work
        // begins before the looper is idled.
        val ready = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { GooglePayReadyCheck(IsReadyToPayUseCase(client)).doExecute() }
        val basket = OpusBasketRepositoryImpl(ItemStore())
        val pay = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { GooglePayPaymentRequest(basket, LoadPaymentDataUseCase(client)).doExecute() }
        // Idling the main looper runs the pending callbacks, so both Deferreds are complete before
        // getCompleted, which throws on one that is still running.
        shadowOf(Looper.getMainLooper()).idle()
        // The ready check's Task result is false, and the payment-data Task is unsuccessful.
        assertFalse((ready.getCompleted() as Task<*>).result as Boolean)
        assertFalse((pay.getCompleted() as Task<*>).isSuccessful)
    }

    @Test
    fun productListPutsTheChosenProductInTheBasket() = runBlocking {
        val nfc = repository()
        val products = GetFilteredProductListUseCase(nfc)
        val store = ItemStore()
        val basket = OpusBasketRepositoryImpl(store)
        val viewModel = ProductListViewModel(
            app, products, PurchaseFareUseCase(nfc, basket), LoadBasketUseCase(basket),
            ProductFilterViewModel(products, NfcStatusUseCase(nfc)), logger,
            FareAnalytics(AnalyticsService(Loggers(emptyMap()), AnalyticsDataProvider(app))),
        )
        // Zone 1 alone keeps products 100 and 101, in offer order.
        viewModel.loadProducts(listOf(1))
        val rows = viewModel.products.value!!
        assertEquals(listOf(100L, 101L), rows.map { it.id })
        assertEquals("product 100", rows[0].title)
        assertEquals("Tarif ordinaire", rows[0].tariff)
        // maxQuantity 2 is product 100's unitMax.
        assertEquals(2L, rows[0].maxQuantity)

        viewModel.selectedProductId = 101
        // With selectedProductId set, the add puts 101 in the store as its only item and emits the
        // navigation to the basket.
        viewModel.addSelectedProductToBasket()
        assertEquals(101L, store.items.single().productId)
        assertEquals(GoToBasketFromProductListTask(), viewModel.navigationEvents.value)
    }
}
