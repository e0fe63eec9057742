package app.payment.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LiveData
import app.flow3.PaymentMethodDataModel
import quebec.artm.chrono.R
import app.theme.appColors
import app.ui.buttons.PrimaryButton
import app.ui.common.LoadingSpinner
import app.ui.common.StyledText
import app.ui.components.LoadingState
import com.google.android.gms.internal.ads.rc1
import dagger.MembersInjector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import quebec.artm.chrono.ticketing.ui.opus.paymentreceipt.PaymentReceiptDataModel
import app.receipt.ReceiptViewModel
import kotlin.coroutines.CoroutineContext

/**
 * Composables of the payment choice, receipt and summary screens, plus coroutine and lookup helpers.
 */
abstract class PaymentComposables : MembersInjector<Any> {

    companion object {

        @Composable
        @JvmStatic
        fun PaymentChoiceContent(
            payment: PaymentMethodDataModel,
            loading: Boolean,
            onPayClick: () -> Unit,
            onRegisterPayClick: () -> Unit,
            cardInfo: LoadingState,
            onSaveCardCheckedChange: (Boolean) -> Unit,
            onPayWithGooglePayClick: () -> Unit,
            onRemoveCardClick: () -> Unit,
            onSaveCardInfoChecked: () -> Unit,
            modifier: Modifier = Modifier
        ) = Column(horizontalAlignment = Alignment.CenterHorizontally) {
            StyledText(
                text = stringResource(R.string.payment_choice_payment_methods_header),
                modifier = Modifier.fillMaxWidth(),
                size = 18.sp,
                lineHeight = 28.sp,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.appColors.textPrimary
            )

            Spacer(Modifier.height(24.dp))

            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Both dividers have weight 1f, so they share the leftover width equally and the
                // header text stays centred between them.
                Divider(Modifier.weight(1f), thickness = 1.dp, color = MaterialTheme.appColors.outline)
                StyledText(
                    text = stringResource(R.string.payment_choice_credit_card_header),
                    modifier = Modifier.wrapContentWidth().padding(horizontal = 8.dp),
                    size = 16.sp,
                    lineHeight = 24.sp,
                    fontWeight = FontWeight(600),
                    color = MaterialTheme.appColors.outline
                )
                Divider(Modifier.weight(1f), thickness = 1.dp, color = MaterialTheme.appColors.outline)
            }

            Spacer(Modifier.height(24.dp))

            // Each optional block brings its own trailing spacer, so the 24dp gaps stay even
            // whether it is shown or not.
            if (payment.isLoading) {
                LoadingSpinner(24.dp, 2)
                Spacer(Modifier.height(24.dp))
            }

            if (payment.hasCreditCard) {
                CreditCardItem(
                    isFetching = payment.isFetchingInfo,
                    isDeleting = payment.isDeletingCard,
                    info = payment.creditCardInfoDataModel,
                    onEdit = onPayWithGooglePayClick,
                    onDelete = onSaveCardInfoChecked
                )
                Spacer(Modifier.height(24.dp))
            }

            // The first argument is false while card info is being fetched.
            creditCardSection(
                !payment.isFetchingInfo,
                payment.creditCardIndex,
                payment.saveCardCheckbox,
                onRemoveCardClick,
                onSaveCardCheckedChange
            )

            Spacer(Modifier.height(24.dp))

            PrimaryButton(
                textRes = R.string.payment_choice_pay_by_credit_card_button,
                onClick = onPayClick,
                state = cardInfo
            )

            // The Google Pay header is hidden while loading, even when Google Pay is available.
            if (payment.isGooglePayAvailable && !loading) {
                showGooglePayHeader(onRegisterPayClick)
            }
        }

        @JvmStatic
        suspend fun <T> runWithContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
            withContext(context, block)

        @Composable
        @JvmStatic
        fun ReceiptContent(paymentReceiptViewModel: ReceiptViewModel) {
            val receiptPayload by (paymentReceiptViewModel.receiptLiveData as LiveData<PaymentReceiptDataModel>).observeAsState()
            val showBottomSheet by (paymentReceiptViewModel.isLoading as LiveData<Boolean>).observeAsState()
            // The message is treated as true until the view model first emits.
            val receiptMessage by (paymentReceiptViewModel.messageLiveData as LiveData<Boolean>).observeAsState(true)

            // With no initial value, isLoading observes as null until its first emission, and
            // nothing is drawn until then.
            showBottomSheet?.let { isBottomSheetVisible ->
                PaymentStepsContent(
                    receiptPayload = receiptPayload,
                    isApproved = isBottomSheetVisible,
                    onGoToParkingsClicked = { paymentReceiptViewModel.hideBottomSheet() },
                    onRemindMeTomorrowClicked = { paymentReceiptViewModel.hideBottomSheet() },
                    onDismiss = { paymentReceiptViewModel.hideBottomSheet() },
                    receiptMessage = receiptMessage
                )
            }
        }

        /** Returns the 1-based value whose ordinal is [ordinal], or the first value when none matches. */
        @JvmStatic
        fun valueForOrdinal(ordinal: Int): Int {
            val values = intArrayOf(1, 2, 3, 4, 5, 6)
            for (value in values) {
                // Ordinals 0 to 5 map to 1 to 6; any other ordinal, such as 6 or -1, falls through
                // to 1.
                if (value - 1 == ordinal) {
                    return value
                }
            }
            return 1
        }

        @Composable
        @JvmStatic
        fun showPaymentSummary(
            modifier: Modifier = Modifier,
            receiptPayload: PaymentReceiptDataModel?,
            isReceiptPayload: Boolean,
            isLoading: Boolean,
        ) {
            // The first padding sits outside the background and border, giving a 16dp outer
            // margin; the last one pads the content inside the rounded card.
            Column(
                modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxSize()
                    .background(MaterialTheme.appColors.surface, RoundedCornerShape(12.dp))
                    .border(1.dp, MaterialTheme.appColors.border, RoundedCornerShape(12.dp))
                    .padding(horizontal = 16.dp, vertical = 24.dp)
            ) {
                showPaymentResult(isReceiptPayload)
                Spacer(Modifier.height(16.dp))
                // While loading, only the receipt is swapped for a spinner; the result header
                // above it stays visible.
                if (isLoading) showLoadingIndicator()
                else PaymentReceipt(receiptPayload, isReceiptPayload, modifier)
            }
        }

        /** Returns the size for the given size code; codes 6 and 7 read it from [cla]. */
        @JvmStatic
        fun getSizeForIndex(index: Int, cla: rc1): Int = when {
            index == 1 -> 192
            // Infix shl binds looser than minus, so this is 576 shl (index - 2): code 2 gives 576,
            // 3 gives 1152, 4 gives 2304 and 5 gives 4608.
            index == 2 || index == 3 || index == 4 || index == 5 -> 576 shl index - 2
            // Codes 6 and 7 add one to the value returned by [cla].
            index == 6 -> cla.o() + 1
            index == 7 -> cla.s() + 1
            // Codes 8 to 15 double from 256: code 8 gives 256, 9 gives 512 and 15 gives 256 shl 7
            // = 32768.
            index == 8 || index == 9 || index == 10 || index == 11 ||
                    index == 12 || index == 13 || index == 14 || index == 15 -> 256 shl index - 8
            else -> -1
        }
    }
}
