package com.jalnetra.videostatus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.widget.VideoView;

import org.robolectric.RuntimeEnvironment;

import com.jalnetra.videostatus.Class.DataItemMaster;
import com.jalnetra.videostatus.ui.WatchVideos_F;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WatchVideosTest {

    @Test
    public void playsTheVideoAtTheGivenPosition() {
        ArrayList<DataItemMaster> videos = new ArrayList<>();
        for (String name : new String[]{"Garba", "Kite"}) {
            DataItemMaster video = new DataItemMaster();
            video.name = name;
            video.videourl = "http://catalog.example/" + name + ".mp4";
            videos.add(video);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WatchVideos_F.class)
                .putExtra("arraylist", videos).putExtra("position", 1).putExtra("frag", "user");
        WatchVideos_F activity = Robolectric.buildActivity(WatchVideos_F.class, intent).setup().get();

        assertEquals("Kite", ((TextView) activity.findViewById(R.id.video_title)).getText().toString());
        ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.video_view));
        assertEquals("http://catalog.example/Kite.mp4", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
