/*
 * Turns the result of the last-payment use case into a display model for a payment receipt screen.
 * It publishes that model, a loading flag and an approval message through LiveData.
 * runPaymentResult first posts the approved or declined message, then calls loadReceipt.
 * loadReceipt awaits the use case, fills receiptLiveData on success or logs the throwable on
 * failure, and clears isLoading in both cases. Missing or unparseable fields become the
 * not_available string, and the private helpers at the end build the transaction date text with an
 * English or French day ordinal.
 */
package app.receipt

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.price.formatAmount as formatPrice
import quebec.artm.chrono.ticketing.common.Language
import app.locale.formatTimestamp
import app.locale.isCurrentLanguage
import app.logging.ChronoLogEvent
import app.logging.RemoteLogger
import app.navigation.NavigationTaskFactory
import quebec.artm.chrono.R
import app.result.Failure as ErrorResult
import app.result.Success as SuccessResult
import app.time.toEpochMillis
import app.ui.mapping.OpusTopAppBarViewModel
import analytics.Analytics
import javax.inject.Inject
import opus.nfc.PurchaseLastPaymentUseCase
import java.util.Calendar
import java.util.Date

class ReceiptViewModel @Inject constructor(
    application: Application,
    private val chronoLog: RemoteLogger,
    private val getPurchaseLastPaymentUseCase: PurchaseLastPaymentUseCase,
    private val analytics: Analytics,
) : OpusTopAppBarViewModel(application) {

    /**
     * This field is injected after construction and is lateinit, so reading secretDataSource
     * before injection throws.
     */
    @Inject lateinit var navigationTaskFactory: NavigationTaskFactory

    val receiptLiveData = MutableLiveData<PaymentReceiptDataModel>()
    /**
     * Starts true so the screen shows loading until loadReceipt finishes, and nothing in this
     * class sets it back to true.
     */
    val isLoading = MutableLiveData(true)
    val messageLiveData = MutableLiveData<Message?>()

    /**
     * Uses setValue, which LiveData only allows on the main thread, so this must resume on the
     * main thread. googlePay only affects which card icon is chosen.
     */
    suspend fun loadReceipt(googlePay: Boolean) {
        val result = getPurchaseLastPaymentUseCase()
        when (result) {
            is ErrorResult -> {
                // On failure receiptLiveData keeps its previous value, which is nothing on a first
                // load, so only the log entry and the loading flag change.
                chronoLog.log(ChronoLogEvent.OPUS_PAYMENT_RECEIPT_ERROR, exception = result.throwable)
            }
            is SuccessResult -> {
                receiptLiveData.setValue(result.data.let { responseData ->
                    PaymentReceiptDataModel(
                        cartId = responseData.cartId ?: getApplication<Application>().getString(R.string.not_available),
                        provider = responseData.purchasePaymentData?.provider,
                        orderNo = responseData.purchasePaymentData?.data?.orderNo ?: getApplication<Application>().getString(R.string.not_available),
                        referenceNo = responseData.purchasePaymentData?.data?.referenceNo ?: getApplication<Application>().getString(R.string.not_available),
                        transactionNo = responseData.purchasePaymentData?.data?.transactionNo,
                        transactionDateTime = formatPaymentDate(getApplication<Application>(), responseData.purchasePaymentData?.data?.transactionDateTime.let {
                            // A missing transaction time falls back to the current time, so the
                            // receipt always shows some date.
                            it?.toEpochMillis() ?: System.currentTimeMillis()
                        }),
                        amount = runCatching {
                            responseData.purchasePaymentData?.data?.amount?.let {
                                formatPrice(getApplication<Application>(), it.toDouble())
                            }
                        }.getOrDefault(getApplication<Application>().getString(R.string.not_available))
                            ?: getApplication<Application>().getString(R.string.not_available),
                        responseCode = responseData.purchasePaymentData?.data?.responseCode ?: getApplication<Application>().getString(R.string.not_available),
                        // A code that cannot be parsed counts as not approved
                        isTransactionApproved = responseData.purchasePaymentData?.data?.responseCode?.let {
                            // Codes below 50 count as approved: "027" parses to 27 and is
                            // approved, while "050" parses to 50 and is declined.
                            it.toIntOrNull()?.let { code -> code < 50 } ?: false
                        } ?: false,
                        cardType = when (val code = responseData.purchasePaymentData?.data?.cardType) {
                            "D" -> getApplication<Application>().getString(R.string.card_type_debit)
                            "M" -> getApplication<Application>().getString(R.string.card_type_mastercard)
                            "V" -> getApplication<Application>().getString(R.string.card_type_visa)
                            "AX" -> getApplication<Application>().getString(R.string.card_type_americanexpress)
                            "C1" -> getApplication<Application>().getString(R.string.card_type_jcb)
                            "DC" -> getApplication<Application>().getString(R.string.card_type_diners_card)
                            "NO" -> getApplication<Application>().getString(R.string.card_type_novus_discover)
                            "SE" -> getApplication<Application>().getString(R.string.card_type_sears)
                            else -> getApplication<Application>().getString(R.string.not_available)
                        },
                        cardTypePainterId = when {
                            // Google Pay is checked first, so a Google Pay payment made with a
                            // Visa card still shows the Google Pay icon. Only "V" and "M" get
                            // card-specific icons.
                            googlePay -> R.drawable.ic_google_pay_method
                            responseData.purchasePaymentData?.data?.cardType == "V" -> R.drawable.ic_card_type_visa
                            responseData.purchasePaymentData?.data?.cardType == "M" -> R.drawable.ic_card_type_mastercard
                            else -> R.drawable.ic_generic_credit_card
                        },
                        approvalCode = responseData.purchasePaymentData?.data?.approvalCode ?: getApplication<Application>().getString(R.string.not_available),
                        last4 = responseData.purchasePaymentData?.data?.first6Last4?.let { first6Last4 ->
                            "${".. "}${first6Last4.takeLast(4)}"
                        } ?: getApplication<Application>().getString(R.string.not_available),
                        purchaseInfo = responseData.purchaseInfo
                    )
                })
            }
        }
        // Runs after both branches, so loading ends whether or not a receipt was produced.
        isLoading.setValue(false)
    }

    override val secretDataSource: NavigationTaskFactory get() = navigationTaskFactory

    /** The payment's outcome as the payment choice passed it on ([isSuccess]), then the card servers' receipt of it. */
    suspend fun runPaymentResult(isSuccess: Boolean, isGooglePay: Boolean) {
        // Set before the receipt loads and taken from the passed flag, so it can differ from the
        // approval derived from the receipt's responseCode.
        messageLiveData.value = if (isSuccess) Message.PAYMENT_APPROVED else Message.PAYMENT_DECLINED
        loadReceipt(isGooglePay)
    }
}

