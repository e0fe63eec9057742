package contact

/**
 * A contact form's main subject that another screen can open the form on (the ContactThemeId
 * extra); the form selects the main subject that carries it.
 */
enum class ContactTheme {
    OPUS
}
