package quebec.artm.chrono.favorites

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.start.AppScreen
import quebec.artm.chrono.start.animationsOffLocationLet
import quebec.artm.chrono.start.laidOut
import quebec.artm.chrono.ui.bookmark.create.BookmarkActivity
import quebec.artm.chrono.ui.bookmark.create.CreateBookmarkActivity

/** The view under this one showing [text] (a field aside), or the clickable view holding it (a list's row, a button). */
fun View.shown(text: String): View? = when {
    this is TextView && this !is EditText && this.text.toString() == text && isShown -> generateSequence(this as View) { it.parent as? View }.firstOrNull { it.isClickable } ?: this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).shown(text) }
    else -> null
}

/** The stand-in map's view (the one a tap on the map goes to) under this view. */
fun View.findMapSurface(): View? = if (javaClass.simpleName == "MapSurface") this
    else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).findMapSurface() } }

/**
 * The saved-address picker (the favourites tab's "Ajouter une adresse"), injected by CustomApplication's graph: the address
 * found by a search, by locate me or at a point picked on the map goes on to the saved-address form.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddressPickerTest : AppScreen() {

    /** The address that the picker hands the form once [pick] is done on it. */
    private fun picked(pick: CreateBookmarkActivity.() -> Unit): String {
        val picker = Robolectric.buildActivity(CreateBookmarkActivity::class.java).setup().get()
        picker.pick()
        waitUntil { shadowOf(picker).peekNextStartedActivity() != null }
        val form = shadowOf(picker).nextStartedActivity
        assertEquals(BookmarkActivity::class.java.name, form.component!!.className)
        return form.getStringExtra("CompleteAddress")!!
    }

    private fun CreateBookmarkActivity.tap(text: String) {
        waitUntil { binding.suggestionsRecycler.laidOut(); window.decorView.shown(text) != null }
        window.decorView.shown(text)!!.performClick()
    }

    @Test
    fun anAddressIsPickedBySearchByLocateMeAndOnTheMap() {
        animationsOffLocationLet()
        System.setProperty("chrono.location", "45.5362,-73.6147")

        assertEquals("200 avenue du Parc", picked {
            binding.searchView.setText("Parc")
            tap("200 avenue du Parc")
        })
        assertEquals("7070 avenue Henri-Julien", picked {
            tap(getString(R.string.my_location))
            // The address where the phone is fills the search; its suggestion picks it.
            waitUntil { binding.searchView.text.toString() == "7070 avenue Henri-Julien" }
            tap("7070 avenue Henri-Julien")
        })
        assertEquals("7070 avenue Henri-Julien", picked {
            tap(getString(R.string.search_choose_on_map))
            // A tap on the map (at its centre, on the phone's location) gives the address there, which the user confirms.
            val map = binding.mapFrame.findMapSurface()!!
            waitUntil { map.width > 0 }
            map.performClick()
            waitUntil { binding.confirmLayout.visibility == View.VISIBLE }
            binding.confirmLayout.performClick()
        })
    }
}
