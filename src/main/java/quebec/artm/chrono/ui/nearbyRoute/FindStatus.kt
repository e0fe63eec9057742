/*
 * Status values for a nearby-route search, set and observed by the fragment.
 */
package quebec.artm.chrono.ui.nearbyRoute

enum class FindStatus {
    SEARCHING,
    NOT_SEARCHING,
    FOUND,
    NOT_FOUND
}
