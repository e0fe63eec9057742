/*
 * Routes a buy request. Logged-out users get the create-account sheet, and others go to fare
 * payment.
 */
package app.card.model

import app.navigation.PayTransitFareNavTask

suspend fun ChooseTransitFareViewModel.createAccountCheck() {
    // Asks the use case each time instead of reading the isUserLogged LiveData.
    if (!getIsUserLoggedCase.isUserLogged()) {
        showCreateAccountBottomSheet()
    } else {
        navigationEvents.value = PayTransitFareNavTask()
    }
}
