/*
 * Holds an injected AuthStore and exposes it as a public property.
 */
package app.fare

import app.settings.AuthStore
import javax.inject.Inject

class CredentialRepository @Inject constructor(val authStore: AuthStore)
