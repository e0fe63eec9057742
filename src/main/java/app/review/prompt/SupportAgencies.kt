package app.review.prompt

/**
 * What each agency's real time supports, from the backend's support-agency list (filled by
 * MainActivity's response callback): the codes of the agencies with service alerts, with vehicle
 * positions and with schedule (trip) updates. [loaded] turns true once the list has been received.
 */
class SupportAgencies {
    val supportAlertAgencies: MutableSet<String> = LinkedHashSet()
    val positioningAgencies: MutableSet<String> = LinkedHashSet()
    val scheduleUpdateAgencies: MutableSet<String> = LinkedHashSet()
    var loaded = false

    // The same sets under the names the schedule screens read them by.
    val tripAgencies: Set<String> get() = scheduleUpdateAgencies
    val tripUpdateAgencies: Set<String> get() = scheduleUpdateAgencies
    val positionAgencies: Set<String> get() = positioningAgencies
    val vehiclePositionAgencies: Set<String> get() = positioningAgencies
    val agencies: Set<String> get() = supportAlertAgencies
}
