/*
 * Four constants naming a card, a route message, a stop message or none.
 */
package quebec.artm.chrono.ui.obnevio

enum class ObneVioId {
    CARD,
    ROUTE_MESSAGE,
    STOP_MESSAGE,
    NONE
}
