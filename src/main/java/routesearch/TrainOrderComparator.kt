package routesearch

import app.review.prompt.NumericAwareComparator
import app.schedule2.RouteInfo

/** Orders train lines by their number, numbers in numeric order, then names. */
class TrainOrderComparator : Comparator<RouteInfo> {
    override fun compare(a: RouteInfo, b: RouteInfo): Int =
        if (a.shortName == b.shortName) 0 else NumericAwareComparator.compareNumericAware(a.shortName, b.shortName)
}
