/*
 * Receives Firebase Cloud Messaging messages and turns each one that has a notification payload
 * into a local notification that opens Dashboard when tapped. onMessageReceived filters the
 * message and extracts its title and body, and showNotification builds the notification, creates
 * its channel on Android 8 and later, and posts it. A fixed notification id is used, so each new
 * message replaces the one still showing.
 */
package com.dranenex.newspaperbd;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.dranenex.newspaperbd.Activities.Dashboard;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyNotification extends FirebaseMessagingService {
    public final String Notification_Channel_Id = "MyNotification";
    /**
     * Used both as the notification id and as the PendingIntent request code.
     */
    public final int Notification_Id = 913041;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Data-only messages carry no notification payload
        if (remoteMessage.getNotification() == null) {
            return;
        }
        showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());


    }

    public void showNotification(String title, String text) {

        Intent intent = new Intent(this, Dashboard.class);
       // CLEAR_TOP closes any activities above an existing Dashboard in the task, so the tap
       // returns to that Dashboard.
       intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_ONE_SHOT lets this intent be sent only once, and setAutoCancel removes the
        // notification on that same tap.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, Notification_Id, intent, PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, Notification_Channel_Id)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent);

        Notification notification = builder.build();
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        // From Android 8 a notification on a channel that does not exist is dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating a channel that already exists keeps its importance and the user's
            // settings, so this can run on every message.
            notificationManagerCompat.createNotificationChannel(new NotificationChannel(Notification_Channel_Id,
                    Notification_Channel_Id, NotificationManager.IMPORTANCE_DEFAULT));
        }
        notificationManagerCompat.notify(Notification_Id, notification);


    }



}
