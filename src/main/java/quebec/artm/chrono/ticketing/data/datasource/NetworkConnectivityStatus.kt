/*
 * Two-valued enum telling whether a network connection is currently available.
 */
package quebec.artm.chrono.ticketing.data.datasource

enum class NetworkConnectivityStatus {
    CONNECTED,
    NOT_CONNECTED
}
