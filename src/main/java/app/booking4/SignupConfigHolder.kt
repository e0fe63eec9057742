package app.booking4

import app.api.AuthApi
import app.appconfig.ApplicationConfigRepository
import javax.inject.Inject

/**
 * Injected holder pairing the application config repository with AuthApi.
 */
class SignupConfigHolder @Inject
constructor(val appConfigFactory: ApplicationConfigRepository, val signupApi: AuthApi)
