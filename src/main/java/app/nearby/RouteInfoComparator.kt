package app.nearby

import app.review.prompt.NumericAwareComparator
import app.schedule2.RouteInfo

/** Orders the lines found near a point by short name, numbers first in numeric order (NumericAwareComparator). */
class RouteInfoComparator : Comparator<RouteInfo> {
    override fun compare(a: RouteInfo, b: RouteInfo): Int = NumericAwareComparator.compareNumericAware(a.shortName, b.shortName)
}
