package com.jalnetra.videostatus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnetra.videostatus.ui.FullscreenActivity;
import com.jalnetra.videostatus.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DownloadVideoStatusTest {

    private MainActivity openDownloads() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.button_downloads).performClick();
        MainLooper.idleUntil(() -> {
            View progress = activity.findViewById(R.id.disprogress);
            return progress != null && progress.getVisibility() == View.GONE;
        });
        return activity;
    }

    @Test
    public void listsTheDownloadedVideosAndOpensOne() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "ChingariVideo");
        folder.mkdirs();
        new File(folder, "garba.mp4").createNewFile();
        new File(folder, "kite.mp4").createNewFile();

        MainActivity activity = openDownloads();
        RecyclerView grid = activity.findViewById(R.id.recycle_view_popular_fragment);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(2, grid.getChildCount());

        grid.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullscreenActivity.class.getName(), started.getComponent().getClassName());
        String title = started.getStringExtra("title");
        assertEquals(new File(folder, title + ".mp4").getAbsolutePath(), started.getStringExtra("video"));
    }

    @Test
    public void withoutTheFolderShowsTheEmptyText() throws Exception {
        MainActivity activity = openDownloads();
        assertEquals(View.GONE, activity.findViewById(R.id.recycle_view_popular_fragment).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.image_view_empty).getVisibility());
    }

    @Test
    public void fullscreenPlaysTheFileUnderItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullscreenActivity.class)
                .putExtra("title", "garba").putExtra("video", "/sdcard/ChingariVideo/garba.mp4");
        FullscreenActivity activity = Robolectric.buildActivity(FullscreenActivity.class, intent).setup().get();

        assertEquals("garba", ((TextView) activity.findViewById(R.id.video_title)).getText().toString());
        ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.video_view));
        assertEquals("/sdcard/ChingariVideo/garba.mp4", video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
