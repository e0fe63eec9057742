/*
 * Single action lambda for the basket screen, where an integer code picks what invoke does on the
 * BasketViewModel. Codes 0 and 1 open an info bottom sheet built from the current card data, and
 * codes 2 and 3 post navigation events. Any other value opens the cancel order dialog. Only codes
 * 0 and 3 log an analytics event first.
 */
package app.ticketing.ui

import androidx.lifecycle.LiveData
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.navigation.GoBackToReadCardInstructionFromOrderTask
import app.navigation.GoToPaymentChoiceFromBasketTask
import app.payment.ui.PaymentComposables
import app.analytics.AnalyticsService
import opus.basket.BasketViewModel
import quebec.artm.chrono.ticketing.ui.opus.readcard.CardDataModel

class ReadCardActionLambda(val viewModel: BasketViewModel, val action: Int) : Function0<Unit?> {

    override fun invoke() {
        when (this.action) {
            0 -> {
                ((viewModel.analytics as AnalyticsService).tracker as AnalyticsTracker).logEvent(AnalyticsEvent.OPUS_READER_CARD_CONTENT_INFO_STATUS)
                // Reads the current value of cardData. If no value is set yet, a null status and a
                // null text reach buildCardStatusInfo.
                this.viewModel.showBottomSheet(PaymentComposables.buildCardStatusInfo(this.viewModel.getApplication(), (this.viewModel.cardData as LiveData<CardDataModel>).value?.status, (this.viewModel.cardData as LiveData<CardDataModel>).value?.statusText as String?))
            }
            1 -> this.viewModel.showBottomSheet(PaymentComposables.buildProfileInfoCard(this.viewModel.getApplication(), (this.viewModel.cardData as LiveData<CardDataModel>).value?.profile, (this.viewModel.cardData as LiveData<CardDataModel>).value?.profileLabel as String?))
            2 -> this.viewModel.navigationEvents.post(GoBackToReadCardInstructionFromOrderTask(0))
            // The analytics event is logged before the navigation event is posted.
            3 -> {
                ((viewModel.analytics as AnalyticsService).tracker as AnalyticsTracker).logEvent(AnalyticsEvent.OPUS_READER_CARD_ORDER_CONFIRM)
                this.viewModel.navigationEvents.post(GoToPaymentChoiceFromBasketTask(0))
            }
            else -> this.viewModel.showCancelOrderDialog()
        }
    }
}
