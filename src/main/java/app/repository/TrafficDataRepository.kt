package app.repository

/** Where the crowding data comes from (see [TrafficRepository]). */
interface TrafficDataRepository
