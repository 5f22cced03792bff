/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification that opens the
 * splash screen when tapped. On Android O and later it first registers a high-importance channel
 * with lights and vibration under the channel id read from resources, and the builder posts to
 * that same id. Because the notification id is fixed, a newer message replaces the one already
 * shown instead of stacking.
 */
package com.JalvaBex.bengalivoicekeyboard.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.JalvaBex.bengalivoicekeyboard.R;
import com.JalvaBex.bengalivoicekeyboard.activity.SplashScreenActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;


public class MyFirebaseInstanceIdService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Intent intent = new Intent(getApplicationContext(), SplashScreenActivity.class);
        // NEW_TASK is required to start an activity from a service context, and CLEAR_TASK drops
        // any existing task so the app restarts at the splash screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_CANCEL_CURRENT with the fixed request code 1 discards any earlier pending intent
        // for this target before creating a new one.
        final PendingIntent pendingIntent = PendingIntent.getActivity(
                getApplicationContext(), 1, intent, PendingIntent.FLAG_CANCEL_CURRENT);


        String channelId = getString(R.string.notification_channel_id);
        final NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // The values alternate off and on durations in milliseconds: start at once, vibrate 1000,
        // pause 500, then vibrate 1000.
        long[] vibrationPattern = {0, 1000, 500, 1000};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel mChannel = new NotificationChannel(channelId,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);

            mChannel.setDescription("");
            mChannel.enableLights(true);
            mChannel.setVibrationPattern(vibrationPattern);
            mChannel.enableVibration(true);

            notificationManager.createNotificationChannel(mChannel);
        }


        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        // The body comes from the notification payload when there is one; a data-only message
        // leaves the text null, so only the title shows.
        notificationBuilder.setAutoCancel(true)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : null)
                .setContentIntent(pendingIntent)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(getResources().getColor(R.color.colorPrimary));


        notificationManager.notify(1000, notificationBuilder.build());
    }
}