// Builds "day month year" in French, "month ordinal-day year" otherwise
private fun formatPaymentDate(context: Context, timestamp: Long): String {
    // Both patterns come from string resources and are applied to the same timestamp by
    // formatTimestamp.
    val monthPattern = context.getString(R.string.month_monthName)
    val yearPattern = context.getString(R.string.year_fullYear)
    val calendar = Calendar.getInstance()
    calendar.time = Date(timestamp)
    // Day of month in the default time zone used by Calendar.getInstance. For day 5, French gives
    // "5 <month> <year>" and English gives "<month> 5th <year>".
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    return if (isCurrentLanguage(Language.FRENCH)) {
        "$day ${formatTimestamp(timestamp, monthPattern)} ${formatTimestamp(timestamp, yearPattern)}"
    } else {
        val month = formatTimestamp(timestamp, monthPattern)
        "$month ${dayOrdinal(context, day)} ${formatTimestamp(timestamp, yearPattern)}"
    }
}

private fun dayOrdinal(context: Context, day: Int): String =
    if (isCurrentLanguage(Language.FRENCH)) {
        // French uses string resources for days 1 and 2, and the day followed by "e" otherwise, so
        // 3 gives "3e".
        when (day) {
            1 -> context.getString(R.string.accessibility_first_female)
            2 -> context.getString(R.string.accessibility_planner_second)
            else -> "${day}e"
        }
    } else {
        // Indexed by the last digit of the day: 1 gives "st", 2 "nd", 3 "rd", and 0 or 4 through 9
        // give "th".
        val suffixes = listOf("th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th")
        when (day % 100) {
            // The teens are exceptions, so 11 gives "11th" rather than "11st", while 22 falls
            // through to suffixes[2] and gives "22nd".
            11, 12, 13 -> "${day}th"
            else -> "" + day + suffixes[day % 10]
        }
    }
