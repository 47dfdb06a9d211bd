/*
 * Contract for checking whether a notification may use a full-screen intent and for applying that
 * intent to a NotificationCompat builder.
 */
package notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FullScreenNotifier {
    boolean activeHyper();
    boolean canUseFullScreenIntent(@NotNull Context context,
                                         @NotNull NotificationManager notificationManager);
    void setNotifyFSI(@NotNull NotificationCompat.Builder notificationBuilder,
    @Nullable PendingIntent pendingIntent, boolean isHyper);
}
