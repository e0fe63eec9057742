/*
 * Drives the payment choice screen. On creation it loads the basket total, the saved payment
 * method and Google Pay readiness, and publishes each as LiveData for the view. The three loaders
 * and resetReplaceCardState each update paymentMethodData by copying its current value, so each
 * changes only its own fields and keeps the rest. pay sends the chosen options to the purchase use
 * case. It then either shows an error and re-enables the button, or emits a navigation event
 * chosen from the result type and the free-fare flag that loadOrderSummary stored.
 */
package app.flow3

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.logging.ChronoLogEvent
import app.logging.RemoteLogger
import app.nfc.links.OpusPoliticsUrlProvider
import app.nfc.links.OpusTermsUrlProvider
import app.navigation.GoToCreditCardPaymentFromPaymentChoiceTask
import app.navigation.GoToLoadCardInstructionFromPaymentChoiceTask
import app.navigation.GoToPaymentReceiptFromPaymentChoiceTask
import app.navigation.NavigationTaskFactory
import quebec.artm.chrono.R
import app.result.Failure as ErrorResult
import app.result.Success as SuccessResult
import app.ticketing.basket.GetBasketAmountUseCase
import app.ticketing.basket.LoadBasketUseCase
import app.ticketing.model.CreditCardInfo as CreditCardPaymentInfo
import app.ticketing.model.NoPaymentMethod
import app.ticketing.model.PaymentTypeResult as PaymentCompleted
import app.ticketing.model.WebPaymentInfo
import app.ui.components.LoadingState as ButtonState
import app.ui.components.CheckboxState
import app.ui.mapping.OpusTopAppBarViewModel
import analytics.Analytics
import app.wallet.ApiError
import payment.GetPaymentMethodInfoUseCase
import payment.DeletePaymentMethodUseCase
import payment.PaymentParams
import payment.PurchasePaymentUseCase
import nt.GooglePayPaymentRequest
import nt.GooglePayReadyCheck
import app.price.PriceFormatter
import quebec.artm.chrono.ticketing.domain.model.opus.CreditCardType
import com.google.android.gms.common.api.ResolvableApiException
import ui.bottomsheet.ErrorType
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Use cases arrive through the constructor, while navigationTaskFactory is field-injected and so
 * is filled in only after construction.
 */
