/*
 * Drives the app from its launcher intent through two activities and makes no assertions. start
 * builds whatever activity an intent names; the main looper is then idled past the splash delay,
 * and the intent the splash started is started in turn. For the screen reached, it prints each
 * list's resource name with one line under it per laid-out row, built by describe.
 */
package com.dranenex.newspaperbd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start (mvn test -Dtest=Launch): opens the app from its launcher intent under Robolectric,
 * lets the splash run and prints the screen it reaches with the rows of its lists.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity splash = start(intent);
        System.out.println("Launched " + splash.getClass().getSimpleName());
        // 600 ms covers the splash delay, which MainActivityTest pins between 500 and 600 ms. With
        // less time, getNextStartedActivity returns null and start fails on it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Activity screen = start(shadowOf(splash).getNextStartedActivity());
        System.out.println("Screen " + screen.getClass().getSimpleName() + ": " + screen.getTitle());
        for (int id : new int[]{R.id.recyclerViewNewsId, R.id.recyclerViewDivId, R.id.recyclerViewMoreAppId}) {
            RecyclerView list = screen.findViewById(id);
            System.out.println(screen.getResources().getResourceEntryName(id) + ":");
            // getChildCount counts only rows attached to the list, so rows out of view are not
            // printed.
            for (int i = 0; i < list.getChildCount(); i++) {
                System.out.println("  " + describe(list.getChildAt(i)).trim());
            }
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Walks the views depth first. A TextView gives its text and any other leaf gives "[image "
     * plus its content description, each followed by a space, so an image described "Logo" beside
     * the text "News" gives "[image Logo] News ".
     */
    private static String describe(View view) {
        if (!(view instanceof ViewGroup)) {
            return (view instanceof TextView ? ((TextView) view).getText() : "[image " + view.getContentDescription() + "]") + " ";
        }
        String text = "";
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            text += describe(((ViewGroup) view).getChildAt(i));
        }
        return text;
    }
}
