/*
 * Keeps the Opus basket screen's state in LiveData and merges it into one OrderState for the view.
 * At creation it launches ReloadBasketSuspend; fare lists passed to updateState are stored raw,
 * mapped to display rows and a formatted total, and then the quantity buttons are recomputed from
 * the first row. Adding a unit goes through BasketCollector, and removing one goes through
 * ShowBasketLambda after quantityDelta is set negative. Removing the order's last unit shows the
 * cancel dialog; confirming it cancels the order and navigates back to the card read screen.
 */
package opus.basket

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.card.load2.GetLastReadCardUseCase
import app.price.PriceFormatter
import app.logging.ChronoLogEvent
import app.logging.RemoteLogger
import app.navigation.NavigationTaskFactory
import app.resources.DrawableIds
import app.resources.StringResources2
import app.result.Failure as ErrorResult
import app.result.Success as SuccessResult
import app.ticketing.basket.ChangeQuantityUseCase
import app.ticketing.basket.GetBasketTotalUseCase
import app.ticketing.basket.LoadBasketUseCase
import app.ticketing.basket.RefreshBasketUseCase
import app.ticketing.model.CardInfo
import app.ticketing.model.PurchasableOpusFare
import app.ui.components.LoadingState
import app.ui.mapping.OpusTopAppBarViewModel
import analytics.Analytics
import dagger.hilt.android.lifecycle.HiltViewModel
import dialog.CustomDialogDataModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import androidx.lifecycle.MediatorLiveData
import app.card.ui.formatTariff
import app.navigation.GoBackToReadCardFromOrderTask
import app.navigation.GoToPaymentChoiceFromBasketTask
import app.navigation.PopBackStackTask
import app.opus.CardDataModel
import app.opus.toCardDataModel
import quebec.artm.chrono.ticketing.ui.common.error.DialogActionItem
import quebec.artm.chrono.ticketing.ui.opus.basket.AppRouteId
import quebec.artm.chrono.ticketing.ui.common.error.DialogId
import quebec.artm.chrono.ticketing.ui.common.error.DialogType

