/*
 * Turns push messages into device notifications and registers refreshed tokens. onCreate injects
 * the settings, analytics, scheduler and session dependencies, resolves two colours and registers
 * the notification channel; onMessageReceived relies on all of this being done first. For a data
 * payload, when notifications are enabled, a download type enqueues a schedule update between two
 * analytics events. Any payload with type, titre and message then becomes a notification. A
 * process-wide counter gives each notification its id and the request code of its dismiss action.
 */
package quebec.artm.chrono.firebase

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle

import androidx.annotation.DrawableRes

import com.google.firebase.messaging.FirebaseMessagingService

import app.work.NotificationChannels as ChannelFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import java.lang.reflect.Field

import javax.inject.Inject

import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

import app.navigation4.DrawableIds

import analytics2.AnalyticsTracker

import dagger.android.AndroidInjection

import app.flags.SettingsStore

import quebec.artm.chrono.R
import quebec.artm.chrono.receiver.NotificationReceiver
import quebec.artm.chrono.ui.main.MainActivity

import utils.ColorHelper

import app.analytics.AnalyticParameter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticParameterKey

import app.dashboard.SessionManager

import com.google.firebase.messaging.RemoteMessage

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import kotlinx.coroutines.SupervisorJob

import androidx.core.content.res.ResourcesCompat

import androidx.core.graphics.drawable.DrawableCompat

import app.worker.GtfsUpdateScheduler

class ChronoMessagingService : FirebaseMessagingService(), CoroutineScope {

    private companion object {
        /**
         * Lives in the companion, so it keeps counting across service instances in the same
         * process. It is incremented before each notification is built, so the first id is 1.
         */
        private var notificationCount = 0
    }

    /**
     * Each access builds a new context with a fresh supervisor job, so every launch runs on the
     * main dispatcher under its own job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    @Inject
    lateinit var mAppContext: Context

    @Inject
    lateinit var mSettings: SettingsStore

    @Inject
    lateinit var gtfsUpdateWorkManager: GtfsUpdateScheduler

    @Inject
    lateinit var mAnalytics: AnalyticsTracker

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Both stay 0 until onCreate resolves them. They are used only as tints for the large icons.
     */
    private var primaryColor = 0
    private var warningColor = 0

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A missing preference counts as enabled. When it is disabled, the download request below
        // is skipped as well.
        if (!mSettings.preferences.getBoolean("NOTIFICATION_KEY", true)) {
            return
        }

        // Get the data format common to notification and data from FCM:
        with(remoteMessage.data) {
            if (this.isEmpty()) {
                // A message with no data is a waste of time.
                return
            }

            // A download message still falls through to the notification code. It is shown only if
            // titre and message are also present.
            if (this["type"] == "TYPE_DOWNLOAD") {
                // With no requestId, both analytics events and the enqueued work share the
                // fallback key.
                val keyId = this["requestId"] ?: "REQUEST_UNKNOWN_ID"
                val notificationTime = System.currentTimeMillis()
                mAnalytics.logEvent(
                    AnalyticsEvent.GTFS_UPDATE_FCM_RECEIVED,
                    AnalyticParameter(AnalyticParameterKey.REQUEST_ID, keyId),
                    AnalyticParameter(AnalyticParameterKey.TIMESTAMP, notificationTime)
                )
                gtfsUpdateWorkManager.enqueue(keyId, true)

                val downloadTime = System.currentTimeMillis()
                mAnalytics.logEvent(
                    AnalyticsEvent.GTFS_UPDATE_REQUESTED,
                    AnalyticParameter(AnalyticParameterKey.REQUEST_ID, keyId),
                    AnalyticParameter(AnalyticParameterKey.TIMESTAMP, downloadTime)
                )
            }

            val titre = this["titre"]
            val message = this["message"]
            val type = this["type"]
            // Any one of the three keys missing means no notification and no counter increment.
            if (type == null || titre == null || message == null) {
                return
            }

            // The counter is bumped before building, so notify and the dismiss action both see the
            // same id for this message.
            ++notificationCount
            // This channel id must match the channel that onCreate registers on Android O and
            // later.
            val notBuilder = NotificationCompat.Builder(this@ChronoMessagingService, "ChronoChannel_Disruptions")
            notBuilder.setSmallIcon(R.drawable.notif_icon)

            val intent = Intent(getAppContext(), MainActivity::class.java)
            // SINGLE_TOP with CLEAR_TOP brings back an existing MainActivity and drops any
            // activities stacked above it. Every notification uses request code 0 and the same
            // intent, so they all share one content intent.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            val onClickPending = PendingIntent.getActivity(
                getAppContext(), 0,
                intent, PendingIntent.FLAG_IMMUTABLE
            )

