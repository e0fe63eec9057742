/*
 * Fetches the app configuration list from the API and converts each entry into a key/value
 * ConfigEntry, returning a Failure if the call or the mapping throws.
 */
package app.booking4

import app.booking4.ConfigRepository as ConfigSource
import app.meltario.ConfigEntry
import app.result.Failure
import app.result.Result2
import app.result.Success
import app.card.ui.AppUtils
import chrono.artm.quebec.chronoapiclient.data.rest.response.AppConfigsResponse

class FetchAppConfigsAction(private val repository: ConfigSource) {

    suspend operator fun invoke(): Result2<List<ConfigEntry>> {
        return try {

            val response: AppConfigsResponse =
                AppUtils.awaitResult(repository.chronoApi.getAppConfigs())
            // Order and duplicate keys are kept; an empty response list gives Success with an
            // empty list.
            val mapped = response.appConfigs.map {
                ConfigEntry(key = it.key, value = it.value)
            }
            Success(mapped)
        } catch (e: Exception) {
            Failure(e)
        }
    }
}
