/*
 * Robolectric tests that start Dashboard fully with setup(), so its three lists are laid out and
 * their view holders exist. Each test then clicks one row of a list and checks the intent
 * Dashboard starts. Every row lookup also asserts the list's item count, so a change to the
 * resource arrays fails here before any click happens.
 */
package com.dranenex.newspaperbd.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranenex.newspaperbd.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private Dashboard dashboard;

    @Before
    public void open() {
        dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that has not been laid out, so the
     * position asked for must be on the test screen.
     */
    private RecyclerView.ViewHolder row(int listId, int position, int rows) {
        RecyclerView list = dashboard.findViewById(listId);
        assertEquals(rows, list.getAdapter().getItemCount());
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each click can be checked only
     * once.
     */
    private void assertBrowses(String name, String link) {
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Browse_Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(name, intent.getStringExtra("NAME"));
        assertEquals(link, intent.getStringExtra("LINK"));
    }

    @Test
    public void newspaperRowOpensItsSite() {
        assertEquals(dashboard.getString(R.string.title_activity_dashboard), dashboard.getTitle().toString());
        row(R.id.recyclerViewNewsId, 1, 5).itemView.performClick();
        assertBrowses("The Daily Star", "https://www.thedailystar.net");
    }

    @Test
    public void divisionRowShowsSerialAndNameAndOpensItsPortal() {
        // Position 7 is the last of eight rows, so its serial reads one more than the position.
        RecyclerView.ViewHolder holder = row(R.id.recyclerViewDivId, 7, 8);
        assertEquals("8", ((TextView) holder.itemView.findViewById(R.id.textView_div_slId)).getText().toString());
        assertEquals("Mymensingh", ((TextView) holder.itemView.findViewById(R.id.taxtView_DivNameId)).getText().toString());
        holder.itemView.performClick();
        assertBrowses("Mymensingh", "https://www.mymensinghdiv.gov.bd");
    }

    @Test
    public void moreAppRowOpensItsStoreListing() {
        // The list holds a single app, and its URL is the store details page with the package
        // after ?id=.
        row(R.id.recyclerViewMoreAppId, 0, 1).itemView.performClick();
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.dranenex.newspaperbd", intent.getDataString());
    }
}