class PaymentChoiceViewModel @Inject constructor(
    application: Application,
    private val getOrderSummaryUseCase: GetBasketAmountUseCase,
    private val getPaymentMethodInfoUseCase: GetPaymentMethodInfoUseCase,
    val opusGooglePayDataUseCase: GooglePayPaymentRequest,
    private val isOpusGooglePayReadyUseCase: GooglePayReadyCheck,
    private val deletePaymentMethodUseCase: DeletePaymentMethodUseCase,
    private val payUseCase: PurchasePaymentUseCase,
    val opusTermsUrlUseCase: OpusTermsUrlProvider,
    val opusPoliticsUrlUsaUseCase: OpusPoliticsUrlProvider,
    val cancelOrderUseCase: LoadBasketUseCase,
    private val chronoLog: RemoteLogger,
    val analytics: Analytics,
) : OpusTopAppBarViewModel(application) {

    @Inject
    lateinit var navigationTaskFactory: NavigationTaskFactory

    /**
     * Reading this before injection has set navigationTaskFactory throws, because that property is
     * lateinit.
     */
    override val secretDataSource: NavigationTaskFactory get() = navigationTaskFactory

    var isOrderSummaryRequested = false

    /**
     * Starts with an empty total and isFreeFare false, and keeps those defaults unless
     * loadOrderSummary gets a Success.
     */
    private val orderSummaryData = MutableLiveData(OrderSummaryDataModel())
    val orderSummaryLiveData: LiveData<OrderSummaryDataModel> = orderSummaryData

    var isPaymentMethodRequested = false

    /**
     * Starts from the model's defaults and is filled in by the init loaders; paymentMethodLiveData
     * is the same object exposed as read-only.
     */
    val paymentMethodData = MutableLiveData(PaymentMethodDataModel())
    val paymentMethodLiveData: LiveData<PaymentMethodDataModel> = paymentMethodData

    val buttonStateData = MutableLiveData(ButtonState())
    val buttonStateLiveData: LiveData<ButtonState> = buttonStateData

    val checkboxStateData = MutableLiveData(CheckboxState())
    val checkboxStateLiveData: LiveData<CheckboxState> = checkboxStateData

    val resolvableExceptionData = MutableLiveData<ResolvableApiException>()
    val resolvableExceptionLiveData: LiveData<ResolvableApiException> = resolvableExceptionData

    /**
     * Set at the start of pay and cleared at its end, so it stays true across the whole suspended
     * purchase request.
     */
    var isPaying = false
    /**
     * True while a saved credit card is shown, so paying with a new card would replace it;
     * loadPaymentMethodInfo sets it and resetReplaceCardState clears it.
     */
    var isReplacingCard = false

    /**
     * The three loads are started separately and none reads another's result, so their fields can
     * arrive in any order.
     */
    init {
        launch { loadOrderSummary() }
        launch { loadPaymentMethodInfo() }
        launch { checkGooglePayReady() }
    }

    /**
     * Returns the payment section to its no-saved-card state: both card flags are cleared and the
     * label switches back to saving a card. Other fields, including creditCardInfo and
     * isGooglePayAvailable, are copied over unchanged.
     */
    fun resetReplaceCardState() {
        isReplacingCard = false
        paymentMethodData.value = paymentMethodData.value?.copy(
            isFetchingInfo = false,
            hasRegisteredCard = false,
            useRegisteredCard = false,
            saveCreditCardText = R.string.payment_choice_save_card_label,
        )
    }

    /**
     * Only a Success whose data is a Boolean can set availability; a Failure or any other data
     * leaves isGooglePayAvailable false. For example, Success(true) marks Google Pay available.
     */
    internal suspend fun checkGooglePayReady() {
        isOpusGooglePayReadyUseCase.doExecute()
            .let { isOpusGooglePayReadyResult ->
                paymentMethodData.value = paymentMethodLiveData.value?.copy(
                    isGooglePayAvailable = (isOpusGooglePayReadyResult as? SuccessResult<*>)?.data as? Boolean ?: false
                )
            }
    }

    /**
     * Only Failure and Success are handled; any other result leaves the summary at its defaults
     * and shows no error.
     */
    internal suspend fun loadOrderSummary() {
        getOrderSummaryUseCase.getAmount().let { orderSummaryUseCaseResult ->
            if (orderSummaryUseCaseResult is ErrorResult) {
                // The failure is logged with its throwable before the generic error is shown.
                chronoLog.log(
                    ChronoLogEvent.OPUS_NO_BASKET_IN_PAYMENT_ERROR,
                    exception = orderSummaryUseCaseResult.throwable
                )
                showError(ErrorType.OPUS_GENERIC_ERROR)
            } else if (orderSummaryUseCaseResult is SuccessResult) {
                // isFreeFare requires the amount to equal 0.0 exactly: an amount of 0.0 makes it
                // true, and 0.01 makes it false. pay reads this flag to choose between the receipt
                // and the card loading instructions.
                orderSummaryData.value = OrderSummaryDataModel(
                    total = orderSummaryUseCaseResult.data.let {
                        PriceFormatter.formatPrice(getApplication(), it.amount)
                    },
                    isFreeFare = orderSummaryUseCaseResult.data.amount == 0.0
                )
            }
        }
    }

    /**
     * Maps the saved payment method to display state. A Failure or NoPaymentMethod resets to the
     * no-card state. A saved credit card fills creditCardInfo and switches the label to replacing
     * the card. Any other successful data leaves the state untouched, including isFetchingInfo.
     */
    internal suspend fun loadPaymentMethodInfo() {
        getPaymentMethodInfoUseCase.getPaymentMethodInfo().let { paymentMethodInfoUseCaseResult ->
            if (paymentMethodInfoUseCaseResult is ErrorResult) {
                resetReplaceCardState()
            } else if (paymentMethodInfoUseCaseResult is SuccessResult) {
                val paymentMethodInfo = paymentMethodInfoUseCaseResult.data
                if (paymentMethodInfo is CreditCardPaymentInfo) {
                    // Marks that paying with a new card would replace the saved one.
                    isReplacingCard = true
                    // Both card flags are set, so the saved card is preselected for payment;
                    // isFetchingInfo is cleared here just as in the reset path.
                    paymentMethodData.value = paymentMethodData.value?.copy(
                        isFetchingInfo = false,
                        hasRegisteredCard = true,
                        useRegisteredCard = true,
                        creditCardInfo = CreditCardInfoDataModel(
                            cardLogo = when (paymentMethodInfo.type) {
                                // Only VISA and MASTER_CARD have their own logo; every other type
                                // uses the generic card icon.
                                CreditCardType.VISA -> R.drawable.ic_opus_visa
                                CreditCardType.MASTER_CARD -> R.drawable.ic_opus_mastercard
                                else -> R.drawable.ic_generic_credit_card
                            },
                            last4 = getApplication<Application>().let { application ->
                                val last4 = paymentMethodInfo.numberEnd
                                // The same numberEnd goes into a per-brand template, so the
                                // visible text and the content description below name the same
                                // brand.
                                when (paymentMethodInfo.type) {
                                    CreditCardType.VISA -> application.getString(
                                        R.string.payment_choice_last_digit_visa,
                                        last4
                                    )
                                    CreditCardType.MASTER_CARD -> application.getString(
                                        R.string.payment_choice_last_digit_master_card,
                                        last4
                                    )
                                    else -> application.getString(
                                        R.string.payment_choice_last_digit_unknown,
                                        last4
                                    )
                                }
                            },
                            last4ContentDescription = getApplication<Application>().let { application ->
                                val last4 = paymentMethodInfo.numberEnd
                                // The content description uses its own set of strings. For the
                                // expiry, slashes become spaces before formatting, so MM/YY is
                                // passed as MM YY.
                                when (paymentMethodInfo.type) {
                                    CreditCardType.VISA -> application.getString(
                                        R.string.payment_choice_last_digit_visa_content_description,
                                        last4
                                    )
                                    CreditCardType.MASTER_CARD -> application.getString(
                                        R.string.payment_choice_last_digit_master_card_content_description,
                                        last4
                                    )
                                    else -> application.getString(
                                        R.string.payment_choice_last_digit_unknown_content_description,
                                        last4
                                    )
                                }
                            },
                            expirationDate = paymentMethodInfo.expiration.let { expirationDate ->
                                getApplication<Application>().getString(
                                    R.string.payment_choice_card_expiration,
                                    expirationDate
                                )
                            } ?: "",
                            expirationDateContentDescription = paymentMethodInfo.expiration.let { expirationDate ->
                                getApplication<Application>().getString(
                                    R.string.payment_choice_card_expiration_content_description,
                                    expirationDate.replace("/", " ")
                                )
                            } ?: "",
                        ),
                        saveCreditCardText = R.string.payment_choice_replace_card_label,
                    )
                } else if (paymentMethodInfo == NoPaymentMethod) {
                    // NoPaymentMethod is matched with ==, so only data equal to it takes this
                    // reset path.
                    resetReplaceCardState()
                }
            }
        }
    }

    /**
     * Runs one purchase and routes its outcome. refreshButtonState is sent as useRegisteredCard
     * and isCreditCardSelected as shouldSaveCreditCard. A non-null googlePayData marks the payment
     * as Google Pay for the receipt.
     */
    suspend fun pay(
        refreshButtonState: Boolean,
        isCreditCardSelected: Boolean,
        googlePayData: ApiError?
    ) {
        // Raised before the suspending call and lowered only at the end, so it stays true for the
        // whole request.
        isPaying = true
        payUseCase.execute(
            PaymentParams(
                useRegisteredCard = refreshButtonState,
                shouldSaveCreditCard = isCreditCardSelected,
                paymentData = googlePayData
            )
        ).let { paymentResponse ->
            if (paymentResponse is ErrorResult) {
                // The error is logged with its throwable and then shown. Only this path re-enables
                // the button, by stopping its animation.
                chronoLog.log(
                    ChronoLogEvent.OPUS_PAYMENT_ERROR,
                    exception = paymentResponse.throwable
                )
                showError(ErrorType.OPUS_PAYMENT_GENERIC_ERROR)
                buttonStateData.value = ButtonState(isAnimating = false, isEnabled = true)
            } else if (paymentResponse is SuccessResult) {
                val isGooglePay = googlePayData != null
                paymentResponse.data.let { paymentInfo ->
                    if (paymentInfo is PaymentCompleted) {
                        // A free fare has no receipt: success goes straight to the card loading instructions
                        if (orderSummaryData.value?.isFreeFare == true && paymentInfo.openPayment) {
                            navigationEvents.value = GoToLoadCardInstructionFromPaymentChoiceTask()
                        } else if (orderSummaryData.value?.isFreeFare == true && !paymentInfo.openPayment) {
                            // A free fare whose result has openPayment false counts as failed: an
                            // error is shown and no navigation happens.
                            showError(ErrorType.OPUS_PAYMENT_GENERIC_ERROR)
                        } else {
                            // Non-free orders always reach the receipt. isSuccess is taken from
                            // openPayment, so a false openPayment still navigates there, with
                            // isSuccess false.
                            navigationEvents.value = GoToPaymentReceiptFromPaymentChoiceTask(
                                isSuccess = paymentInfo.openPayment,
                                isGooglePay = isGooglePay
                            )
                        }
                    } else if (paymentInfo is WebPaymentInfo) {
                        // A WebPaymentInfo result is forwarded to the credit card payment screen.
                        // Any other successful data type triggers no navigation.
                        navigationEvents.value = GoToCreditCardPaymentFromPaymentChoiceTask(
                            paymentInfo = paymentInfo
                        )
                    }
                }
            }

        }
        // Cleared once the result has been handled, whichever branch ran.
        isPaying = false
    }
}
