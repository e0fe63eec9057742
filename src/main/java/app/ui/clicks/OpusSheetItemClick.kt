package app.ui.clicks

import android.content.Intent
import app.navigation.ResetToReadCardInstructionFromTask
import app.ui.mapping.BottomSheetSwitchMap
import app.ui.mapping.OpusBaseFragment
import contact.ContactChoice
import kotlinx.coroutines.launch
import opus.CardStatusInfoTask
import opus.ExtraActionTask
import quebec.artm.chrono.ticketing.ui.opus.common.compose.BottomSheetActionItem
import ui.bottomsheet.ErrorType

/**
 * Kind 10 of app.compose.layout.MultiplexLambda (R8-merged lambdas of many screens), split out for the
 * card reader's screens (OpusBaseFragment): an item of the screen's error sheet (its button, link,
 * help or close) and the sheet's error give the screen's answer. The merged class read its cases from
 * opus.ActionItemMappings, the same table as [BottomSheetSwitchMap]; its `finishAffinity()` is the
 * fragment's finishActivity() and its navigator's `retour()` the navigator's goBack().
 * [action] is the merged class's kind (10).
 */
class OpusSheetItemClick(val target: Any, val action: Int) : (BottomSheetActionItem, ErrorType) -> Unit {
    override fun invoke(item: BottomSheetActionItem, id: ErrorType) {
        // Maps each action item to the branch number used below.
        val mapping =
            BottomSheetSwitchMap.`$SwitchMap$quebec$artm$chrono$ticketing$ui$opus$common$compose$BottomSheetActionItem`
        val fragment = target as OpusBaseFragment
        when (mapping[item.ordinal]) {
            4 -> fragment.finishActivity()
            5 -> fragment.launch(block = ExtraActionTask(fragment))
            else -> when (id) {
                ErrorType.NFC_DISABLED -> when (mapping[item.ordinal]) {
                    1 -> fragment.startActivity(Intent("android.settings.NFC_SETTINGS"))
                    2 -> fragment.finishActivity()
                }
                // Unlike NFC_DISABLED, this also goes back after opening the settings screen.
                ErrorType.NFC_DISABLED_IN_READING_MODE -> when (mapping[item.ordinal]) {
                    1 -> {
                        fragment.startActivity(Intent("android.settings.NFC_SETTINGS"))
                        fragment.getNavigator()?.goBack()
                    }
                    2 -> fragment.finishActivity()
                }
                ErrorType.NFC_OFFLINE, ErrorType.NFC_UNAVAILABLE -> when (mapping[item.ordinal]) {
                    1 -> fragment.finishActivity()
                }
                ErrorType.CARD_STATUS_INFO -> when (mapping[item.ordinal]) {
                    3 -> fragment.launch(block = CardStatusInfoTask(fragment))
                }
                ErrorType.OPUS_GENERIC_ERROR -> when (mapping[item.ordinal]) {
                    1 -> fragment.getNavigator()?.goBack()
                    2 -> fragment.finishActivity()
                    3 -> fragment.finishWithResult(ContactChoice.OPUS_TECH_ASSISTANCE)
                }
                // Both transaction error types share one mapping; numbers 1 and 2 both end the task.
                ErrorType.OPUS_TRANSACTION_FAILED, ErrorType.OPUS_TRANSACTION_CANCELLED -> when (mapping[item.ordinal]) {
                    1, 2 -> fragment.finishActivity()
                    3 -> fragment.finishWithResult(ContactChoice.OPUS_PURCHASE_ERROR)
                }
                ErrorType.OPUS_LOST_CONNECTION, ErrorType.OPUS_APPLICATION_UNKNOWN, ErrorType.OPUS_CARD_CHANGED ->
                    when (mapping[item.ordinal]) {
                        1 -> fragment.getNavigator()?.goBack()
                        2 -> fragment.finishActivity()
                    }
                ErrorType.OPUS_PAYMENT_GENERIC_ERROR -> when (mapping[item.ordinal]) {
                    2 -> fragment.finishActivity()
                    3 -> fragment.finishWithResult(ContactChoice.OPUS_PURCHASE_ERROR)
                }
                ErrorType.OPUS_READING_ERROR_AFTER_LOADING -> when (mapping[item.ordinal]) {
                    1 -> fragment.navigate(ResetToReadCardInstructionFromTask())
                }
                else -> {}
            }
        }
    }
}
