/*
 * Holds the payment screen's state as LiveData and drives the payment. At start it checks for a
 * saved card, watches the terms checkbox and the payment method provider, and logs the page view.
 * The extension functions in this package load fares, pay and confirm by reading its public use
 * cases and LiveData, and they report back through its error and success methods. setLoading keeps
 * isPaymentAvailable and isPaymentProcessing opposite. The observers registered with
 * observeForever in init are removed in onCleared.
 */
package app.payment4

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.ticket.model.DialogViewModel
import app.ticket.model.IdleState
import app.navigation.PopBackStackTask
import app.binding.adapters.BaseViewModel
import dialog.CustomDialogDataModel
import app.navigation.NavigationTaskFactory
import app.payment2.OrderPayment
import app.ticket.model.PaymentMethodProvider
import app.payment4.PayTransitFareDataModel as PaymentUiState
import app.card.model.TotalFooterData
import javax.inject.Inject
import kotlinx.coroutines.launch
import quebec.artm.chrono.R
import app.result.Failure as ErrorResult
import app.result.Success as SuccessResult
import analytics.AnalyticsTracker
import quebec.artm.chrono.ticketing.common.analytics.PaymentStatus
import quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.paytransitfare.PaymentMethodType
import payment.flow.CheckSavedCardUseCase
import payment.flow.FetchCustomerUseCase
import payment.flow.SavePaymentMethodUseCase
import payment.flow.UpdatePaymentMethodUseCase
import ui.bottomsheet.BottomSheetDataModel
import shoppingbasket.usecase.ClearBasketUseCase
import shoppingbasket.usecase.GetBasketItemsUseCase
import shoppingbasket.usecase.GetBasketTotalPriceUseCase

