package quebec.artm.chrono

import android.app.Activity
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmokeTest {
    @Test
    fun appNameResolves() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertEquals("Chrono", activity.getString(R.string.app_name))
    }
}
