package contact

/**
 * A contact form's second subject that another screen can open the form on (the ContactChoiceId
 * extra, with its ContactTheme); the form selects the second subject that carries it.
 */
enum class ContactChoice {
    OPUS_TECH_ASSISTANCE,
    OPUS_PURCHASE_ERROR
}
