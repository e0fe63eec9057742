package app.disruption

/**
 * cause is only a constructor parameter; no property keeps its value.
 */
class Disruption(
    val title: String,
    val message: String?,
    cause: String,
    val causeCode: String?,
    val action: String?,
    val level: Int,
    val dismissible: Boolean
)
