/*
 * Matches any lineup whose id equals the given stop lineup's id.
 */
package favorites

import app.schedule2.Lineup
import app.schedule2.StopLineup

private class StopLineupMatchPredicate(private val lineup: StopLineup) : Function1<Lineup, Boolean> {
    override fun invoke(target: Lineup): Boolean {
        return target.id == lineup.id
    }
}
