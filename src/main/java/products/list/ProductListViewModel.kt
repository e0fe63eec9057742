/*
 * Loads the products for a set of filter options, turns each one into a formatted display row and
 * publishes the list through LiveData. A single selected id, set from outside, drives the screen
 * state once updateScreenState is called. Adding to the basket looks that id up in the current
 * list, so products must be loaded first. After the list loads, a separate coroutine fetches the
 * filter header and sets the top bar title.
 */
package products.list

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.card.ui.formatTariff
import app.card.ui.textOrNotAvailable
import app.filter2.GetFilteredProductListUseCase
import app.filter2.ProductFilterParams
import app.filter2.ProductFilterViewModel
import app.filter2.ProductListParams
import app.logging.ChronoLogEvent
import app.logging.RemoteLogger
import app.navigation.GoToBasketFromProductListTask
import app.navigation.NavigationTaskFactory
import kotlinx.coroutines.launch
import app.result.Failure as ErrorResult
import app.result.Success as SuccessResult
import app.ticketing.basket.LoadBasketUseCase
import app.ticketing.basket.Params
import app.ticketing.basket.PurchaseFareUseCase
import app.ui.components.LoadingState
import app.ui.mapping.OpusTopAppBarViewModel
import app.ui.mapping.TopAppBarFilterTitleData
import analytics.Analytics
import app.ticketing.basket.maxPurchasableQuantity as computeMaxQuantity
import app.price.formatAmount as formatPrice
import app.ticketing.model.Product
import ui.bottomsheet.ErrorType
import javax.inject.Inject

class ProductListViewModel @Inject constructor(
    application: Application,
    private val getFilteredProductListUseCase: GetFilteredProductListUseCase,
    private val addBasketItemUseCase: PurchaseFareUseCase,
    private val cancelOrderUseCase: LoadBasketUseCase,
    private val getFilterHeaderOptionUseCase: ProductFilterViewModel,
    private val chronoLog: RemoteLogger,
    private val analytics: Analytics
) : OpusTopAppBarViewModel(application) {

    @Inject
    lateinit var navigationTaskFactory: NavigationTaskFactory

    /**
     * Exposes the injected factory; reading it before injection throws, because the backing field
     * is lateinit.
     */
    override val secretDataSource: NavigationTaskFactory
        get() = navigationTaskFactory

    private val productsLiveData = MutableLiveData<List<ProductDataModel>>(emptyList())
    val products: LiveData<List<ProductDataModel>>  = productsLiveData
    /**
     * Setting this does not refresh screenState by itself, so call updateScreenState afterwards.
     */
    var selectedProductId: Long? = null

    private val screenStateLiveData = MutableLiveData(ProductListScreenState())
    val screenState: LiveData<ProductListScreenState> = screenStateLiveData

    /**
     * Returns null for a null id, an empty list or an id not in the list, because ids are non-null
     * Longs.
     */
    fun findProductById(productId: Long?): ProductDataModel? = products.value?.firstOrNull { it.id == productId }

    /**
     * Derives both fields from the selection: id 7 gives hasSelection true and an enabled button,
     * and null gives false for both.
     */
    fun updateScreenState() {
        val hasSelection = selectedProductId != null
        screenStateLiveData.value = ProductListScreenState(
            hasSelection = hasSelection,
            buttonState = LoadingState(isEnabled = hasSelection)
        )
    }

    suspend fun loadProducts(optionIds: List<Int>) {
        val response = getFilteredProductListUseCase(ProductListParams(optionIds))
        when (response) {
            is SuccessResult -> {
                // Each product maps to a row with quantity 1 and minimum 0. The price is divided
                // by 100.0 before formatting, so a price of 350 is formatted from 3.5.
                val items = (response.data as List<Product>).map { product ->
                    val application = getApplication<Application>()
                    // isSingleQuantity is true when unitQuantity is 0 or the computed maximum is
                    // 1, so unitQuantity 2 with a maximum of 1 still gives true.
                    ProductDataModel(
                        id = product.productId,
                        title = textOrNotAvailable(application, product.productName),
                        titleContentDescription = textOrNotAvailable(application, product.productName),
                        shortDescription =  product.shortDescription?: "",
                        description = textOrNotAvailable(application, product.description),
                        tariff = formatTariff(product.tariffName, application),
                        amount = formatPrice(application, product.price / 100.0),
                        quantity = 1,
                        minQuantity = 0,
                        maxQuantity = computeMaxQuantity(product, product.maxTicketQuantity),
                        isSingleQuantity = product.unitQuantity == 0L || computeMaxQuantity(product, product.maxTicketQuantity) == 1L
                    )
                }
                productsLiveData.value = items
            }
            is ErrorResult -> {
                // On failure the error is logged and shown, and the previous list stays in place;
                // any other result is ignored.
                chronoLog.log(ChronoLogEvent.OPUS_PRODUCT_ERROR, exception = response.throwable)
                this.showError(ErrorType.OPUS_GENERIC_ERROR)
            }
            else -> {}
        }
    }

    suspend fun addSelectedProductToBasket() {
        // If nothing is selected, or the selection is no longer in the list, nothing is added and
        // no navigation happens.
        val product = findProductById(selectedProductId) ?: return
        val productId = product.id
        // Sends the row's stored quantity: one unit, which the basket can then change.
        val quantity = product.quantity
        addBasketItemUseCase(Params(productId, quantity))
        // Navigation is posted only after the add call returns.
        navigationEvents.value = GoToBasketFromProductListTask()
    }

    suspend fun cancelOrder() {
        // Delegates to loadBasket and returns nothing.
        cancelOrderUseCase.loadBasket()
    }

    suspend fun loadProductsForOptions(optionIds: List<Int>) {
        loadProducts(optionIds)
        // The header title is loaded in its own coroutine after the product list.
        launch {
            val option = getFilterHeaderOptionUseCase.execute(ProductFilterParams(optionIds))
            // Only a success sets the title. Null data gives an empty icon and name, and a failure
            // leaves the current title unchanged.
            if (option is SuccessResult)
                setTopAppBarTitle(TopAppBarFilterTitleData(option.data?.optionIcon ?: "", option.data?.optionName ?: ""))
        }
    }

}
