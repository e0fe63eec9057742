package card.register

import app.common.ApplicationScopeHolder
import app.deeplink.SuspendUseCase
import app.nfc.links.RegisterCardUrlProvider
import app.result.Success as SuccessResult
import javax.inject.Inject

class CardRegisterUrlHandler @Inject constructor(
    private val getCardRegisterUrlUsaCase: RegisterCardUrlProvider,
) : SuspendUseCase<CardRegisterRequest, SuccessResult<Unit>>() {

    override suspend fun doExecute(params: CardRegisterRequest): SuccessResult<Unit> =
        openCardRegisterUrl(params)

    private suspend fun openCardRegisterUrl(request: CardRegisterRequest): SuccessResult<Unit> {
        // When awaiting the URL yields null, nothing is opened, but success is still returned, so
        // callers cannot tell whether a URL was opened.
        ApplicationScopeHolder.awaitFirstOrNull(getCardRegisterUrlUsaCase.fetchUrl())?.let {
            ApplicationScopeHolder.openUrl(request.context, it)
        }
        return SuccessResult(Unit)
    }
}
