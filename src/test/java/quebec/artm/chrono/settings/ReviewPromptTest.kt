/*
 * Runs the review prompt end to end in MainActivity. The preferences are seeded so that only the
 * third favourite is missing, and the activity fetches the backend thresholds. A favourite is then
 * added through the app graph's manager, and tapping home shows the like-the-app sheet. Answering
 * no opens the contact sheet, whose send button starts an intent wrapping, under EXTRA_INTENT, a
 * mail intent to the configured review address.
 */
package quebec.artm.chrono.settings

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.review.ReviewContactSheet
import app.review.ReviewLikeAppSheet
import app.settings.AppPreferences
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.favorites.FavoritesTestGraph
import quebec.artm.chrono.start.AppScreen
import quebec.artm.chrono.start.animationsOffLocationLet
import quebec.artm.chrono.start.appGraph
import quebec.artm.chrono.ui.main.MainActivity

/**
 * The review prompt, from CustomApplication's graph: once the backend's thresholds are met (installed more than a week ago,
 * two trips planned, a third favourite added), going home shows it; "no" opens the contact sheet, whose button writes to us.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReviewPromptTest : AppScreen() {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Waits until the DialogFragment under the tag has a showing dialog, then returns its view so
     * the test can click in it.
     */
    private fun MainActivity.sheet(tag: String): View {
        waitUntil { (supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        return (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    @Test
    fun theThirdFavouriteBringsThePromptWhoseNoWritesToUs() {
        animationsOffLocationLet()
        val preferences = AppPreferences(app)
        // Install date eight days back, two favourites and two itineraries counted: one more
        // favourite meets the thresholds in the class comment.
        preferences.saveInstallDate(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -8) })
        preferences.preferences!!.edit().putInt("INSTALLED_VERSION", 21705).putInt("REVIEW_FAV_COUNT", 2).putInt("REVIEW_ITINERARY_COUNT", 2).commit()
        // Kept for its database, which is closed at the end of the test.
        val account = FavoritesTestGraph(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The thresholds come with the backend's configuration, which the main screen fetches.
        waitUntil { activity.mReviewManager.reviewEnabled }

        // Adds the fourth-stop favourite through the graph's manager, which should bring the
        // favourite count to 3.
        runBlocking { appGraph().favoritesManagerProvider.get().addFavoriteByRoute("STL", "42", "42", "S100", "51001", "0") }
        activity.findViewById<View>(R.id.fab_home).performClick()
        val prompt = activity.sheet("ReviewManager")
        assertEquals(ReviewLikeAppSheet::class.java, activity.supportFragmentManager.findFragmentByTag("ReviewManager")!!.javaClass)

        prompt.findViewById<View>(R.id.tv_no).performClick()
        val contact = activity.sheet(ReviewContactSheet.REVIEW_LIKE_APP_DIALOG_TAG)
        contact.findViewById<View>(R.id.btn_send_message).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // The recipients are read from the inner mail intent, not from the intent that was
        // started.
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf("avis@chrono.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        account.database.close()
    }
}
