/*
 * Backs the screen where fares of one agency are chosen and counted into the shopping basket.
 * loadUserTicketingSession sets the login flag, then runs LoadFaresWithLoadingLambda and
 * FareCountCheckLambda in that order. Each updateQuantity call forwards the change to the basket
 * use case and rewrites the matching row of basketItems. It then refreshes the footer total, the
 * limit flag and the fare count in separate coroutines. The screen and its layout observe the
 * LiveData fields, some under alias names that point at the same objects. onBackPressed launches
 * one more step and pops the back stack.
 */
package app.card.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import analytics.Analytics
import app.binding.adapters.BaseViewModel
import app.deeplink.IsChronoAccountUseCase as GetIsUserLoggedUseCase
import app.navigation.NavigationTaskFactory
import app.navigation.PopBackStackTask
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
import transit.TransitFareViewModel as GetIsTransitFareLimitReachedUseCase
import transit.MarkTermsOfUseSeenUseCase
import transit.TermsOfUseSeenUseCase
import ui.bottomsheet.BottomSheetDataModel
import ui.bottomsheet.ErrorType
import javax.inject.Inject

/**
 * Dependencies come from constructor injection. The limit use case is wrapped in a Dagger Lazy, so
 * it is not created until its first get().
 */
class ChooseTransitFareViewModel @Inject constructor(
    application: Application,
    private val getPurchasableTransitFaresByAgencyUseCase: FetchTransitFareUseCase,
    private val getShoppingItemsUseCase: GetBasketItemsUseCase,
    private val getTotalAmountUseCase: GetBasketTotalPriceUseCase,
    private val getNumberShoppingBasketItemUseCase: GetBasketItemCountUseCase,
    val modifyShoppingBasketUseCase: UpdateBasketQuantityUseCase,
    val clearShoppingBasketUseCase: ClearBasketUseCase,
    private val getIsTransitFareLimitReachedCase: Lazy<GetIsTransitFareLimitReachedUseCase>,
    val getIsUserLoggedCase: GetIsUserLoggedUseCase,
    val hasSeenTermOfUseUseCase: TermsOfUseSeenUseCase,
    val notifyHasSeenTermOfUse: MarkTermsOfUseSeenUseCase,
    analytics : analytics.AnalyticsTracker
) : BaseViewModel(application) {

    /**
     * Field-injected after the constructor runs, so neither this nor secretDataSource may be read
     * from the init block. A read before injection makes the lateinit throw.
     */
    @Inject
    lateinit var navigationTaskFactory: NavigationTaskFactory
    override val secretDataSource: NavigationTaskFactory get() = navigationTaskFactory

    /** The use cases, under the names the choice's steps read them by. */
    val purchasableTransitFaresByAgencyUseCase get() = getPurchasableTransitFaresByAgencyUseCase
    val shoppingItemsUseCase get() = getShoppingItemsUseCase
    val totalAmountUseCase get() = getTotalAmountUseCase
    val numberShoppingBasketItemUseCase get() = getNumberShoppingBasketItemUseCase
    val isTransitFareLimitReachedCase get() = getIsTransitFareLimitReachedCase
    val isUserLoggedCase get() = getIsUserLoggedCase

    /**
     * The list the screen shows. It starts empty and updateQuantity reassigns it as a whole, so
     * observers are notified.
     */
    val basketItems = MutableLiveData<List<PurchasableTransitFareDataModel>>(emptyList())
    /**
     * Kept as a one-element list so the footer can be fed like a list. It shows 0.00 until a total
     * price call succeeds.
     */
    val totalAmount = MutableLiveData(listOf(TotalFooterData("0.00")))
    val sessionState = SingleEventLiveData<Any>()
    /**
     * Fares the basket use case is given. updateQuantity only forwards a change when a fare with
     * the matching id is in here.
     */
    var purchasableTransitFares = emptyList<PurchasableTransitFare>()

     val isLimitReached = MutableLiveData(false)
     val isUserLogged = MutableLiveData(false)
     val hasSeenTerms = MutableLiveData(false)
     val isLoading = MutableLiveData(false)

    /** The same values, under the names the screen's layout and the screen read them by. */
    @JvmField val faresList = basketItems
    @JvmField val selectedFares = totalAmount
    @JvmField val enabled = hasSeenTerms
    @JvmField val totalValue = totalAmount
    @JvmField val userSessionSettings = isUserLogged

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
                id = ErrorType.ACCOUNT_CREATION
            )
        )
    }

    /**
     * quantity is a change added to the current count, not the new count. For example, a row
     * bought 2 with quantity -3 gives -1, which is clamped to 0, so hasItem is false.
     */
    fun updateQuantity(quantity: Int, purchasableId: Long) {
        // The basket write and the row update are independent. If the id is missing from
        // purchasableTransitFares, the row still changes but the basket use case is not called.
        purchasableTransitFares.find { it.id == purchasableId }?.let { fare ->
            launch {
                modifyShoppingBasketUseCase.modifyQuantity(fare, quantity)
            }
        }

        basketItems.value?.let { transitBasketItems ->
            transitBasketItems.find { it.id == purchasableId }?.let { purchasable ->
                val newQuantity = (purchasable.quantityBought.toInt() + quantity).run {
                    if (this < 0) 0 else this
                }
                val hasItem = newQuantity > 0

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
                ) { it.id == purchasableId }
            }
        }

        // Refresh the total shown in the footer
        launch {
            val result = getTotalAmountUseCase.getTotalPrice()
            // On any non-success result the footer keeps its previous total.
            if (result is SuccessResult) {
                totalAmount.value = listOf(
                    TotalFooterData(
                        PriceFormatter.formatPrice(
                            getApplication(),
                            result.data
                        )
                    )
                )
            }
        }

        launch {
            // The first get() on the Lazy builds the use case, and later calls reuse it.
            isLimitReached.value = getIsTransitFareLimitReachedCase.get().isLimitReached()
        }

        // The pay button follows whether the basket holds a fare.
        launch { FareCountCheckLambda(this@ChooseTransitFareViewModel)(this) }
    }

    /** Asked to buy while logged out: the sheet that offers to create an account. */
    fun onUserNotLogged() = showCreateAccountBottomSheet()

    /** The screen's start: whether the user is logged in, the agency's fares and the basket. */
    suspend fun loadUserTicketingSession(agencyCode: String) {
        // Set before the two steps run, since each awaited call finishes before the next starts.
        isUserLogged.value = getIsUserLoggedCase.isUserLogged()
        LoadFaresWithLoadingLambda(this, agencyCode)(this)
        FareCountCheckLambda(this)(this)
    }

    /** Leaving the choice: the basket is emptied, then the screen closes. */
    fun onBackPressed() {
        launch { WaitForReadyLambda(this@ChooseTransitFareViewModel)(this) }
        // Set at once, without waiting for the launched step to finish.
        navigationEvents.value = PopBackStackTask()
    }
}
