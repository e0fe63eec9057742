/*
 * ReceiverTestApplication, installed by @Config, gives the receiver its application context
 * through the injector. The test posts two notifications. It then calls onReceive with the
 * CHEDULE_DISMISS action for id 2, and with another action for id 1. Only notification 1 stays, so
 * only that action cancels, and it cancels only the id it names.
 */
package quebec.artm.chrono.alerts

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.test.core.app.ApplicationProvider
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import quebec.artm.chrono.R
import quebec.artm.chrono.receiver.NotificationReceiver

/** A host whose injector hands the notification receiver the application's context, as the app's graph does. */
class ReceiverTestApplication : Application(), HasAndroidInjector {
    /**
     * The cast throws for any injected type other than NotificationReceiver.
     */
    override fun androidInjector() = AndroidInjector<Any> { (it as NotificationReceiver).mAppContext = this }
}

/** The dismiss action of a push notification, through the receiver its PendingIntent reaches. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReceiverTestApplication::class)
class NotificationReceiverTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Robolectric's shadow of the notification manager exposes the notifications currently posted.
     */
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * A small icon is set because a notification built without one cannot be posted.
     */
    private fun post(id: Int) = NotificationManagerCompat.from(app).notify(id,
        NotificationCompat.Builder(app, "ChronoChannel_Disruptions").setSmallIcon(R.drawable.notif_icon).setContentTitle("Ligne 42").build())

    @Test
    fun theDismissActionCancelsItsNotificationOnly() {
        post(1)
        post(2)

        NotificationReceiver().onReceive(app, Intent(NotificationReceiver.CHEDULE_DISMISS).putExtra("NOTIFICATION_ID", 2))
        NotificationReceiver().onReceive(app, Intent("another.ACTION").putExtra("NOTIFICATION_ID", 1))

        // Notification 2 is gone; notification 1 survives the intent with another action.
        assertEquals(listOf(1), notifications.activeNotifications.map { it.id })
    }
}
