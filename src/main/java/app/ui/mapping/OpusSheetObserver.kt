package app.ui.mapping

import androidx.lifecycle.Observer
import app.ui.clicks.OpusSheetItemClick
import quebec.artm.chrono.ticketing.ui.opus.common.compose.BottomSheetActionItem
import ui.bottomsheet.ActionType2
import ui.bottomsheet.BottomSheetActionDialogFragment
import ui.bottomsheet.DisplayBottomSheet

/**
 * Shows the card reader's screen's sheet (its view model's bottomSheetData) in the app's action
 * sheet, and hands its buttons to the screen's sheet items (kind 10, [OpusSheetItemClick]): the
 * primary button is the MAIN item, the secondary the SECOND, the linked text ANNOTED_STRING and the
 * help button HELP. Any other value (NoOpSheetEvent) closes
 * the sheet shown; a sheet closed by the user is hidden in its view model as well.
 */
class OpusSheetObserver(private val fragment: OpusBaseFragment) : Observer<Any> {
    private var shown: BottomSheetActionDialogFragment? = null

    override fun onChanged(value: Any) {
        // The sheet the view model replaces or hides is closed without answering for it.
        shown?.let {
            it.events.removeObservers(fragment)
            if (it.isAdded) it.dismissAllowingStateLoss()
        }
        shown = null
        val sheet = (value as? DisplayBottomSheet)?.bottomSheetDataModel ?: return
        val onItem = OpusSheetItemClick(fragment, 10)
        val dialog = BottomSheetActionDialogFragment.newInstance(sheet)
        shown = dialog
        dialog.show(fragment.parentFragmentManager, "CUSTOM_BOTTOM_SHEET")
        dialog.events.observe(fragment) { click ->
            when (click.actionResponse) {
                ActionType2.ON_PRIMARY_ACTION -> onItem(BottomSheetActionItem.MAIN, sheet.id)
                ActionType2.ON_SECONDARY_ACTION -> onItem(BottomSheetActionItem.SECOND, sheet.id)
                ActionType2.ON_LINK -> onItem(BottomSheetActionItem.ANNOTED_STRING, sheet.id)
                ActionType2.ON_HELP -> onItem(BottomSheetActionItem.HELP, sheet.id)
                ActionType2.DISMISS -> if (shown === dialog) {
                    shown = null
                    fragment.viewModel.hideBottomSheet()
                }
            }
        }
    }
}
