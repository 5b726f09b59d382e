/*
 * Handles Firebase Cloud Messaging events. A new token is saved and sent for registration on the
 * main thread. An incoming message that carries both a notification part and a data payload
 * becomes a system notification. Its payload is copied into an Intent for SplashActivity, wrapped
 * in a PendingIntent, and posted on one channel under one fixed id. getNotificationType turns the
 * short type codes used in payloads into NotificationType values.
 */
package cz.seltevex.teetime.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import cz.seltevex.teetime.R;
import cz.seltevex.teetime.data.Storage;
import cz.seltevex.teetime.ui.SplashActivity;

import java.util.Map;

/**
 * Service to listen to FCM notifications
 *
 */
public class TTFCMService extends FirebaseMessagingService {
    private static final String TAG = "TTFCMService";

    private NotificationManager notificationManager;
    public static final String NOTIFICATION_CHANNEL_ID = "4565";
    public static final int NOTIFICATION_ID = 0;

    public interface LateIntent {
        void onReady(Intent intent);
    }

    public enum NotificationType {
        TTC_TEETIME_NEWS,
        TTC_COURSE_NEWS,
        TTC_FRIEND_RES,
        TTC_MY_RESERVATION,
        TTC_RESERVATION_WITH_ME,
        TTC_FRIEND_TOURNAMENT
    }

    public TTFCMService() {
        super();
    }

    /**
     * Upon new token generation, store it and submit the push registration
     *
     * @param token FCM token value
     */
    @Override
    public void onNewToken(final String token) {
        Log.d(TAG, "Refreshed token");
        // The work runs on the main looper. The token is stored before registration is submitted,
        // so it stays saved even when submission throws. Any exception is only printed, so it
        // cannot crash the service.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Storage.Push.INSTANCE.setPushToken(token);
                PushHelper.INSTANCE.submitRegistration(token);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Receive a push notification
     *
     * @param remoteMessage FCM message object
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        // Only a message with a notification part and a non-empty data map produces a
        // notification; a data-only message or a notification without data is just logged.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());

            // Check if message contains a data payload.
            if (remoteMessage.getData().size() > 0) {
                Log.d(TAG, "Message data payload: " + remoteMessage.getData());
                sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), remoteMessage.getData());
            }
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param data FCM message data payload received.
     */
    private void sendNotification(String title, String messageBody, Map<String, String> data) {
        // The manager is fetched once and reused for later messages handled by the same service
        // instance.
        if (notificationManager == null) notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The title becomes the "header" extra only when the payload did not already supply one.
        if (!data.containsKey("header"))
            data.put("header", title);

        Intent intent = getIntent(this, data);
        if (intent != null) {
            // Request code 0 and an Intent always aimed at SplashActivity mean every notification
            // shares one PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras with the
            // latest payload. FLAG_IMMUTABLE is required from Android 12 on.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            buildNotification(title, messageBody, pendingIntent);
        }
    }

    private void buildNotification(String title, String body, PendingIntent pendingIntent) {
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        // NotificationChannel needs API 26 or later. Creating a channel with an id that already
        // exists does not reset its user-visible settings, so repeating this for each message has
        // no effect after the first.
        NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "TeeTime", importance);
        channel.enableLights(true);
        channel.setLightColor(Color.GREEN);
        channel.enableVibration(true);
        // The pattern is read as wait 100 ms, vibrate 100 ms, then pause 100 ms.
        channel.setVibrationPattern(new long[] { 100, 100, 100 });
        notificationManager.createNotificationChannel(channel);

        // The light is on for 250 ms and off for 2000 ms. From API 26 on, the channel's sound,
        // light and vibration settings govern instead of these builder values.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_logo_small)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setVibrate(new long[] { 100, 100, 100 })
                .setLights(Color.GREEN, 250, 2000)
                .setContentTitle(title)
                .setContentText(body);

        notificationBuilder.setContentIntent(pendingIntent);
        // The fixed id 0 means each new notification replaces the one shown before.
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    public static NotificationType getNotificationType(String s) {
        // Payload codes use compact spellings, so "TTC_MYRES" maps to TTC_MY_RESERVATION. A null
        // or unknown code yields null, so callers must handle a missing type.
        if (s == null) {
            return null;
        } else if (s.equals("TTC_COURSENEWS")) {
            return NotificationType.TTC_COURSE_NEWS;
        } else if (s.equals("TTC_TEETIMENEWS")) {
            return NotificationType.TTC_TEETIME_NEWS;
        } else if (s.equals("TTC_FRIENDRES")) {
            return NotificationType.TTC_FRIEND_RES;
        } else if (s.equals("TTC_MYRES")) {
            return NotificationType.TTC_MY_RESERVATION;
        } else if (s.equals("TTC_RESWITHME")) {
            return NotificationType.TTC_RESERVATION_WITH_ME;
        } else if (s.equals("TTC_FRIENDTOURN")) {
            return NotificationType.TTC_FRIEND_TOURNAMENT;
        }

        return null;
    }

    public Intent getIntent(final Context ctx, final Map<String, String> data) {
        return getIntent(ctx, data, null);
    }

    public Intent getIntent(final Context ctx, final Map<String, String> data, final LateIntent listener) {
        // Every data entry is copied as a String extra, so MainActivity reads the same keys the
        // push payload used. SplashActivity passes the extras on to the main activity it starts.
        Intent intent = new Intent(ctx, SplashActivity.class);
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        intent.putExtras(bundle);
        return intent;
    }
}
