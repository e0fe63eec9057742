package app.work;

import android.app.NotificationChannel;

public abstract class NotificationChannels {
    public static NotificationChannel createChannel(String str, String str2) {
        // Importance 4 is NotificationManager.IMPORTANCE_HIGH.
        return new NotificationChannel(str, str2, 4);
    }

    public static void setLightGreen(NotificationChannel notificationChannel) {
        // -16711936 is ARGB 0xFF00FF00, opaque green.
        notificationChannel.setLightColor(-16711936);
    }
}
