package com.jalnetra.videostatus.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.ImageRequest;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.jalnetra.videostatus.App;
import com.jalnetra.videostatus.Class.DataItemMaster;
import com.jalnetra.videostatus.R;
import com.jalnetra.videostatus.ui.fragement.DetailsVideoActivity;

import java.util.List;

/**
 * Shows the videos of one category as thumbnails loaded from their imgurl; tapping a card opens
 * WatchVideos_F through DetailsVideoActivity.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.VideoHolder> {

    private static final int CONTENT_TYPE = 2;
    private List<DataItemMaster> PopularVideCollection;
    private DetailsVideoActivity activity;

    public CategoryAdapter(List<DataItemMaster> popularVideoCollection, DetailsVideoActivity activity) {
        this.PopularVideCollection = popularVideoCollection;
        this.activity = activity;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(final VideoHolder holder, final int position) {
        holder.rounded_image_view_item_video.setImageBitmap(null);
        ImageRequest imageRequest = new ImageRequest(PopularVideCollection.get(position).imgurl,
                new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap bitmap) {
                        // A recycled row may show another item by the time its old thumbnail arrives
                        if (holder.getAdapterPosition() == position) {
                            holder.rounded_image_view_item_video.setImageBitmap(bitmap);
                        }
                    }
                }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.d("error", "Error: " + error.getMessage());
                    }
                });
        App.getInstance().addToRequestQueue(imageRequest);

        holder.card_view_item_article_shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.OpenWatchVideo(position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return CONTENT_TYPE;
    }

    @Override
    public int getItemCount() {
        return PopularVideCollection.size();
    }

    public class VideoHolder extends RecyclerView.ViewHolder {

        private CardView card_view_item_article_shadow;
        private RoundedImageView rounded_image_view_item_video;

        public VideoHolder(View view) {
            super(view);

            card_view_item_article_shadow = view.findViewById(R.id.card_view_item_article_shadow);
            rounded_image_view_item_video = view.findViewById(R.id.rounded_image_view_item_video);
        }
    }
}
