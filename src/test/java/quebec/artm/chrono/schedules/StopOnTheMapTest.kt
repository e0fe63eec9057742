package quebec.artm.chrono.schedules

import app.map.element.MapElementGroup
import app.map.viewmodel.MapViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.start.AppScreen
import quebec.artm.chrono.ui.stopSchedule.StopScheduleFragment

/** On a stop's timetable, the line's other stops on the map: a tap on one opens its timetable in place of the shown one. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StopOnTheMapTest : AppScreen() {

    @Test
    fun aTapOnAnotherStopOfTheLineOnTheMapOpensItsTimetable() {
        val sheet = openSheet()
        // Place du Marché's timetable.
        val screen = openPlaceDuMarche(sheet)

        // The timetable draws the line and its stops; Station Centre's (51001) is tapped, as MapFragment.onCircleClick hands it on.
        @Suppress("UNCHECKED_CAST")
        val drawn = MapViewModel::class.java.getDeclaredField("elementsById").apply { isAccessible = true }
            .get(screen.mapViewmodel) as Map<String, MapElementGroup>
        waitUntil { drawn.keys.any { it.endsWith("-51001") } }
        screen.mapViewmodel.runElementActions(drawn.keys.first { it.endsWith("-51001") })

        val navigation = sheet.navController
        waitUntil { navigation.currentBackStackEntry?.arguments?.getString("gtfsStopId") == "S100" }
        assertEquals(R.id.fragment_stop_schedule, navigation.currentDestination?.id)
        // It takes the shown timetable's place: back goes to the line.
        assertEquals(R.id.fragment_route, navigation.previousBackStackEntry?.destination?.id)
    }
}
