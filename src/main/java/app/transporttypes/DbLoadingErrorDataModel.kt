/*
 * Holds the title, message, one required and one optional action, and the cancellable flag for a
 * database loading error; hasSecondActionText is false when the second text is null or empty.
 */
package app.transporttypes

import quebec.artm.chrono.ui.transportTypes.DbLoadingErrorAction

data class DbLoadingErrorDataModel(
    val title: String,
    val message: String,
    val firstActionText: String,
    val firstAction: DbLoadingErrorAction,
    val secondActionText: String?,
    val secondAction: DbLoadingErrorAction?,
    val isCancellable: Boolean
) {
    val hasSecondActionText: Boolean = !secondActionText.isNullOrEmpty()
}
