/*
 * Fetches agency messages in the repository's language and returns them as Success. Any exception
 * becomes a Failure, including the one `!!` throws when the response is null.
 */
package app.booking4

import chrono.artm.quebec.chronoapiclient.data.domain.AgencyMessage
import app.result.Failure
import app.result.Result2
import app.result.Success

class FetchMessagesLambda(private val repository: ConfigRepository) {

    suspend operator fun invoke(): Result2<List<AgencyMessage>> =
        try {
            val messages = repository.chronoApi.getAgencyMessages(repository.language).await().response!!
            Success(messages)
        } catch (e: Exception) {
            Failure(e)
        }
}
