package app.db.ext

import app.data3.Account
import app.data3.Newsletter
import app.data3.Order
import app.meltario.Disruption
import app.model.AgencyWrapper
import app.model.ParsedResponse
import app.model.RouteWrapper
import chrono.artm.quebec.chronoapiclient.data.rest.response.DisruptionResponse

// The rows of the offline schedule database and the real-time answers, as the screens use them.

/** An agency row (Account holds the Agency table) as an agency model. */
fun Account.toAgencyModel(): AgencyWrapper = AgencyWrapper(accountId, email ?: "", name ?: "", token, null, balance)

/** A stop row (Newsletter holds the Stop table) as a stop model. */
fun Newsletter.toStopModel(): ParsedResponse = ParsedResponse(
    newsletterId, sender ?: "", subject, preheader ?: "", openRate, clickRate, published,
    template?.map { (it as Number).toLong() } ?: emptyList(), sentAt,
)

/** A route row (Order holds the Route table) of [agency] as a route model. */
fun toRouteModel(route: Order, agency: Account?): RouteWrapper = RouteWrapper(
    route.orderId, route.customer ?: "", route.note ?: "", route.address ?: "", route.total,
    route.status, route.code, route.trackingNumber, agency?.toAgencyModel(),
)

/** A disruption of the real-time feed as the screens show it. */
fun DisruptionResponse.toDisruptionModel(): Disruption =
    Disruption(title, message, code, cause, agencyId, routeId, stopId, tripId, expiryDate)
