package app.review.prompt

import app.schedule2.LabeledEntry

/** Orders the agencies and groups of agencies of a mode by name (see NumericAwareComparator). */
class RouteComparator : Comparator<LabeledEntry> {
    override fun compare(a: LabeledEntry, b: LabeledEntry): Int =
        if (a.name == b.name) 0 else NumericAwareComparator.compareNumericAware(a.name, b.name)
}
