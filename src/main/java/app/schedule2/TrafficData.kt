/*
 * Pairs a traffic calculation type with a status string and its description.
 */
package app.schedule2

import quebec.artm.chrono.data.TrafficCalculationType

         data class TrafficData(val trafficCalculationType: TrafficCalculationType, val trafficStatus: String, val trafficStatusDesc: String) {
 
}
