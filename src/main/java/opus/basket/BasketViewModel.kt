package opus.basket

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.card.load2.GetLastReadCardUseCase
import app.format.PriceFormatter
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
import quebec.artm.chrono.ticketing.ui.common.error.DialogId
import quebec.artm.chrono.ticketing.ui.common.error.DialogType

@HiltViewModel
class BasketViewModel @Inject constructor(
    application: Application,
    private val clearBasketUseCase: RefreshBasketUseCase,
    val changeBasketItemQuantityUseCase: ChangeQuantityUseCase,
    private val cancelOrderUseCase: LoadBasketUseCase,
    private val getLastReadCardDataUseCase: GetLastReadCardUseCase,
    private val getBasketUpdateUseCase: GetBasketTotalUseCase,
    private val chronoLog: RemoteLogger,
    private val analytics: Analytics,
): OpusTopAppBarViewModel(application) {

    @Inject
    lateinit var navigationTaskFactory: NavigationTaskFactory
    /**
     * Reads the lateinit field, so calling this before injection throws.
     */
    override fun getSecretDataSource(): NavigationTaskFactory = navigationTaskFactory

    val increaseEnabled = MutableLiveData(true)
    val increaseEnabledView = increaseEnabled as LiveData<Boolean>

    val decreaseEnabled = MutableLiveData(false)
    val decreaseEnabledView = decreaseEnabled as LiveData<Boolean>

    /**
     * Stays "0.0" until updateBasketItems runs with a non-null source.
     */
    val totalPrice = MutableLiveData("0.0")

    private val buttonState = MutableLiveData(
        LoadingState()
    ) as LiveData<LoadingState>


    val messageEvent = MutableLiveData<CardInfoDataModel>()

    private val minQuantity = 1

    /**
     * Fixed at 1, it is both the quantity change sent and the step added when computing button
     * states.
     */
    val quantity = 1

    val basketItems = MutableLiveData<List<PurchasableOpusFareDataModel>?>()
    val basketItemsView = basketItems as LiveData<List<PurchasableOpusFareDataModel>>

    var bookingDetailFormData: BookingDetailFormData? = null
    var basketItemsSource: List<PurchasableOpusFare>? = null

    val noneValue: Int = -1

    init {
        // Card info is fetched once, when the view model is created.
        loadBasket()
    }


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

    private fun loadBasket() {
        launch {
            val result = getLastReadCardDataUseCase.getLastReadCard()
            if (result is SuccessResult<CardInfo>) {
                // Only success posts card info; on error messageEvent keeps its previous value.
                messageEvent.setValue(result.data.buildCardInfo(getApplication(), false))
            } else if (result is ErrorResult) {
                chronoLog.log(event = ChronoLogEvent.OPUS_BASKET_ERROR, exception = result.throwable)
            }

        }
    }

    fun updateBasketItems() {
        // A null source posts null, clearing the displayed list.
        basketItems.setValue(
            basketItemsSource?.map {
                PurchasableOpusFareDataModel(
                    it.productId,
                    it.name ?: getApplication<Application>().getString(StringResources2.not_available),
                    it.tariff.formatTariff(getApplication<Application>()),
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

        // With a null source the total is left unchanged. Item totals are summed after dividing by
        // 100, e.g. 500 and 325 give 8.25.
        basketItemsSource?.let { value ->
            totalPrice.setValue(
                PriceFormatter.formatPrice(
                    getApplication<Application>(),
                    value.sumOf { item -> item.total.toDouble() / 100 }
                )
            )
        }

    }

    fun updateButtonStates(quantityValue: Int) {
        // Only the first item drives both buttons; nothing changes for a null or empty list.
        basketItems.value?.firstOrNull()?.let { item ->
            val newQuantityVal: Long = (item.basketQuantity + quantityValue).toLong()

            // With basket quantity 2, step 1 and max 3, 3 < 3 is false, so increase is disabled.
            increaseEnabled.setValue(newQuantityVal < item.maxQuantity)
            // With basket quantity 1 and step 1, 2 > 1 enables decrease.
            decreaseEnabled.setValue(item.basketQuantity + quantityValue > minQuantity)
        }
    }
}
