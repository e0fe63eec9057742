package routesearch

import quebec.artm.chrono.data.TransportType

/**
 * Arguments for the route search screen; transportType is required and non-null.
 */
data class SearchRouteFragmentArgs(val transportType: TransportType)
