package app.itinerary

/**
 * The modes the planner may use. The order is the planner request's: metro, bus, train, then
 * bicycle (the transport sheet builds it as metro, bus, train and the always-on bicycle flag).
 */
data class PlannerFilter(
    val showBusTrain: Boolean,
    val showBusOnly: Boolean,
    val showMetroOnly: Boolean,
    val exoOnly: Boolean
)
