package app.payment2

/**
 * Represents payment initiation information.
 */
data class InitInfo (val clientSecret: String, val id: String, val status: String)
