/*
 * Logs the user out through the session provider and publishes a FINISH navigation, disabling the
 * form and showing loading while this runs.
 */
package account.update.form

import quebec.artm.chrono.ui.login.LoginNavigation

internal suspend fun UpdateAccountViewModel.finishFlow() {
    loading.value = true
    formEnabled.value = false

    profileDataProvider.logout()
    val navigation = LoginNavigation.FINISH
    finishNavigation.value = navigation

    loading.value = false
    formEnabled.value = true
}
