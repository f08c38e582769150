package com.jalnetra.videostatus.ui;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalnetra.videostatus.Class.DataItemMaster;
import com.jalnetra.videostatus.R;

import java.util.ArrayList;

/**
 * Plays the video at "position" of the category list sent in "arraylist".
 */
public class WatchVideos_F extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        ArrayList<DataItemMaster> videos = (ArrayList<DataItemMaster>) getIntent().getSerializableExtra("arraylist");
        DataItemMaster video = videos.get(getIntent().getIntExtra("position", 0));

        ((TextView) findViewById(R.id.video_title)).setText(video.name);
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setVideoURI(Uri.parse(video.videourl));
        videoView.start();
    }
}
