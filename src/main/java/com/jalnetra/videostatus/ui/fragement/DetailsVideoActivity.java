/*
 * Shows the videos of one category in a two-column grid with a banner ad above. onCreate reads the
 * category name from the launching intent, maps it to a request URL through a fixed chain of
 * comparisons, starts the first load and then builds the list views; swipe-to-refresh runs a
 * second load against the same URL. Both loads parse the JSON response into PopularVideoData, the
 * one list the adapter shows and OpenWatchVideo hands on, and each clears it before adding, so
 * whichever answers last decides the contents.
 */
package com.jalnetra.videostatus.ui.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.jalnetra.videostatus.App;
import com.jalnetra.videostatus.Class.DataItemMaster;
import com.jalnetra.videostatus.R;
import com.jalnetra.videostatus.adapter.CategoryAdapter;
import com.jalnetra.videostatus.ui.WatchVideos_F;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailsVideoActivity extends AppCompatActivity {

    private RecyclerView recycle_view_popular_fragment;
    private SwipeRefreshLayout swipe_refreshl_popular_fragment;
    private GridLayoutManager gridLayoutManager;
    private CategoryAdapter articleAdapter;
    private boolean loading = true;
    private int page = 1;
    private View view;
    private Button button_try_again;
    ProgressBar progressBar,next_loading;

    int number = 10;
    private Boolean loaded = false;
    private int visibleItemCount;
    private int totalItemCount, pastVisiblesItems;
    private int ad_count = 0;
    /**
     * Shared backing list: the adapter built in initView holds this same object, so both loads
     * change it in place and then call notifyDataSetChanged rather than replacing it.
     */
    public ArrayList<DataItemMaster> PopularVideoData = new ArrayList<>();
    /**
     * Set once in onCreate from the category name; it stays null when the name matches no branch.
     */
    String dynamicurlname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detailvideo);
        progressBar = findViewById(R.id.disprogress);
        next_loading = findViewById(R.id.next_loading);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        actionBar.setDisplayHomeAsUpEnabled(true);
        TextView headertext=findViewById(R.id.tvToolbarSettingTitle);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Initialises the Mobile Ads SDK with the app id from resources; the banner below is a
        // separate SDK's view, built from its own placement string and a fixed 50dp height.
        MobileAds.initialize(this, getResources().getString(R.string.App_id));

        RelativeLayout adContainer = findViewById(R.id.bannerAdContainer);
        AdView adView = new AdView(this, getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);


        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();

        Intent intent = getIntent();
        // The extra has to be present: a null name makes the first equals call below throw before
        // any request is sent or the list is wired.
        String categoryname = intent.getStringExtra("categoryname");
        headertext.setText(categoryname);
        // Exact, case-sensitive match against the same strings the category grid shows. The
        // branches differ only in their cat_id query value, and a name outside the list leaves
        // dynamicurlname null.
        if (categoryname.equals("Panjabi")) {
            dynamicurlname = "http://catalog.example//api.php?cat_id=68";
        }else if (categoryname.equals("Gujarati")) {
            dynamicurlname = "http://catalog.example//api.php?cat_id=7";
        }
        else if (categoryname.equals("Love")) {
            dynamicurlname = "http://catalog.example//api.php?cat_id=48";
        }
        else if (categoryname.equals("Marathi")) {
            dynamicurlname = "http://catalog.example//api.php?cat_id=79";
        }
        else if (categoryname.equals("English")) {
            dynamicurlname = "http://catalog.example//api.php?cat_id=23";
        }
        else if (categoryname.equals("Tamil")) {
            dynamicurlname = "http://catalog.example//api.php?cat_id=37";
        }
        else if (categoryname.equals("Kannada")) {
            dynamicurlname = "http://catalog.example//api.php?cat_id=78";
        }
        else if (categoryname.equals("Attitude")) {
            dynamicurlname = "http://catalog.example//api.php?cat_id=64";
        }
        else if (categoryname.equals("Romantic")) {
            dynamicurlname = "http://catalog.example//api.php?cat_id=66";
        }
        else if (categoryname.equals("Sad")) {
            dynamicurlname = "http://catalog.example//api.php?cat_id=70";
        }
        else if (categoryname.equals("Dialog")) {
            dynamicurlname = "http://catalog.example//api.php?cat_id=72";
        }
        else if (categoryname.equals("Malayalam")) {
            dynamicurlname = "http://catalog.example//api.php?cat_id=39";
        }
        else if (categoryname.equals("Telugu")) {
            dynamicurlname = "http://catalog.example//api.php?cat_id=50";
        }
        else if (categoryname.equals("Rakshabandhan")) {
            dynamicurlname = "http://catalog.example//api.php?cat_id=58";
        }
        else if (categoryname.equals("Rajasthani")) {
            dynamicurlname = "http://catalog.example//api.php?cat_id=21";
        }
        else if (categoryname.equals("Navratri")) {
            dynamicurlname = "http://catalog.example//api.php?cat_id=61";
        }
        else if (categoryname.equals("Mahadev")) {
            dynamicurlname = "http://catalog.example//api.php?cat_id=54";
        }
        else if (categoryname.equals("Haryanvi")) {
            dynamicurlname = "http://catalog.example//api.php?cat_id=41";
        }
        else if (categoryname.equals("Bollywood")) {
            dynamicurlname = "http://catalog.example//api.php?cat_id=43";
        }
        else if (categoryname.equals("Birthday")) {
            dynamicurlname = "http://catalog.example//api.php?cat_id=16";
        }
        else if (categoryname.equals("Bhojpuri")) {
            dynamicurlname = "http://catalog.example//api.php?cat_id=8";
        }
        else if (categoryname.equals("Bengali")) {
            dynamicurlname = "http://catalog.example//api.php?cat_id=9";
        }
        else if (categoryname.equals("15 August")) {
            dynamicurlname = "http://catalog.example//api.php?cat_id=56";
        }


        // The request starts before initView creates articleAdapter. This relies on the listener
        // running only after onCreate returns, since both listeners use the adapter and views set
        // up below.
        GetAllPopular();


        initView();
        initAction();
    }

    private void initView() {
        recycle_view_popular_fragment = findViewById(R.id.recycle_view_popular_fragment);
        swipe_refreshl_popular_fragment = findViewById(R.id.swipe_refreshl_popular_fragment);
        // Moves the refresh spinner's resting position to 200 px from the top, starting from
        // offset 0.
        swipe_refreshl_popular_fragment.setProgressViewOffset(false, 0, 200);
        gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        articleAdapter = new CategoryAdapter(PopularVideoData, this);
        recycle_view_popular_fragment.setHasFixedSize(true);
        recycle_view_popular_fragment.setAdapter(articleAdapter);
        recycle_view_popular_fragment.setLayoutManager(gridLayoutManager);
        // Span sizes follow the adapter's view types, so a new view type added there needs a case
        // here. With 2 spans, a type 1 item returns 2 and fills its row alone, while two type 2
        // items share one row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // view type 1 spans the whole row, view type 2 takes one cell
                switch (articleAdapter.getItemViewType(position)) {
                    case 1:
                        return gridLayoutManager.getSpanCount();
                    case 2:
                        return 1;
                    default:
                        return -1;
                }
            }
        });
    }

    /**
     * First load. Its response replaces PopularVideoData, so a refresh answered first is not shown
     * twice, and it shows the centre progress bar until either listener hides it.
     */
    public void GetAllPopular() {
        progressBar.setVisibility(View.VISIBLE);
        // A Volley GET of the category URL. The body comes back as a raw string and is parsed by
        // hand in the listener.
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                dynamicurlname, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                PopularVideoData.clear();
                try {
                    JSONObject jObj = new JSONObject(response);
                    // Items are read from the "ALL_IN_ONE_VIDEO" array. If that key is missing,
                    // the outer catch ends parsing with the list already cleared, so the grid goes
                    // empty.
                    JSONArray jsonArray = jObj.getJSONArray("ALL_IN_ONE_VIDEO");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Per-item catch: an entry lacking video_title, video_thumbnail_s or
                        // video_url is skipped and the loop goes on, so 10 entries with one bad
                        // one yield 9 items.
                        try {
                            JSONObject map = jsonArray
                                    .getJSONObject(i);

                            DataItemMaster movieListitem = new DataItemMaster();
                            movieListitem.name = map.getString("video_title");
                            movieListitem.imgurl = map.getString("video_thumbnail_s");
                            movieListitem.videourl = map.getString("video_url");

                            PopularVideoData.add(movieListitem);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                } catch (JSONException e) {
                    // malformed response: keep whatever was parsed
                }
                // Runs whether parsing succeeded or not, so the adapter is told of the new list
                // and the spinner is hidden in either case.
                articleAdapter.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("error", "Error: " + error.getMessage());
                // On failure the list is left as it was; only the centre spinner is hidden.
                progressBar.setVisibility(View.GONE);

            }
        });
        // Retry count of zero: a failed request is not sent again and reaches the error listener
        // once.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Sent through the request queue reached via App.getInstance(), not one created by this
        // activity.
        App.getInstance().addToRequestQueue(stringRequest);
    }

    public void initAction() {

        // Each pull fetches the whole category again rather than a further page, since LoadingAll
        // always requests dynamicurlname unchanged.
        swipe_refreshl_popular_fragment.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                LoadingAll();
                loading = true;
            }
        });

    }

    public void LoadingAll() {
        // Cleared, and the adapter told, before the request is sent, so the response replaces the
        // old items instead of being added after them.
        PopularVideoData.clear();
        articleAdapter.notifyDataSetChanged();
        // Keeps the refresh spinner showing until one of the two listeners below turns it off.
        swipe_refreshl_popular_fragment.setRefreshing(true);
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                dynamicurlname, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A first load answered after this was cleared has added its items already.
                PopularVideoData.clear();
                try {
                    // Logs the whole raw response at error level on every refresh.
                    Log.e("dasd", response);
                    JSONObject jObj = new JSONObject(response);
                    // Parsing matches GetAllPopular entry for entry: a missing array leaves the
                    // grid empty, and a bad entry is skipped.
                    JSONArray jsonArray = jObj.getJSONArray("ALL_IN_ONE_VIDEO");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            JSONObject map = jsonArray
                                    .getJSONObject(i);

                            DataItemMaster movieListitem = new DataItemMaster();
                            movieListitem.name = map.getString("video_title");
                            movieListitem.imgurl = map.getString("video_thumbnail_s");
                            movieListitem.videourl = map.getString("video_url");

                            PopularVideoData.add(movieListitem);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                } catch (JSONException e) {
                    // malformed response: keep whatever was parsed
                }
                articleAdapter.notifyDataSetChanged();
                swipe_refreshl_popular_fragment.setRefreshing(false);

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the list stays as it was cleared before sending, unless a first load
                // answers and fills it.
                VolleyLog.d("error", "Error: " + error.getMessage());

                swipe_refreshl_popular_fragment.setRefreshing(false);

            }
        });
        // The same no-retry policy as the first load.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        App.getInstance().addToRequestQueue(stringRequest);

    }

    /**
     * Opens the player with the whole current list and the tapped index, so it can start at that
     * item; position is expected to index PopularVideoData as the grid shows it.
     */
    public void OpenWatchVideo(int position) {
        Intent newIntent = new Intent(this, WatchVideos_F.class);
        newIntent.putExtra("arraylist", PopularVideoData);
        newIntent.putExtra("position", position);
        newIntent.putExtra("frag", "user");
        startActivity(newIntent);
    }
}
