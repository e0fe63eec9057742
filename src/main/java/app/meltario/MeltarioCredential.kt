package app.meltario

/**
 * Representation of credential on Meltario.
 *
 * @property clientId The client id.
 * @property secret The secret.
 */
data class MeltarioCredential(
    val clientId: String,
    val secret: String,
)
