/*
 * Registers this install's push token with the backend and reports Success once the call
 * completes.
 */
package app.booking4

import app.result.Failure
import app.result.Result2
import app.result.Success
import chrono.artm.quebec.chronoapiclient.data.rest.requests.UpdatePushTokenRequest

/** Registers the push token of this install, with the install's own description. */
class UpdatePushTokenWork(private val service: SyncServices, private val token: String) {
    suspend operator fun invoke(): Result2<Unit> = try {
        // The config is read inside the try, so a failure here also ends as Failure, and then no
        // request is sent.
        val config = service.appConfigFactory.fetchApplicationConfig()
        service.chronoApi.updatePushToken(
            UpdatePushTokenRequest(config.applicationId, config.appName, config.appVersion, config.os, token)
        ).await()
        Success(Unit)
    } catch (e: Exception) {
        Failure(e)
    }
}