class PaymentViewModel @Inject constructor(
    application: Application,
    private val paymentMethodProvider: PaymentMethodProvider,
    private val getHasPaymentMethodUseCase: CheckSavedCardUseCase,
    val getShoppingItemsUseCase: GetBasketItemsUseCase,
    val getTotalAmountUseCase: GetBasketTotalPriceUseCase,
    private val clearShoppingBasketUseCase: ClearBasketUseCase,
    private val getKeyProviderUseCase: FetchCustomerUseCase,
    val payOrderUseCase: SavePaymentMethodUseCase,
    val sendUserPaymentConfirmationUseCase: UpdatePaymentMethodUseCase,
    private val analytics: AnalyticsTracker,
) : BaseViewModel(application) {

    @Inject
    lateinit var navigationTaskFactory: NavigationTaskFactory
    /**
     * Gives the injected factory to BaseViewModel through this override, and reading it before
     * injection makes the lateinit throw.
     */
    override val secretDataSource: NavigationTaskFactory get() = navigationTaskFactory

    val basketItems: MutableLiveData<List<Any>> = MutableLiveData()
    /**
     * Holds the one-row total footer list set by loadFareData, not a loading flag.
     */
    val loading: MutableLiveData<List<TotalFooterData>> = MutableLiveData()
    /**
     * Starts with the terms-and-conditions title string as the state's first constructor argument.
     */
    @JvmField val uiState: MutableLiveData<PaymentUiState> =
        MutableLiveData(
            PaymentUiState(
                MutableLiveData(getString(R.string.pay_transit_fare_terme_and_condition_title))
            )
        )

    val paymentAction = MutableLiveData<PaymentOrderAction>()
    val paymentActionLive: LiveData<PaymentOrderAction?> = paymentAction

    val successDialog: MutableLiveData<BottomSheetDataModel> = MutableLiveData()
    val successDialogLive: LiveData<BottomSheetDataModel> = successDialog

    val paymentMethodType: MutableLiveData<PaymentMethodType> = MutableLiveData()
    val paymentMethodTypeLive: LiveData<PaymentMethodType> = paymentMethodType

    /**
     * Set by the saved-card check, and while it is true uiObserver no longer changes whether
     * paying is available.
     */
    private var hasSavedPaymentMethod = false
    var pendingOrder: OrderPayment? = null

    /**
     * Mirrors the terms checkbox onto isPaymentAvailable, so ticking it enables paying, but only
     * when no saved method was found.
     */
    private val uiObserver = Observer<Boolean> {
        if (!hasSavedPaymentMethod) {
            uiState.value?.isPaymentAvailable?.value = it ?: false
        }
    }

    /** The payment method's states (this version's observer of the provider: app/payment4/PaymentStateObserver). */
    private val providerObserver = PaymentStateObserver(this, 0)

    /** Clears the terms' error once the terms box changes. */
    private val termErrorObserver = PaymentStateObserver(this, 1)

    /**
     * The saved-card check runs in a coroutine, so hasSavedPaymentMethod stays false until it
     * ends, and uiObserver may act before that.
     */
    init {
        launch {
            val hasMethod = getHasPaymentMethodUseCase.isSaved()
            if (hasMethod is SuccessResult) {
                if (hasMethod.data) {
                    paymentMethodType.value = PaymentMethodType.SAVED
                } else {
                    paymentMethodType.value = PaymentMethodType.NEW
                }
                hasSavedPaymentMethod = hasMethod.data
                uiState.value?.isNewPayment?.value = !hasSavedPaymentMethod
            } else if (hasMethod is ErrorResult) {
                paymentMethodType.value = PaymentMethodType.NEW
            }
        }
        // observeForever has no lifecycle owner, so each of these registrations is paired with a
        // removal in onCleared.
        paymentMethodProvider.dialogLiveData.observeForever(providerObserver)
        uiState.value?.isTermsCheckedData?.observeForever(uiObserver)
        uiState.value?.isTermsCheckedData?.observeForever(termErrorObserver)
        analytics.trackPageView("payment_purchase_page")
    }

    /**
     * Used for declines: it uses the generic decline text when the server sends no message, and
     * logs a failed payment with the error code.
     */
    fun showPaymentError(errorMessage: String?, chronoErrorCode: String?) {
        setLoading(false)
        showCustomDialog(CustomDialogDataModel(
            title = getString(R.string.pay_transit_fare_generic_payment_error_title),
            subtitle = errorMessage ?: getString(R.string.pay_transit_fare_generic_decline_payment_error_title),
            primaryAction = getString(R.string.generic_error_abandon),
            secondaryAction = getString(R.string.generic_error_retry),
            hasSecondaryAction = true,
        ))
        analytics.trackPaymentStatus(PaymentStatus.FAILURE, chronoErrorCode)
    }

    /**
     * Removes the three observers registered forever and clears the provider's dialogs so they do
     * not outlive this view model.
     */
    override fun onCleared() {
        paymentMethodProvider.dialogLiveData.removeObserver(providerObserver)
        uiState.value?.isTermsCheckedData?.removeObserver(uiObserver)
        uiState.value?.isTermsCheckedData?.removeObserver(termErrorObserver)
        paymentMethodProvider.clearDialogs()
    }

    /**
     * Leaves the loading flags as they are and offers only the abandon action, with no retry.
     */
    fun showLoadFareError() {
        showCustomDialog(CustomDialogDataModel(
            title = getString(R.string.pay_transit_fare_load_fare_generic_error_title),
            subtitle = getString(R.string.pay_transit_fare_load_fare_generic_error_message),
            primaryAction = getString(R.string.generic_error_abandon),
            hasSecondaryAction = false,
        ))
    }

    fun showPaymentGenericError() {
        setLoading(false)
        showCustomDialog(CustomDialogDataModel(
            title = getString(R.string.pay_transit_fare_generic_payment_error_title),
            subtitle = getString(R.string.pay_transit_fare_generic_payment_error_message),
            primaryAction = getString(R.string.generic_error_abandon),
            secondaryAction = getString(R.string.generic_error_retry),
            hasSecondaryAction = true,
        ))
    }

    /**
     * The basket is cleared in its own coroutine, so the success sheet appears without waiting for
     * it.
     */
    fun onPaymentSuccess() {
        launch { clearShoppingBasketUseCase() }
        setLoading(false)
        successDialog.value = BottomSheetDataModel(
            title = getString(R.string.pay_transit_fare_payment_success_title),
            subtitle = getString(R.string.pay_transit_fare_payment_success_message),
            primaryAction = getString(R.string.generic_success_ok),
        )
        analytics.trackPaymentStatus(PaymentStatus.SUCCESS, message = null)
    }

    /**
     * For example, setLoading(true) disables the pay button and shows processing, and
     * setLoading(false) does the reverse.
     */
    fun setLoading(show: Boolean) {
        uiState.value?.isPaymentAvailable?.value = !show
        uiState.value?.isPaymentProcessing?.value = show
    }

    /**
     * Any value other than SAVED switches to SAVED, unset included, and isNewPayment then follows
     * the new value.
     */
    fun togglePaymentMethod() {
        paymentMethodType.value = when (paymentMethodType.value) {
            PaymentMethodType.SAVED -> PaymentMethodType.NEW
            else -> PaymentMethodType.SAVED
        }
        uiState.value?.isNewPayment?.value = paymentMethodType.value == PaymentMethodType.NEW
    }

    /** The use cases and the provider, under the names the payment's steps read them by. */
    val shoppingItemsUseCase get() = getShoppingItemsUseCase
    val totalAmountUseCase get() = getTotalAmountUseCase
    val clearBasketUseCase get() = clearShoppingBasketUseCase
    val keyProviderUseCase get() = getKeyProviderUseCase
    val dialogViewModel: PaymentMethodProvider get() = paymentMethodProvider
    /** The basket's rows and its total, as the screen's list binding reads them. */
    val fareList get() = basketItems
    val fareOptions get() = loading

    /** The basket's fares and its total, for the screen's list. */
    fun loadFareData() {
        // Inside launch the receiver is the coroutine scope, so the package-level extension gets
        // the view model passed in explicitly.
        launch { loadFareData(this@PaymentViewModel) }
    }

    /** The pay button: the payment method shown is asked to check its input (a ValidatedState comes back). */
    fun onPaymentRequired() {
        (paymentMethodProvider as DialogViewModel).actionLiveData.value = IdleState.instance
    }

    /** Back from paying: to the fare choice, the basket kept. */
    fun onPaymentMethodSelectionBackPressed() {
        // Emits a task that pops one destination off the back stack.
        navigationEvents.value = PopBackStackTask()
    }
}
