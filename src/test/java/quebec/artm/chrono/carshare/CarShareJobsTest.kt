package quebec.artm.chrono.carshare

import android.app.Application
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.repository.ConnectionState
import app.result.Failure
import app.result.Success
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Each job of the station car share, from its screen's code down to the stand-in server and back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CarShareJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val graph = CarShareTestGraph(app)

    /** Signs in as the car share's login page and its deep link back do it. */
    private fun signIn(): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertTrue(runBlocking { graph.authenticator.startAuthentication(activity) } is Success)
        val tab = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals("/connect/authorize", tab.data!!.path)
        val deepLink = graph.signInAt(tab.data!!)
        assertEquals("chronoartmquebec://chronoapp/auth/meltario", deepLink.toString().substringBefore('#'))
        assertTrue(runBlocking { graph.redirectHandler.handleRedirect(deepLink) } is Success)
        return activity
    }

    @Test
    fun logInThroughTheLoginPageThenLogOut() {
        signIn()
        assertTrue(runBlocking { graph.linked.isLinked() })
        assertTrue(runBlocking { graph.meltario.fetchAccessToken() } is Success)
        assertEquals(ConnectionState.CONNECTION_NOT_STARTED, graph.session.connectionStates.value)

        assertTrue(runBlocking { graph.disconnector.disconnect() } is Success)
        assertFalse(runBlocking { graph.linked.isLinked() })
        assertTrue(runBlocking { graph.meltario.fetchAccessToken() } is Failure)
    }
}
