package zz_map_tmp

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.LocationServices
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FusedCheckTest {
    @Test
    fun lastLocation() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        try {
            val client = LocationServices.getFusedLocationProviderClient(app)
            val task = client.lastLocation
            task.addOnCompleteListener { t -> println("FUSED complete ok=${t.isSuccessful} result=${if (t.isSuccessful) t.result else t.exception}") }
            for (i in 0 until 30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
            println("FUSED done complete=${task.isComplete}")
        } catch (e: Throwable) {
            println("FUSED threw $e")
            e.printStackTrace(System.out)
        }
    }
}
