/*
 * Robolectric tests of the MyNotification messaging service. They build RemoteMessage objects from
 * bundles, pass them straight to onMessageReceived, and then inspect the shadow
 * NotificationManager. The first test checks that the manifest routes the messaging event action
 * to this service, that two notification messages leave one notification under a single ID, and
 * that tapping it opens Dashboard. The second checks that a data-only message posts nothing.
 */
package com.dranenex.newspaperbd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dranenex.newspaperbd.Activities.Dashboard;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyNotificationTest {

    /**
     * RemoteMessage reads a notification payload from the gcm.n.* keys, so a null title yields a
     * message carrying only the data pair.
     */
    private static RemoteMessage push(String title, String body) {
        Bundle bundle = new Bundle();
        if (title != null) {
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.title", title);
            bundle.putString("gcm.n.body", body);
        }
        bundle.putString("key", "value");
        return new RemoteMessage(bundle);
    }

    @Test
    public void notificationPayloadIsShownOnItsChannelAndReplacesTheLast() {
        MyNotification service = Robolectric.buildService(MyNotification.class).create().get();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(service.getPackageName());
        // resolveService finds the service only if the manifest declares it for this action in
        // this package.
        assertEquals(MyNotification.class.getName(), service.getPackageManager().resolveService(event, 0).serviceInfo.name);
        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        service.onMessageReceived(push("First", "one"));
        service.onMessageReceived(push("Hartal today", "Offices closed"));

        assertNotNull(nm.getNotificationChannel("MyNotification"));
        // One notification after two messages means the second replaced the first under the same
        // ID, which getNotification then looks up.
        assertEquals(1, shadowOf(nm).size());
        Notification n = shadowOf(nm).getNotification(913041);
        assertEquals("Hartal today", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Offices closed", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("MyNotification", n.getChannelId());
        assertEquals(R.mipmap.ic_launcher, n.getSmallIcon().getResId());
        assertEquals(Dashboard.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void dataOnlyMessageShowsNothing() {
        MyNotification service = Robolectric.buildService(MyNotification.class).create().get();
        service.onMessageReceived(push(null, null));
        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).size());
    }
}