@HiltViewModel
class BasketViewModel @Inject constructor(
    application: Application,
    private val clearBasketUseCase: RefreshBasketUseCase,
    val changeBasketItemQuantityUseCase: ChangeQuantityUseCase,
    internal val cancelOrderUseCase: LoadBasketUseCase,
    private val getLastReadCardDataUseCase: GetLastReadCardUseCase,
    private val getBasketUpdateUseCase: GetBasketTotalUseCase,
    private val chronoLog: RemoteLogger,
    private val analytics: Analytics,
): OpusTopAppBarViewModel(application) {

    /**
     * Field-injected after construction, so reading secretDataSource before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var navigationTaskFactory: NavigationTaskFactory
    override val secretDataSource: NavigationTaskFactory get() = navigationTaskFactory

    /**
     * The buttons start with increase on and decrease off until updateButtonStates first runs.
     */
    val increaseEnabled = MutableLiveData(true)
    val increaseEnabledView = increaseEnabled as LiveData<Boolean>

    val decreaseEnabled = MutableLiveData(false)
    val decreaseEnabledView = decreaseEnabled as LiveData<Boolean>

    /**
     * Holds an unformatted placeholder until updateBasketItems writes the formatted sum.
     */
    val totalPrice = MutableLiveData("0.0")

    private val buttonState = MutableLiveData(
        LoadingState()
    ) as LiveData<LoadingState>


    /**
     * Holds the last read card, set only by loadBasket; it becomes the card field of OrderState.
     */
    val messageEvent = MutableLiveData<CardDataModel>()

    /**
     * Lower bound for the decrease button: it is enabled only while the resulting quantity stays
     * above 1.
     */
    private val minQuantity = 1

    /**
     * The step used for every quantity change: BasketCollector adds it, and a removal negates it.
     */
    val quantity = 1

    /**
     * Null while basketItemsSource is null; orderStateFlow turns null into an empty list.
     */
    val basketItems = MutableLiveData<List<PurchasableOpusFareDataModel>?>()
    val basketItemsView = basketItems as LiveData<List<PurchasableOpusFareDataModel>>

    /**
     * Raw fares from the last updateState; null until then, and while null every mapping and
     * lookup below does nothing.
     */
    var basketItemsSource: List<PurchasableOpusFare>? = null

    /** The job following the basket's content (ReloadBasketSuspend). */
    var collectJob: Job? = null

    /** The basket's content as it changes (its store's event channel). */
    val basketUpdateUseCase: GetBasketTotalUseCase get() = getBasketUpdateUseCase

    /** The step of the next quantity change (ShowBasketLambda): one more or one less. */
    var quantityDelta = quantity

    /** The order as the basket shows it: the card, the fares, the total, the quantity buttons and a dialog. */
    val orderStateFlow: LiveData<OrderState> = MediatorLiveData(OrderState(onDialogAction = ::onDialogAction)).apply {
        // Ignores its argument and rebuilds the whole OrderState from all six sources' current
        // values, so any single change yields a full snapshot; null booleans become false and a
        // null total becomes empty.
        val update = { _: Any? ->
            value = OrderState(messageEvent.value, basketItems.value.orEmpty(), totalPrice.value ?: "",
                increaseEnabled.value == true, decreaseEnabled.value == true, customDialog.value, ::onDialogAction)
        }
        // MediatorLiveData runs these listeners only while orderStateFlow itself has an active
        // observer.
        listOf(messageEvent, basketItems, totalPrice, increaseEnabled, decreaseEnabled, customDialog).forEach { addSource(it, update) }
    }

    val noneValue: Int = -1

    init {
        // The basket's fares are followed, and the card info fetched once, from the view model's creation.
        launch(block = ReloadBasketSuspend(this))
    }


    /**
     * The answer comes back through onDialogAction, which every OrderState carries.
     */
    fun showCancelOrderDialog() {
        showCustomDialog(
            CustomDialogDataModel(
                iconId = DrawableIds.ic_warning,
                title = getString2(StringResources2.opus_order_confirm_go_back_dialog_title),
                confirmText = getString2(StringResources2.generic_yes),
                cancelText = getString2(StringResources2.generic_no),
                dialogId = DialogId.OPUS_CANCEL_ORDER,
                dialogType = DialogType.WARNING_DARK_ICON
            )
        )
    }

    fun loadBasket() {
        launch {
            // Success sets the card model and a Failure is logged with its throwable; any other
            // result changes nothing.
            val result = getLastReadCardDataUseCase.getLastReadCard()
            if (result is SuccessResult<CardInfo>) {
                messageEvent.setValue(result.data.toCardDataModel(getApplication(), false))
            } else if (result is ErrorResult) {
                chronoLog.log(ChronoLogEvent.OPUS_BASKET_ERROR, exception = result.throwable)
            }

        }
    }

    /**
     * Prices arrive as integer hundredths: a unitPrice of 350 becomes 3.5 before formatting. A
     * missing name shows the not-available string. A fare counts as single-quantity when its
     * unitQuantity is 0 or its maximum is 1.
     */
    fun updateBasketItems() {
        basketItems.setValue(
            basketItemsSource?.map {
                PurchasableOpusFareDataModel(
                    it.productId,
                    it.name ?: getApplication<Application>().getString(StringResources2.not_available),
                    formatTariff(it.tariff, getApplication<Application>()),
                    it.quantity,
                    it.unitPrice.toDouble() / 100,
                    displayedPrice = PriceFormatter.formatPrice(
                        getApplication<Application>(),
                        it.unitPrice.toDouble() / 100
                    ),
                    origin = it.origin,
                    destination = it.destination,
                    it.zones,
                    it.startDate,
                    maxQuantity = it.maxPurchasableQuantity,
                    basketQuantity = it.quantity,
                    isSingleQuantity = it.unitQuantity == 0L || it.maxPurchasableQuantity == 1L,
                )
            }
        )

        // Sums each fare's total in hundredths: totals of 350 and 1200 give 15.5. A null source
        // leaves the previous total in place.
        basketItemsSource?.let { value ->
            totalPrice.setValue(
                PriceFormatter.formatPrice(
                    getApplication<Application>(),
                    value.sumOf { item -> item.total.toDouble() / 100 }
                )
            )
        }

    }

    /**
     * Reads only the first display row, so updateBasketItems must run first for fresh values.
     * quantityValue is the pending change: with basketQuantity 2, max 3 and quantityValue 1 the
     * result is 3, so increase turns off (3 < 3 is false) and decrease stays on (3 > 1). With no
     * rows, nothing changes.
     */
    fun updateButtonStates(quantityValue: Int) {
        basketItems.value?.firstOrNull()?.let { item ->
            val newQuantityVal: Long = (item.basketQuantity + quantityValue).toLong()

            increaseEnabled.setValue(newQuantityVal < item.maxQuantity)
            decreaseEnabled.setValue(item.basketQuantity + quantityValue > minQuantity)
        }
    }

    /** The basket's fares as they change: its lines, total and quantity buttons follow. */
    fun updateState(items: Any?) {
        // A non-list value throws ClassCastException here; element types are not checked until the
        // fares are read.
        @Suppress("UNCHECKED_CAST")
        basketItemsSource = items as List<PurchasableOpusFare>?
        updateBasketItems()
        // Passes 0 because the list already reflects the change, so with one unit left decrease
        // turns off.
        updateButtonStates(0)
    }

    /** The basket's main action (pay: the payment choice), or another product (back to the products). */
    fun navigateTo(route: AppRouteId) {
        navigationEvents.value = when (route) {
            AppRouteId.OPUS_PAYMENT_EXTERNAL -> GoToPaymentChoiceFromBasketTask()
            AppRouteId.OPUS_PRODUCT_LIST -> PopBackStackTask()
        }
    }

    /** One more unit of the basket's fare of product [mediaId]. */
    fun navigateToAddMediaForm(mediaId: Long) {
        // An unknown product id or an empty source does nothing.
        basketItemsSource?.firstOrNull { it.productId == mediaId }?.let { fare ->
            launch { BasketCollector(this@BasketViewModel, fare).collect() }
        }
    }

    /** One unit less of [mediaItem]; taking out the order's last unit asks to cancel the order. */
    fun navigateToConfirmRemoveMedia(mediaItem: PurchasableOpusFareDataModel, order: List<PurchasableOpusFareDataModel>) {
        val fare = basketItemsSource?.firstOrNull { it.productId == mediaItem.productId } ?: return
        // Counts units across the whole order, not just this line: two lines of one unit each give
        // 2, so the removal goes ahead, while a single unit left shows the cancel dialog instead.
        if (order.sumOf { it.basketQuantity } > 1) {
            // Set before the launch so the lambda reads -1; it stays -1 afterwards, since nothing
            // here resets it.
            quantityDelta = -quantity
            launch(block = ShowBasketLambda(this, fare))
        } else {
            showCancelOrderDialog()
        }
    }

    /** Closing the order: asked first where [confirmFirst], else the basket emptied and back to the card shown. */
    fun resetOrderAndNavigateToDisplay(confirmFirst: Boolean): Boolean {
        // Both branches return true; with confirmFirst only the dialog is shown and nothing is
        // cancelled yet.
        if (confirmFirst) {
            showCancelOrderDialog()
        } else {
            analytics.logEvent(app.analytics.AnalyticsEvent.OPUS_READER_CARD_ORDER_CANCEL)
            launch {
                // Navigation waits for this call; if it throws, the coroutine ends before
                // navigating.
                cancelOrderUseCase.loadBasket()
                navigationEvents.value = GoBackToReadCardFromOrderTask()
            }
        }
        return true
    }

    /** The answer to the cancel-order dialog: confirmed, the order is cancelled. */
    fun onDialogAction(item: DialogActionItem) {
        // Any answer closes the dialog first; only CONFIRM cancels, and passing false keeps the
        // dialog from reopening.
        customDialog.value = null
        if (item == DialogActionItem.CONFIRM) resetOrderAndNavigateToDisplay(false)
    }
}
