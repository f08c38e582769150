/*
 * Shows an array of category names in a RecyclerView, one category_item row per entry. Each row
 * displays its name, and tapping its card starts DetailsVideoActivity with that name under the
 * "categoryname" extra. The array and activity are given once at construction, and the item count
 * is the array length, so adapter positions index straight into the array.
 */
package com.jalnetra.videostatus.adapter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.InterstitialAd;
import com.jalnetra.videostatus.R;
import com.jalnetra.videostatus.ui.fragement.DetailsVideoActivity;

import java.util.ArrayList;

public class CategroyNameAdapter extends RecyclerView.Adapter {


    public static String VideostatusTitle;
    DownloadManager downloadManager;
    boolean downloadStarted = false;
    private String data[];
    private Activity activity;
    private ArrayList<String> PopularVideCollection;
    private Boolean favorites = false;
    private int AD_TYPE = 1;
    private int CONTENT_TYPE = 2;
    private InterstitialAd mInterstitialAd;

    /**
     * Keeps a reference to the caller's array rather than a copy, so later changes to its elements
     * show on the next bind.
     */
    public CategroyNameAdapter(String data[], FragmentActivity activity) {

        this.data = data;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so RecyclerView attaches the row itself; every view
        // type gets the same holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, parent, false);
        return new CategoryHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // onCreateViewHolder returns only CategoryHolder, so this check always passes here; it
        // guards the cast.
        if (holder instanceof CategoryHolder) {
            final CategoryHolder holderitem = (CategoryHolder) holder;
            try {
                holderitem.categoryname.setText(data[position].toString());

                // Opens the video list of the tapped category
                holderitem.card_view_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, DetailsVideoActivity.class);
                        // Reads the entry at the position captured when the row was bound, not the
                        // holder's current adapter position.
                        intent.putExtra("categoryname", data[position].toString());
                        activity.startActivity(intent);

                    }
                });
            } catch (IllegalArgumentException e) {

            }


        }

    }

    @Override
    public int getItemCount() {
        return data.length;
    }

    public class CategoryHolder extends RecyclerView.ViewHolder {

        private TextView categoryname;
        private LinearLayout card_view_item;

        public CategoryHolder(View view) {
            super(view);


            categoryname = view.findViewById(R.id.categoryname);
            card_view_item = view.findViewById(R.id.card_view_item);
        }
    }


}
