/*
 * Opens the saved-address form the way the app does, through BookmarkNavigator from a bare
 * activity. It names an address that the backend cannot place, saves it, and looks for the error
 * sheet by its text.
 */
package quebec.artm.chrono.favorites

import android.app.Activity
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.chrono.support.BookmarkNavigator
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.start.AppScreen
import quebec.artm.chrono.start.tapText
import quebec.artm.chrono.start.viewReading
import quebec.artm.chrono.ui.bookmark.create.BookmarkActivity

/** The saved address's form, used by what it reads, as the app opens it. */
class AddressFormLabelsTest : AppScreen() {

    @Test
    fun anAddressNamedAndSavedThatTheBackendCannotPlaceShowsWhyOnItsSheet() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        BookmarkNavigator.openBookmarkCreate(from, "1 rue Inconnue", false)
        // Robolectric records the intent that BookmarkNavigator started from the bare activity.
        // Building BookmarkActivity from that intent gives the form exactly the extras the
        // navigator set.
        val form = Robolectric.buildActivity(BookmarkActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        waitUntil { form.window.decorView.viewReading("Nom") != null }

        (form.window.decorView.viewReading("Nom") as EditText).setText("Ailleurs")
        form.window.decorView.tapText("Enregistrer")

        // The error sheet says the address was not saved.
        fun sheet() = form.supportFragmentManager.findFragmentByTag("ERROR_FRAGMENT") as? DialogFragment
        // sheet() stays null until a DialogFragment tagged ERROR_FRAGMENT is added, so the wait
        // also covers the save request's reply.
        waitUntil { sheet()?.view != null }
        assertNotNull(sheet()!!.requireView().viewReading("L'adresse n'a pas pu être enregistrée."))
    }
}
