/*
 * Sends the user's new language to the API. Returns Success(true) once the call completes, or a
 * Failure carrying any exception thrown while sending or awaiting it.
 */
package app.booking4

import chrono.artm.quebec.chronoapiclient.data.rest.requests.UpdateUserLanguageRequest
import app.result.Failure
import app.result.Result2
import app.result.Success

class UpdateLanguageLambda(private val syncServices: SyncServices, private val language: String) {

    suspend operator fun invoke(): Result2<Boolean> =
        try {
            syncServices.chronoApi.updateUserLanguage(UpdateUserLanguageRequest(language)).await()
            Success(true)
        } catch (e: Exception) {
            Failure(e)
        }
}