            notBuilder.apply {
                setContentTitle(titre)
                setStyle(NotificationCompat.BigTextStyle().bigText(message))
                setContentText(message)
                setDefaults(Notification.DEFAULT_VIBRATE or Notification.DEFAULT_SOUND)

                // Show on the lock screen with the highest priority.
                setVisibility(Notification.VISIBILITY_PUBLIC)
                priority = Notification.PRIORITY_MAX
                setCategory(Notification.CATEGORY_MESSAGE)

                setAutoCancel(true)// Make it dismiss on touch.
                setContentIntent(onClickPending)
                // Type-specific content.
                if (type == "TYPE_GTFS") {
                    val idAction = notificationCount
                    val intent = Intent(this@ChronoMessagingService, NotificationReceiver::class.java)
                    // NotificationReceiver gets the same id that is passed to notify, so it can
                    // identify this notification.
                    intent.action = "quebec.artm.chrono.CHEDULE_DISMISS"
                    intent.putExtra("NOTIFICATION_ID", idAction)
                    // Using the id as request code keeps each notification's dismiss intent
                    // distinct. CANCEL_CURRENT replaces any older intent that has the same code.
                    val scheduleDismiss = PendingIntent.getBroadcast(
                        getAppContext(), idAction, intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                    )
                    val actionTxt = NotificationCompat.Action.Builder(null as androidx.core.graphics.drawable.IconCompat?, resources.getString(R.string.notification_dismiss), scheduleDismiss).addExtras(Bundle()).build()
                    addAction(actionTxt)
                    setLargeIcon(createIconBitmap(R.drawable.ic_update_black_24px, primaryColor))
                } else if (type == "TYPE_ALERTE") {
                    // Give icons to the alert.
                    this@with["icone"]?.let { imgUrl ->
                        var imageId: Int? = null
                        try {
                            // The icone value must be the exact name of a field on DrawableIds.
                            // getInt ignores its argument for a static field. Any exception, such
                            // as a missing field, leaves imageId null, and then no large icon is
                            // set.
                            val c: Class<DrawableIds> = DrawableIds::class.java
                            // Look up the drawable id by its field name.
                            val field: Field = c.getDeclaredField(imgUrl)
                            imageId = field.getInt(field)
                        } catch (e: Exception) {
                            // No matching resource, nothing to load
                        }

                        imageId?.let {
                            // When couleur is present, ColorHelper.parseColor receives
                            // warningColor together with that value. When it is absent, the
                            // warning colour is used directly.
                            val wantedColor: Int =
                                if (containsKey("couleur")) {
                                    ColorHelper.parseColor(
                                        warningColor,
                                        this@with["couleur"]
                                    )
                                } else {
                                    warningColor
                                }
                            setLargeIcon(createIconBitmap(it, wantedColor))
                        }
                    }
                }
            }

            // Because the id is new for each message, earlier notifications stay instead of being
            // replaced.
            NotificationManagerCompat.from(getAppContext()).notify(
                notificationCount,
                notBuilder.build()
            )
        }
    }


    override fun onNewToken(token: String) {
        // launch returns at once, so token registration runs in the coroutine and does not block
        // this callback.
        launch {
            sessionManager.registerToken(token)
        }
    }

    private fun getAppContext(): Context {
        return mAppContext
    }

    /**
     * The !! throws if the resource cannot be loaded. A drawable with no intrinsic size, where
     * width or height is -1, makes createBitmap throw.
     */
    private fun createIconBitmap(@DrawableRes imageId: Int, color: Int): Bitmap {
        // Draws the drawable, tinted with the given colour, into a bitmap of its intrinsic size.
        val logoDrawable = ResourcesCompat.getDrawable(resources, imageId, null)!!
        val bitmap = Bitmap.createBitmap(logoDrawable.intrinsicWidth, logoDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        logoDrawable.setBounds(0, 0, canvas.width, canvas.height)
        DrawableCompat.setTint(logoDrawable, color)
        logoDrawable.draw(canvas)
        return bitmap
    }

    override fun onCreate() {
        // Injection must come before any use of the @Inject fields, including getAppContext for
        // the colours below.
        AndroidInjection.inject(this)
        super.onCreate()
        primaryColor = ContextCompat.getColor(getAppContext(), R.color.colorPrimary)
        warningColor = ContextCompat.getColor(getAppContext(), R.color.warning)

        // Channels exist only on Android O and later. Creating an existing channel id again leaves
        // the user's settings for it untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create a Notification channel
            val name = getString(R.string.channel_name)
            val channel = ChannelFactory.createChannel("ChronoChannel_Disruptions", name)
            ChannelFactory.setLightGreen(channel)

            // Register the channel with the system.
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }

    }
}
