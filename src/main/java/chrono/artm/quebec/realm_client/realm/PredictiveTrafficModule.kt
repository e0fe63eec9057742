/*
 * Realm module that limits a schema to the traffic classes listed below.
 */
package chrono.artm.quebec.realm_client.realm

import io.realm.annotations.RealmModule

import traffic.TripTime
import traffic.DayPeriod
import traffic.StopTraffic
import traffic.ServiceCalendar
import traffic.TrafficAlert

/**
 * Each listed class must be a Realm model. Changing this list changes the stored schema.
 */
@RealmModule(classes = [
    TripTime::class,
    DayPeriod::class,
    StopTraffic::class,
    ServiceCalendar::class,
    TrafficAlert::class
])
class PredictiveTrafficModule
