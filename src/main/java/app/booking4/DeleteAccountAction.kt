/*
 * Sends one account-deletion request through the service's API and returns Success(Unit), or a
 * Failure holding the exception converted by toApiException.
 */
package app.booking4

import chrono.artm.quebec.chronoapiclient.data.rest.requests.DeleteAccountRequest
import app.db.ext.toApiException
import app.meltario.FeedbackCategory
import app.result.Failure
import app.result.Success

class DeleteAccountAction(
    private val accountService: SyncServices,
    private val accountId: String,
    private val vehicles: List<FeedbackCategory>,
    private val token: String?
) {
    suspend operator fun invoke() = try {

        accountService.chronoApi.deleteAccount(
            DeleteAccountRequest(
                accountId,
                vehicles.map { it.name },
                token
            )
        ).await()

        Success(Unit)
    } catch (ex: Exception) {
        Failure(ex.toApiException())
    }
}
