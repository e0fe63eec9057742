package app.card.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import analytics.Analytics
import app.binding.adapters.BaseViewModel
import app.deeplink.GetIsUserLoggedUseCase
import app.navigation.NavigationTaskFactory
import app.price.PriceFormatter
import app.result.SingleEventLiveData
import app.result.Success as SuccessResult
import quebec.artm.chrono.R
import app.ticket.model.PurchasableTransitFareDataModel
import app.util.replaceMatching
import app.payment2.PurchasableTransitFare
import dagger.Lazy
import fare.FetchTransitFareUseCase
import kotlinx.coroutines.launch
import shoppingbasket.usecase.ClearBasketUseCase
import shoppingbasket.usecase.GetBasketItemCountUseCase
import shoppingbasket.usecase.GetBasketItemsUseCase
import shoppingbasket.usecase.GetBasketTotalPriceUseCase
import shoppingbasket.usecase.UpdateBasketQuantityUseCase
import transit.GetIsTransitFareLimitReachedUseCase
import transit.MarkTermsOfUseSeenUseCase
import transit.TermsOfUseSeenUseCase
import ui.bottomsheet.BottomSheetDataModel
import ui.bottomsheet.ErrorType
import javax.inject.Inject

class ChooseTransitFareViewModel @Inject constructor(
    application: Application,
    private val getPurchasableTransitFaresByAgencyUseCase: FetchTransitFareUseCase,
    private val getShoppingItemsUseCase: GetBasketItemsUseCase,
    private val getTotalAmountUseCase: GetBasketTotalPriceUseCase,
    private val getNumberShoppingBasketItemUseCase: GetBasketItemCountUseCase,
    private val modifyShoppingBasketUseCase: UpdateBasketQuantityUseCase,
    private val clearShoppingBasketUseCase: ClearBasketUseCase,
    private val getIsTransitFareLimitReachedCase: Lazy<GetIsTransitFareLimitReachedUseCase>,
    val getIsUserLoggedCase: GetIsUserLoggedUseCase,
    private val hasSeenTermOfUseUseCase: TermsOfUseSeenUseCase,
    val notifyHasSeenTermOfUse: MarkTermsOfUseSeenUseCase,
    analytics : Analytics
) : BaseViewModel(application) {

    @Inject
    override lateinit var navigationTaskFactory: NavigationTaskFactory

    val basketItems = MutableLiveData<List<PurchasableTransitFareDataModel>>(emptyList())
    /**
     * Starts at "0.00" until the first successful total fetch replaces it. It is a one-item list
     * so the footer can bind it like any row list.
     */
    val totalAmount = MutableLiveData(listOf(TotalFooterData("0.00")))
    val sessionState = SingleEventLiveData<Any>()
    private var purchasableTransitFares = emptyList<PurchasableTransitFare>()

     val isLimitReached = MutableLiveData(false)
     val isUserLogged = MutableLiveData(false)
     val hasSeenTerms = MutableLiveData(false)

    init {
        analytics.trackPageView("payment_purchase_transit_fare_list")
    }

    fun showCreateAccountBottomSheet() {
        showBottomSheet(
            BottomSheetDataModel(
                title = getString(R.string.create_account_title),
                subtitle = getString(R.string.create_account_message),
                primaryAction = getString(R.string.create_account_confirm_button),
                secondaryAction = getString(R.string.generic_cancel),
                type = ErrorType.ACCOUNT_CREATION
            )
        )
    }

    /**
     * quantity is a change added to the current count, not a new count. Example: bought "2" plus
     * -3 gives -1, which is clamped to 0 and hides the item.
     */
    fun updateQuantity(quantity: Int, purchasableId: Long) {
        // The basket is changed only for fares in purchasableTransitFares. Unknown ids still
        // update the visible row below.
        purchasableTransitFares.find { it.id == purchasableId }?.let { fare ->
            launch {
                modifyShoppingBasketUseCase.modifyQuantity(fare, quantity)
            }
        }

        // The row is updated right away without waiting for the basket write, so the UI responds
        // at once.
        basketItems.value?.let { transitBasketItems ->
            transitBasketItems.find { it.id == purchasableId }?.let { purchasable ->
                val newQuantity = (purchasable.quantityBought.toInt() + quantity).run {
                    if (this < 0) 0 else this
                }
                // hasItem is false exactly when the clamped count is 0.
                val hasItem = newQuantity > 0

                // A new model replaces the row, so LiveData observers see a changed list.
                basketItems.value = transitBasketItems.replaceMatching(
                    PurchasableTransitFareDataModel(
                        purchasable.id,
                        purchasable.title,
                        purchasable.subtitle,
                        purchasable.iconUrl,
                        purchasable.subtitleDescription,
                        newQuantity.toString(),
                        hasItem
                    )
                ) { id == purchasableId }
            }
        }

        // Refresh the total shown in the footer
        launch {
            // On a failed result the previous total stays on screen.
            val result = getTotalAmountUseCase.getTotalPrice()
            if (result is SuccessResult) {
                totalAmount.value = listOf(
                    TotalFooterData(
                        PriceFormatter.formatPrice(
                            getApplication(),
                            result.data.toDouble()
                        )
                    )
                )
            }
        }

        launch {
            // Lazy defers creating the limit use case until the first quantity change. The check
            // is repeated after every change.
            isLimitReached.value = getIsTransitFareLimitReachedCase.get().isLimitReached()
        }
    }
}
