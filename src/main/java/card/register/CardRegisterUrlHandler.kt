/*
 * Use case that opens a card-registration URL in an external viewer through an ACTION_VIEW intent
 * started from the request's context.
 */
package card.register

import android.content.Intent
import android.net.Uri
import app.deeplink.SuspendUseCase
import app.nfc.links.RegisterCardUrlProvider
import app.result.Success as SuccessResult
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

class CardRegisterUrlHandler @Inject constructor(
    private val getCardRegisterUrlUsaCase: RegisterCardUrlProvider,
) : SuspendUseCase<CardRegisterRequest, SuccessResult<Unit>>() {

    override suspend fun doExecute(params: CardRegisterRequest): SuccessResult<Unit> =
        openCardRegisterUrl(params)

    private suspend fun openCardRegisterUrl(request: CardRegisterRequest): SuccessResult<Unit> {
        // Takes only the first URL the flow emits; if the flow completes empty or yields null,
        // nothing opens, yet the result is still Success.
        getCardRegisterUrlUsaCase.fetchUrl().firstOrNull()?.let {
            request.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
        }
        return SuccessResult(Unit)
    }
}
