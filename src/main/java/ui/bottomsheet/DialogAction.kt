package ui.bottomsheet

/**
 * The linked text a bottom sheet shows, and the action a tap on it starts.
 */
enum class DialogAction {
    OPUS_CARD_CHANGED,
    OPUS_GENERIC_ERROR,
    OPUS_READING_AFTER_LOADING_ERROR,
    OPUS_TRANSACTION_CANCELLED,
    OPUS_TRANSACTION_FAILED,
    REGISTER_OPUS_CARD
}
