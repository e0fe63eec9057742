/*
 * Builds an ApplicationConfig from the app id, environment and token held by the config provider,
 * plus the application id and push token read from the credential repository. The application id
 * is created lazily: when the stored value is empty, a random UUID is generated and saved before
 * being returned. A failed read from the credential repository yields an empty string rather than
 * an error, for both the id and the push token.
 */
package app.appconfig

import app.datastore2.ConfigProvider
import app.repository.CredentialRepository
import chrono.artm.quebec.chronoapiclient.data.rest.requests.ApplicationConfig
import java.util.UUID
import javax.inject.Inject
import app.result.Failure
import app.result.Success

class ApplicationConfigRepository @Inject constructor(
    private val credentialRepository: CredentialRepository,
    private val configProvider: ConfigProvider
) {

    /**
     * The application id is read before the push token, so on a first call with no stored id this
     * also saves a new one.
     */
    suspend fun fetchApplicationConfig(): ApplicationConfig {
        val appId: String = configProvider.appId
        val environment: String = configProvider.environment
        val token: String = configProvider.token
        val applicationId: String = readApplicationId()
        val pushToken: String = readPushToken()
        val applicationConfig = ApplicationConfig(
            applicationId,
            appId,
            environment,
            token,
            pushToken
        )
        return applicationConfig
    }

    /**
     * Each call makes a fresh random UUID and passes it to saveApplicationId before returning it.
     */
    suspend fun generateApplicationId(): String {
        val appId: String = UUID.randomUUID().toString()
        credentialRepository.saveApplicationId(appId)
        return appId
    }

    suspend fun readApplicationId(): String {
        // An empty stored id means none was saved yet, so a new one is generated and saved
        return when (val applicationId = credentialRepository.readApplicationId()) {
            is Success -> applicationId.value.ifEmpty { generateApplicationId() }
            is Failure -> ""
        }
    }

    /**
     * Unlike the application id, an empty stored push token is returned as is.
     */
    suspend fun readPushToken(): String =
        when (val pushToken = credentialRepository.readPushToken()) {
            is Success -> pushToken.value
            is Failure -> ""
        }

}
