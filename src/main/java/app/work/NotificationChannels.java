/*
 * Static helpers that create a high-importance notification channel and set a channel's light
 * colour to green.
 */
package app.work;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;

public abstract class NotificationChannels {
    /**
     * Uses the NotificationChannel(id, name, importance) constructor, available from API 26; str
     * is the id and str2 the user-visible name.
     */
    public static NotificationChannel createChannel(String str, String str2) {
        return new NotificationChannel(str, str2, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void setLightGreen(NotificationChannel notificationChannel) {
        notificationChannel.setLightColor(Color.GREEN);
    }
}
