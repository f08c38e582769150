/*
 * Lists videos as thumbnail cards in a RecyclerView, each showing the item's preview bitmap;
 * tapping a card opens FullscreenActivity with the item's name and video URL and plays an
 * enter/exit animation. Separately, DownloadVideo enqueues a system download, stores the title in
 * the static VideostatusTitle and sets downloadStarted. downloadReceiver later reads those two
 * fields to build a share chooser for that title's .mp4 and to toast completion. Because the title
 * is static, the name shared and toasted is whichever title was set last across all instances.
 */
package com.jalnetra.videostatus.adapter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.gms.ads.InterstitialAd;
import com.jalnetra.videostatus.Class.DataItemMaster;
import com.jalnetra.videostatus.R;
import com.jalnetra.videostatus.ui.FullscreenActivity;

import java.io.File;
import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.CategoryHolder> {


    /**
     * Static, so every DownloadAdapter and the receiver see the same value; it is set only in
     * DownloadVideo.
     */
    public static String VideostatusTitle;
    DownloadManager downloadManager;
    /**
     * Set by DownloadVideo; while it is false the receiver only shows the completion toast.
     */
    boolean downloadStarted = false;
    private List<DataItemMaster> PopularVideCollection;
    private Activity activity;
    private Boolean favorites = false;
    private InterstitialAd mInterstitialAd;

    // On download completion, offers to share the video if a download was started here
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (downloadStarted) {

                String downloadPath = Environment.getExternalStorageDirectory().getPath() + "/LoveFullScreenVideoStatus/";

                // Joins folder, title and ".mp4"; for example, the title "Sunset" gives <external
                // storage>/LoveFullScreenVideoStatus/Sunset.mp4.
                Uri uri = Uri.parse(downloadPath + VideostatusTitle + ".mp4");

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Download Short Videos status for WhatsApp From :  " + "http://play.google.com/store/apps/details?id="
                        + activity.getPackageName());
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

                // Wraps the send intent in a chooser titled with the app name so the user picks
                // the target app.
                activity.startActivity(Intent.createChooser(shareIntent, activity.getResources().getString(R.string.app_name)));


            }

            // Shown for every broadcast the receiver gets, whether or not downloadStarted is set.
            Toast.makeText(activity, VideostatusTitle + " Download Complete", Toast.LENGTH_LONG).show();


        }
    };

    public DownloadAdapter(List<DataItemMaster> populatVideoCollectionList, Activity activity) {
        this.PopularVideCollection = populatVideoCollectionList;
        this.activity = activity;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type uses the same item_video row and holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, null);
        return new CategoryHolder(view);
    }

    @Override
    public void onBindViewHolder(final CategoryHolder holder, final int position) {


        try {
            // Shows the stored preview bitmap; a null bitmap leaves the image empty.
            holder.rounded_image_view_item_video.setImageBitmap(PopularVideCollection.get(position).bImagePreview);
        } catch (IllegalArgumentException e) {

        }

        holder.card_view_item_article_shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds the intent with the application context but launches it from the
                // activity, so the activity's transition can be overridden right after.
                Intent intent = new Intent(activity.getApplicationContext(), FullscreenActivity.class);

                intent.putExtra("title", PopularVideCollection.get(position).name);
                intent.putExtra("video", PopularVideCollection.get(position).videourl);

                activity.startActivity(intent);
                // Must follow startActivity to apply the enter and exit animations to that launch.
                activity.overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

    }

    @Override
    public int getItemCount() {
        return PopularVideCollection.size();
    }

    /**
     * Multiplies dp by the screen density and adds 1.9 before truncating to int; for example,
     * density 2 and 10 dp give 21.9, which becomes 21.
     */
    public int dip2Px(float dp) {
        return (int) ((activity.getResources().getDisplayMetrics().density * dp) + 1.9f);
    }

    /**
     * Creates the LoveFullScreenVideoStatus folder if it is absent. It then enqueues a download
     * allowed over mobile or Wi-Fi but not while roaming, saved as the title plus .mp4 in the
     * public AllVideoStatus directory, with a notification that stays after completion. Returns
     * the DownloadManager id.
     */
    private long DownloadVideo(Uri url, String VideostatusTitle) {
        // Writes the static field, so the new title applies to every adapter instance and to the
        // receiver.
        this.VideostatusTitle = VideostatusTitle;

        String folderName = "/LoveFullScreenVideoStatus";
        if (!new File(Environment.getExternalStorageDirectory() + folderName).exists()) {
            new File(Environment.getExternalStorageDirectory() + folderName).mkdirs();

        }
        downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);

        DownloadManager.Request request = new DownloadManager.Request(url);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI)
                .setAllowedOverRoaming(false).setTitle(VideostatusTitle)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir("/AllVideoStatus", VideostatusTitle + ".mp4");

        long downloadId = downloadManager.enqueue(request);
        // Set only after enqueue returns, so an exception from enqueue leaves the flag unchanged.
        downloadStarted = true;
        return downloadId;

    }


    /**
     * Looks up only the card, thumbnail and shadow layout from the item_video row.
     */
    public class CategoryHolder extends RecyclerView.ViewHolder {

        private TextView text_view_item_video_title;
        private TextView text_view_item_video_likes;
        private TextView text_view_item_video_comments;
        private TextView text_view_item_video_views;
        private TextView text_view_item_video_time;
        private ImageView image_view_item_video_save;
        private CardView card_view_item_article_shadow;
        private RelativeLayout relative_layout_item_video_shadow;
        private RoundedImageView rounded_image_view_item_video;
        LinearLayout download_layout, Share_layout, whatsapp_layout;


        public CategoryHolder(View view) {
            super(view);

            card_view_item_article_shadow = view.findViewById(R.id.card_view_item_article_shadow);
            rounded_image_view_item_video = view.findViewById(R.id.rounded_image_view_item_video);
            relative_layout_item_video_shadow = view.findViewById(R.id.relative_layout_item_video_shadow);

        }
    }


}
