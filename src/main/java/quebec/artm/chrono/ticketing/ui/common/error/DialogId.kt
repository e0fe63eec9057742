/*
 * Dialog identifiers; every entry except UNKNOWN is prefixed OPUS.
 */
package quebec.artm.chrono.ticketing.ui.common.error

enum class DialogId {
    UNKNOWN,
    OPUS_DELETE_CARD,
    OPUS_FARE_SELECTOR_HELP,
    OPUS_DEACTIVATED_CARD,
    OPUS_EXPIRED_CARD,
    OPUS_NO_PURCHASABLE_FARE,
    OPUS_CANCEL_ORDER,
    OPUS_CLOSE_ORDER
}
