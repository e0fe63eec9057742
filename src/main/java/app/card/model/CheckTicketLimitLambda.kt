/*
 * Runs the checks before adding a ticket, in order: sign-in, basket limit, terms of use, and then
 * sets the quantity to 1 with the given delay. A failed sign-in or limit check stops the run
 * early; the terms check does not.
 */
package app.card.model

import app.resources.StringResources2
import kotlinx.coroutines.CoroutineScope
import ui.bottomsheet.BottomSheetDataModel
import ui.bottomsheet.ErrorType

class CheckTicketLimitLambda(private val viewModel: ChooseTransitFareViewModel,
    private val delay: Long) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
            // When the user is not signed in, the view model handles it and nothing else runs.
            val isLoggedIn = viewModel.isUserLoggedCase.isUserLogged()
            if (!isLoggedIn) {
                viewModel.onUserNotLogged()
                return
            }

            val isWithingLimit = viewModel.isTransitFareLimitReachedCase.get().checkBasketWithinLimit()
            // A true result from checkBasketWithinLimit shows the LIMIT_REACHED sheet and skips
            // the quantity update.
            if (isWithingLimit) {
                viewModel.showBottomSheet(
                    BottomSheetDataModel(
                        title = viewModel.getString(StringResources2.generic_user_has_reached_limit_title),
                        subtitle = viewModel.getString(StringResources2.generic_user_has_reached_limit_message),
                        primaryAction = viewModel.getString(StringResources2.generic_close),
                        id = ErrorType.LIMIT_REACHED,
                    ),
                )
                return
            }

            val hasSeenTermsAndService = viewModel.hasSeenTermOfUseUseCase.hasSeenTermOfUse()
            if (!hasSeenTermsAndService) {
                // This branch has no return, so updateQuantity below runs whether or not the terms
                // flow was started.
                viewModel.sessionState.setValue(true)
                // mask 3: context and start keep their defaults
                FareScreenHelpers.launch(viewModel, null, null, NotifyTermOfUseLambda(viewModel), 3)
            }

            viewModel.updateQuantity(1, delay)
    }
}
