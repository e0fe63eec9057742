package opus

import app.ui.mapping.OpenHelpLambda
import app.ui.mapping.OpusBaseFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The card reader's sheets' help item (BottomSheetActionItem.HELP, case 5 of the sheet's switch map,
 * app/ui/clicks/OpusSheetItemClick.kt): opens the card reader's help page through [OpenHelpLambda].
 */
class ExtraActionTask(
    private val fragment: OpusBaseFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        OpenHelpLambda(fragment)()
    }
}
