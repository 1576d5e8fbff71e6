/*
 * Displays one web page whose title and URL arrive as the intent extras NAME and LINK, with zoom,
 * JavaScript, a share button and a bookmark button. A WebViewClient blocks any request whose URL
 * contains google or facebook, and it stores the current URL and title in pageUrl and pageTitle
 * each time a page finishes. After the first finished page it also dismisses the loading dialog
 * and shows an interstitial ad. Sharing and bookmarking read the two stored fields, and the back
 * key steps through WebView history before leaving the activity.
 */
package com.dranenex.newspaperbd.Activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dranenex.newspaperbd.Model.Bookmark_Model;
import com.dranenex.newspaperbd.R;
import com.dranenex.newspaperbd.Utils.DBHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Objects;

public class Browse_Activity extends AppCompatActivity {
    WebView webView;
    /**
     * name and link are filled by Data_Reciever; pageTitle and pageUrl stay null until a page
     * first finishes loading, so a share or bookmark before that uses null values.
     */
    String name,link,pageTitle,pageUrl;
    TextView textView;
    Toolbar toolbar;
    ProgressDialog progressDialog;
    ImageView imageView, imageViewShare;
     DBHelper db;

    private InterstitialAd interstitialAd;



    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_layout);
        db = new DBHelper(this);

        // The ad must exist before the page loads because onPageFinished calls show on it, and the
        // extras must be read before name and link are used below.
        InterstitialAd();
        Data_Reciever();
        textView = findViewById(R.id.toolbarTextView_webview_id);
        textView.setText(name);
        toolbar = findViewById(R.id.toolbar_webview_id);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        imageView = findViewById(R.id.imageViewBookMardkId);
        imageViewShare = findViewById(R.id.imageViewShareLinkId);

        webView = findViewById(R.id.webViewId);
        webView.loadUrl(link);

        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("\u09b2\u09cb\u09a1\u09bf\u0982 \u09b9\u099a\u09cd\u099b\u09c7 .....\n\u098f\u0996\u09a8\u09cb  \u09b8\u09ae\u09cd\u09aa\u09c2\u09b0\u09cd\u09a3 \u09b2\u09cb\u09a1 \u09b9\u09af\u09bc\u09a8\u09bf!");
        progressDialog.show();

        webView.setWebViewClient(new WebViewClient() {
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // A plain substring test, so any URL with google or facebook anywhere in it,
                // including its query, gets an empty text/plain body instead of the real resource;
                // returning the super result lets other requests load normally.
                if ((url.contains("google")) || (url.contains("facebook"))) {
                    return getTextWebResource(new ByteArrayInputStream("".getBytes()));
                } else {
                    return super.shouldInterceptRequest(view, url);
                }
            }

            // Link taps are loaded into this same WebView instead of being handed to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }

            public void onPageFinished(WebView view, String url) {
                // The dialog is shown only once, in onCreate, so this branch and the ad shown in
                // it run only for the first page that finishes; later pages just refresh the
                // stored URL and title.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    interstitialAd.show();
                }

                pageUrl = webView.getUrl();
                pageTitle = webView.getTitle();
            }


        });

        imageViewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareNow();
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The icon switches to the filled bookmark even when saving fails; only the toast
                // depends on the result of addBookmark.
                imageView.setImageResource(R.drawable.ic_baseline_bookmark_24);

                if (interstitialAd.isLoaded()){

                    interstitialAd.show();
                }
                Bookmark_Model bookmark_model = new Bookmark_Model("reader",pageTitle,pageUrl);
                if (db.addBookmark(bookmark_model)){

                    Toast.makeText(Browse_Activity.this, "Your link has been bookmarked", Toast.LENGTH_SHORT).show();
                }
                else {
                    Toast.makeText(Browse_Activity.this, "Your link has not been bookmarked", Toast.LENGTH_SHORT).show();
                }
            }
        });

        AdView mAdView = findViewById(R.id.adViewWebId);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private WebResourceResponse getTextWebResource(InputStream data) {
        return new WebResourceResponse("text/plain", "UTF-8", data);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's history and closes the activity only when there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void shareNow() {

        // The shared text joins the page title, its URL, a fixed Bengali line and a store link
        // built from this app's package name; a null title or URL shows up as the word null.
        String storeLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.title_activity_dashboard));
        sendIntent.putExtra(Intent.EXTRA_TEXT, pageTitle + " " + pageUrl +
                " \n \nThis Link shared from\n\u09b8\u09b0\u0995\u09be\u09b0\u09bf \u0993\u09af\u09bc\u09c7\u09ac\u09b8\u09be\u0987\u099f\n" + storeLink);
        startActivity(Intent.createChooser(sendIntent, "Share link!"));
    }

    private void Data_Reciever() {
        Intent intent = getIntent();
        name = intent.getStringExtra("NAME");
        link = intent.getStringExtra("LINK");

    }

    /**
     * Initializes the Mobile Ads SDK and starts loading one interstitial; loading is asynchronous,
     * so isLoaded can still be false when the user taps bookmark.
     */
    private void InterstitialAd(){

        MobileAds.initialize(Browse_Activity.this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
