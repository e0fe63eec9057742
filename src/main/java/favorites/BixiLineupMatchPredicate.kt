/*
 * Matches any lineup whose id equals the given Bixi lineup's id.
 */
package favorites

import app.schedule2.BixiLineup
import app.schedule2.Lineup

private class BixiLineupMatchPredicate(private val lineup: BixiLineup) : Function1<Lineup, Boolean> {
    override fun invoke(target: Lineup): Boolean {
        return target.id == lineup.id
    }
}
