package app.resources

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import quebec.artm.chrono.R

/**
 * The holder classes name resources by the literal ids of the original build; res/values/public.xml
 * pins each of those resources to its number. Every pinned entry must be that resource in the
 * packaged table, in the generated R, and in each holder that names it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PinnedIdsTest {
    private val holders = mapOf(
        "string" to listOf(
            StringResources2::class.java, app.messages.AppStringIds::class.java,
            app.stops.StringResources::class.java, app.startup.StartupResourceIds::class.java,
        ),
        "id" to listOf(ResourceIds::class.java),
        "drawable" to listOf(DrawableIds::class.java),
        "plurals" to listOf(StringResources::class.java),
        "array" to listOf(ArrayResources::class.java),
        "raw" to listOf(MiscResources::class.java),
        "navigation" to listOf(NavGraphResources::class.java),
        "font" to listOf(app.stops.FontRes::class.java),
    )

    @Test
    fun pinnedIdsAreTheHoldersNumbers() {
        val resources = ApplicationProvider.getApplicationContext<Application>().resources
        val pins = Regex("""<public type="(\w+)" name="(\w+)" id="0x(\p{XDigit}+)"""")
            .findAll(File("src/main/res/values/public.xml").readText()).toList()
        assert(pins.isNotEmpty())
        for (pin in pins) {
            val (type, name, hex) = pin.destructured
            val id = hex.toLong(16).toInt()
            assertEquals("$type/$name", "quebec.artm.chrono:$type/$name", resources.getResourceName(id))
            val rType = R::class.java.declaredClasses.first { it.simpleName == type }
            assertEquals("R.$type.$name", id, rType.getField(name).getInt(null))
            val named = holders.getValue(type).mapNotNull { h -> h.fields.firstOrNull { it.name == name }?.let { h to it.getInt(null) } }
            assert(named.isNotEmpty()) { "no holder names $type/$name" }
            for ((holder, value) in named) assertEquals("${holder.name}.$name", id, value)
        }
    }
}
