package quebec.artm.chrono.schedules

import android.widget.TextView
import app.schedule2.StopData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.start.AppScreen

/** A line of the lines of a mode opens its stops (RouteFragment), in the sheet's navigation graph, from CustomApplication's graph. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LineStopsScreenTest : AppScreen() {

    @Test
    fun aLineOfAnAgencyOpensItsStopsInItsDirection() {
        // The device stands at Place du Marché.
        val sheet = openSheet("45.5051,-73.5601")
        val screen = openLine(sheet, "Transport de l'île", "42")

        // Line 42's outbound stops, towards Boulevard Nord, and its name in the header.
        val stops = screen.binding!!.list
        waitUntil { stops.names() == listOf("Station Centre", "Place du Marché", "Boulevard Nord") }
        assertEquals("Boulevard Central", screen.binding!!.header.text.toString())
        // The stop nearest the device is marked.
        assertEquals(listOf(false, true, false), screen.adapter!!.items.map { (it as StopData).nearBy })
        // Its two directions are tabs; the other one lists the stops the other way.
        val tabs = screen.binding!!.tabLayout
        // (Their compass points in the device's language, English here.)
        assertEquals(listOf("Boulevard North", "Station Centre"), (0 until tabs.tabCount).map {
            tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.direction_title).text.toString() })
        tabs.getTabAt(1)!!.select()
        waitUntil { stops.names() == listOf("Boulevard Nord", "Place du Marché", "Station Centre") }
    }
}
