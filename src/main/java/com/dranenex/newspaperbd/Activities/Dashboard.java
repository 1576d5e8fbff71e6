/*
 * Reads every list's data from resource arrays once in onCreate and gives each of the three
 * RecyclerViews its own anonymous adapter, which indexes those arrays by adapter position. The
 * newspaper and division adapters count rows from their names array and read the link and logo at
 * the same index, so each group of arrays must be parallel and at least as long as its names
 * array. Taps in both vertical lists go through openSite. The horizontal more-apps list builds its
 * own view intent from the model's package. Nothing is reloaded later, so the lists change only
 * when the resources do.
 */
package com.dranenex.newspaperbd.Activities;

import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranenex.newspaperbd.Model.MoreApp_Model;
import com.dranenex.newspaperbd.R;
import com.dranenex.newspaperbd.ViewHolder.Div_ViewHolder;
import com.dranenex.newspaperbd.ViewHolder.MoreApp_ViewHolder;
import com.dranenex.newspaperbd.ViewHolder.News_viewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: newspapers, divisions and more apps, each a list read from res/values/arrays.
 * A newspaper or division opens in Browse_Activity; a more-apps entry opens its store listing.
 */
public class Dashboard extends AppCompatActivity {
    RecyclerView recyclerViewNews, recyclerViewDiv, recyclerViewMoreApp;
    String[] newsNames, newsLinks, divNames, divLinks;
    /**
     * Held as a field rather than a local because the news adapter calls getResourceId on it each
     * time a row is bound, well after onCreate has returned.
     */
    TypedArray newsLogos;
    List<MoreApp_Model> moreAppList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        newsNames = getResources().getStringArray(R.array.news_names);
        newsLinks = getResources().getStringArray(R.array.news_links);
        newsLogos = getResources().obtainTypedArray(R.array.news_logos);
        divNames = getResources().getStringArray(R.array.div_names);
        divLinks = getResources().getStringArray(R.array.div_links);
        String[] appNames = getResources().getStringArray(R.array.more_app_names);
        String[] appPackages = getResources().getStringArray(R.array.more_app_packages);
        String[] appIcons = getResources().getStringArray(R.array.more_app_icons);
        // The loop runs over the packages array, so the names and icons arrays need at least as
        // many entries. The index becomes the model's ID as a string, so the third entry gets "2".
        for (int i = 0; i < appPackages.length; i++) {
            moreAppList.add(new MoreApp_Model(String.valueOf(i), appNames[i], null, appPackages[i], appIcons[i]));
        }

        recyclerViewNews = findViewById(R.id.recyclerViewNewsId);
        recyclerViewNews.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewNews.setAdapter(new RecyclerView.Adapter<News_viewHolder>() {
            @NonNull
            @Override
            public News_viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new News_viewHolder(getLayoutInflater().inflate(R.layout.sample_news_layout, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull News_viewHolder holder, final int position) {
                // getResourceId returns the default 0 when the entry holds no resource, and
                // setImageResource(0) leaves the row without an image.
                holder.imageView.setImageResource(newsLogos.getResourceId(position, 0));
                holder.imageView.setContentDescription(newsNames[position]);
                // The listener is set again on every bind, so a recycled holder opens the row it
                // now shows. Capturing position as final at bind time holds because the arrays
                // never change.
                holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openSite(newsNames[position], newsLinks[position]);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return newsNames.length;
            }
        });

        recyclerViewDiv = findViewById(R.id.recyclerViewDivId);
        recyclerViewDiv.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewDiv.setAdapter(new RecyclerView.Adapter<Div_ViewHolder>() {
            @NonNull
            @Override
            public Div_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new Div_ViewHolder(getLayoutInflater().inflate(R.layout.sample_div_layout, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull Div_ViewHolder holder, final int position) {
                // The serial is one-based: position 0 shows "1", and position 7, the eighth
                // division, shows "8".
                holder.d_id.setText(String.valueOf(position + 1));
                holder.d_name.setText(divNames[position]);
                holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openSite(divNames[position], divLinks[position]);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return divNames.length;
            }
        });

        recyclerViewMoreApp = findViewById(R.id.recyclerViewMoreAppId);
        // Horizontal, unlike the two vertical lists, so the app icons sit in one scrolling row.
        recyclerViewMoreApp.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewMoreApp.setAdapter(new RecyclerView.Adapter<MoreApp_ViewHolder>() {
            @NonNull
            @Override
            public MoreApp_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new MoreApp_ViewHolder(getLayoutInflater().inflate(R.layout.sample_more_app_layout, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull MoreApp_ViewHolder holder, int position) {
                final MoreApp_Model model = moreAppList.get(position);
                // The icons array holds mipmap names, not IDs. getIdentifier turns a name into its
                // ID at bind time and returns 0 if no mipmap has that name, which leaves the icon
                // blank.
                holder.imageViewAppIcon.setImageResource(getResources().getIdentifier(model.getIcon(), "mipmap", getPackageName()));
                holder.imageViewAppIcon.setContentDescription(model.getName());
                holder.imageViewAppIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The package is appended to the store details URL as it stands, so a
                        // package "a.b" opens the page ending in ?id=a.b.
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + model.getPackage())));
                    }
                });
            }

            @Override
            public int getItemCount() {
                return moreAppList.size();
            }
        });
    }

    /**
     * Both vertical lists use this. Browse_Activity receives the row's name and link under the
     * keys "NAME" and "LINK", the same extras the tests put on its launch intent.
     */
    private void openSite(String name, String link) {
        Intent intent = new Intent(Dashboard.this, Browse_Activity.class);
        intent.putExtra("NAME", name);
        intent.putExtra("LINK", link);
        startActivity(intent);
    }
}
