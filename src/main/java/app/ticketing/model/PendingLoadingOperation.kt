/*
 * Pairs a loading operation with a warning list, which is also passed to the WarningHolder
 * constructor.
 */
package app.ticketing.model

import quebec.artm.chrono.ticketing.data.helpers.Warning

data class PendingLoadingOperation(
    val loadingOperation: LoadingOperation,
    override val warnings: ArrayList<Warning>
) : WarningHolder(warnings)
