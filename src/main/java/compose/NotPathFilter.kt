/*
 * A predicate that rejects AnalyticsEvent elements and accepts every other modifier element.
 */
package compose

object NotPathFilter : (Modifier.Element) -> Boolean {

    override fun invoke(element: Modifier.Element): Boolean {
        return element !is AnalyticsEvent
    }

}
