package opus

import app.ui.mapping.OpenRegisterCardLambda
import app.ui.mapping.OpusBaseFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The card status sheet's (ErrorType.CARD_STATUS_INFO) link: the sheet of a card not registered
 * carries the register-card link (DialogAction.REGISTER_OPUS_CARD), which opens the page where the
 * card is registered through [OpenRegisterCardLambda].
 */
class CardStatusInfoTask(
    private val fragment: OpusBaseFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        OpenRegisterCardLambda(fragment)()
    }
}
