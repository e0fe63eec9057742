/*
 * Joins two modifiers into one, visiting the first's elements before the second's in fold, all and
 * toString.
 */
package compose

class PairChain(
    val first: Modifier,
    val second: Modifier
) : Modifier {

    override fun <R> fold(
        initial: R,
        operation: (R, Modifier.Element) -> R
    ): R =
        second.fold(first.fold(initial, operation), operation)

    override fun equals(other: Any?): Boolean =
        other is PairChain &&
                first == other.first &&
                second == other.second

    /**
     * Stops at the first modifier when that one already fails the predicate.
     */
    override fun all(predicate: (Modifier.Element) -> Boolean): Boolean =
        first.all(predicate) && second.all(predicate)

    override fun hashCode(): Int =
        first.hashCode() + second.hashCode() * 31

    /**
     * Elements A then B give "[A, B]", and no elements give "[]".
     */
    override fun toString(): String =
        fold("") { acc, element ->
            if (acc.isEmpty()) element.toString()
            else "$acc, $element"
        }.let { accumulatedString ->
            "[$accumulatedString]"
        }

}
