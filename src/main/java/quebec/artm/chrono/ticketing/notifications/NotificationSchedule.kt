/*
 * Runs as a WorkManager job that turns its input data into one high-priority local notification.
 * The title and body are read from the input keys held in the companion object, so whoever
 * enqueues the work must put its strings under those keys. On Android O and later a channel is
 * created first. A builder for that channel is then filled in and posted under an ID taken from
 * the clock.
 */
package quebec.artm.chrono.ticketing.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.resources.DrawableIds
import java.util.UUID

class NotificationSchedule(val context: Context, val params: WorkerParameters) :
    Worker(context, params) {

    override fun doWork(): Result {

        val data = params.inputData
        val title = data.getString(NOTIFICATION_TITLE)
        val message = data.getString(NOTIFICATION_MESSAGE)

        val notificationManager = NotificationManagerCompat.from(context)


        // A fresh random ID is generated on each run, so each notification gets its own channel.
        // The channel is named after the title and takes the message as its description.
        val channelId = UUID.randomUUID().toString()
        // Create the NotificationChannel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val mNotificationChannel = NotificationChannel(
                channelId, title, NotificationManager.IMPORTANCE_HIGH
            )

            // Configure the notification channel.
            mNotificationChannel.enableLights(true)
            mNotificationChannel.lightColor = Color.GREEN
            mNotificationChannel.description = message
            mNotificationChannel.enableVibration(true)
            mNotificationChannel.setShowBadge(true)
            context.getSystemService(NotificationManager::class.java)
                ?.createNotificationChannel(mNotificationChannel)
        }
        val builder = NotificationCompat.Builder(context, channelId)
        // Masking keeps only the low 28 bits of the clock, giving a non-negative Int from 0 to
        // 268435455. IDs therefore repeat every 268435456 ms, which is about 3.1 days, and a
        // repeated ID replaces the notification already posted under it.
        val notificationId = (System.currentTimeMillis() and 0xfffffffL).toInt()

        with(builder) {
            setDefaults(Notification.DEFAULT_ALL)
            setContentTitle(title)
            setContentText(message)

            val notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            setSound(notificationSound)
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setSmallIcon(DrawableIds.ic_add_card)
            setContentInfo("Content Info")
            setAutoCancel(true)
        }
        // notificationId is a unique int for each notification that you must define
        notificationManager.apply {
            notify(notificationId, builder.build())
        }

        // Success is returned unconditionally, because no result of the steps above is checked.
        return Result.success()
    }

    companion object {
        const val NOTIFICATION_TITLE = "title"
        const val NOTIFICATION_MESSAGE = "body"
    }

}
