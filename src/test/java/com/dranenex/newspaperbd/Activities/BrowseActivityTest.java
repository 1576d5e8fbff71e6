/*
 * Robolectric tests that start Browse_Activity with a NAME and LINK intent, then drive it by
 * calling the WebViewClient it installed directly, because the shadow WebView records loads and
 * history but fetches nothing. open() builds a fresh activity before each test and keeps the
 * WebView and client in fields. A test calls onPageFinished by hand wherever it needs a loaded
 * page. Bookmark outcomes are read back through DBHelperTest.links, so any change to that helper's
 * output format affects these tests as well.
 */
package com.dranenex.newspaperbd.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranenex.newspaperbd.R;
import com.dranenex.newspaperbd.Utils.DBHelper;
import com.dranenex.newspaperbd.Utils.DBHelperTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrowseActivityTest {
    private static final String LINK = "https://www.prothomalo.com";
    private Browse_Activity activity;
    private WebView webView;
    private WebViewClient client;

    @Before
    public void open() {
        Intent intent = new Intent().putExtra("NAME", "Prothom Alo").putExtra("LINK", LINK);
        // setup() runs the activity through create, start and resume, so the first load and the
        // progress dialog have already happened when a test begins.
        activity = Robolectric.buildActivity(Browse_Activity.class, intent).setup().get();
        webView = activity.findViewById(R.id.webViewId);
        client = shadowOf(webView).getWebViewClient();
    }

    @Test
    public void showsNameLoadsLinkAndDialogUntilFirstPageFinishes() {
        assertEquals("Prothom Alo", ((TextView) activity.findViewById(R.id.toolbarTextView_webview_id)).getText().toString());
        assertEquals(LINK, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getBuiltInZoomControls());
        // The dialog is open from launch and closes on the first onPageFinished.
        assertTrue(ShadowProgressDialog.getLatestDialog().isShowing());
        client.onPageFinished(webView, LINK);
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
    }

    @Test
    public void blocksGoogleAndFacebookRequestsAndKeepsLinksInside() throws Exception {
        // A blocked request gets an empty text/plain response, which read() shows by returning -1
        // at once. A request for the site's own file gets null, which lets the WebView fetch it as
        // usual.
        WebResourceResponse blocked = client.shouldInterceptRequest(webView, "https://connect.facebook.net/sdk.js");
        assertEquals("text/plain", blocked.getMimeType());
        assertEquals(-1, blocked.getData().read());
        assertEquals("text/plain", client.shouldInterceptRequest(webView, "https://www.google-analytics.com/a.js").getMimeType());
        assertNull(client.shouldInterceptRequest(webView, LINK + "/logo.png"));

        // The call returns false and the link then shows as the last loaded URL, so a tapped link
        // opens in this WebView instead of leaving the app.
        assertFalse(client.shouldOverrideUrlLoading(webView, LINK + "/bangladesh"));
        assertEquals(LINK + "/bangladesh", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void bookmarkStoresTheFinishedPage() {
        // Finishing the page first gives the activity a title and URL to save; the next test skips
        // this step and is refused.
        client.onPageFinished(webView, LINK);
        ImageView bookmark = activity.findViewById(R.id.imageViewBookMardkId);
        bookmark.performClick();
        assertEquals(R.drawable.ic_baseline_bookmark_24, shadowOf(bookmark.getDrawable()).getCreatedFromResId());
        assertEquals("Your link has been bookmarked", ShadowToast.getTextOfLatestToast());
        assertEquals(LINK, DBHelperTest.links(new DBHelper(activity)));
    }

    @Test
    public void bookmarkBeforeAnyPageFinishedIsRefused() {
        activity.findViewById(R.id.imageViewBookMardkId).performClick();
        assertEquals("Your link has not been bookmarked", ShadowToast.getTextOfLatestToast());
        // An empty string means no row was written, since links joins the stored links with
        // spaces.
        assertEquals("", DBHelperTest.links(new DBHelper(activity)));
    }

    @Test
    public void shareSendsTitleUrlAndStoreLink() {
        client.onPageFinished(webView, LINK);
        activity.findViewById(R.id.imageViewShareLinkId).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share link!", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(activity.getString(R.string.title_activity_dashboard), send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The text must start with the page title, a space, the URL, a space and a newline, and
        // end with a newline before the app's store link. The title is read from the same WebView,
        // so the check does not depend on what the shadow returns for it.
        assertTrue(text, text.startsWith(webView.getTitle() + " " + LINK + " \n"));
        assertTrue(text, text.endsWith("\nhttps://play.google.com/store/apps/details?id=com.dranenex.newspaperbd"));
    }

    @Test
    public void backWalksHistoryThenLeaves() {
        // Two history entries let the WebView go back exactly once. The first back press goes back
        // and keeps the activity open; the second finds no earlier entry and finishes it.
        shadowOf(webView).pushEntryToHistory(LINK);
        shadowOf(webView).pushEntryToHistory(LINK + "/sports");
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void upLeadsToDashboard() {
        // clickMenuItem returns true only if the activity handled the up button, and the parent
        // activity intent must name Dashboard.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertEquals(Dashboard.class.getName(), activity.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
