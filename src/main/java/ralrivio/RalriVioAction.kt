package ralrivio

/**
 * What the sale-point screens ask their host to do (call, plan a trip, open a detail, bookmark an
 * address); the list and detail view models post these as navigation events.
 */
abstract class RalriVioAction
