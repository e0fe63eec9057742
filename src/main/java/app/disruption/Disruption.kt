package app.disruption

/**
 * A service disruption as a list row shows it. cause is the colour name of its kind.
 */
class Disruption(
    val title: String,
    val message: String?,
    val cause: String,
    val causeCode: String?,
    val action: String?,
    val level: Int,
    val dismissible: Boolean
)
