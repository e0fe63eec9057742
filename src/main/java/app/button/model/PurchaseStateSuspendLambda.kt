package app.button.model

import kotlinx.coroutines.CoroutineScope

// Refreshes the login and purchase state, then loads the fares of a logged user
fun purchaseStateLambda(viewModel: ListTransitFareViewModel): suspend CoroutineScope.() -> Unit = {
    val isUserLogged = viewModel.getIsUserLoggedCase.execute()
    viewModel.isUserLogged.value = isUserLogged
    viewModel.isPurchaseAllowed.value = viewModel.getIsTransitFarePurchaseAllowedUseCase.execute()
    if (isUserLogged) {
        // Loading shows only for a logged user; otherwise the list already shown is left as it
        // was.
        viewModel.isLoading.value = true
        viewModel.loadFares()
        viewModel.isLoading.value = false
    }
}
