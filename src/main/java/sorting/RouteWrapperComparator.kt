package sorting

import app.model.RouteWrapper
import app.review.prompt.NumericAwareComparator

/** Orders route models by line number, numbers in numeric order, then names. */
class RouteWrapperComparator : Comparator<RouteWrapper> {
    override fun compare(a: RouteWrapper, b: RouteWrapper): Int =
        if (a.shortName == b.shortName) 0 else NumericAwareComparator.compareNumericAware(a.shortName, b.shortName)
}
