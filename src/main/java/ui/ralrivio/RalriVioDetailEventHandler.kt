package ui.ralrivio

import app.chrono.support.BookmarkNavigator
import quebec.artm.chrono.ui.error.ErrorData
import app.payment.ui.PaymentComposables.showErrorDialog
import quebec.artm.chrono.ui.salepoints.detail.RalriVioDetailActivity
import ralrivio.AddToBookmarkAction
import ralrivio.CallPhoneNumberAction
import ralrivio.GoToPlannerAction
import ralrivio.RalriVioAction

/**
 * Each read builds a new lambda. Values matching neither branch are ignored.
 */
val RalriVioDetailActivity.EventHandler: (Any?) -> Unit get() = {
    when (it) {
        is RalriVioAction -> when (it) {
            is CallPhoneNumberAction -> callPhoneUseCase.call(this, it.phoneNumber)
            is AddToBookmarkAction -> BookmarkNavigator.openBookmarkCreate(
                this,
                it.address,
                false
            )
            is GoToPlannerAction -> startPlannerUseCase.launchPlanner(this, it.planning)
        }
        is ErrorData? ->
            it?.let { resourceError ->
                showErrorDialog(resourceError, supportFragmentManager)
            }
    }

}
