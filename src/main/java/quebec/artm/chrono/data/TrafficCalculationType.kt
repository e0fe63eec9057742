/*
 * A two-valued choice between real-time and predictive traffic calculation.
 */
package quebec.artm.chrono.data

enum class TrafficCalculationType {
    REAL_TIME,
    PREDICTIVE
}
