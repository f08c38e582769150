package com.jalnetra.videostatus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalnetra.videostatus.Class.DataItemMaster;
import com.jalnetra.videostatus.ui.WatchVideos_F;
import com.jalnetra.videostatus.ui.fragement.DetailsVideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Runs against the catalog stand-in (stubs/catalog) on port 80, which stubs/hosts names catalog.example. */
@RunWith(RobolectricTestRunner.class)
public class DetailsVideoActivityTest {

    private Process catalog;

    @Before
    public void startCatalog() throws Exception {
        File file = File.createTempFile("catalog", ".tsv");
        file.deleteOnExit();
        StringBuilder love = new StringBuilder();
        for (int i = 1; i <= 11; i++) {
            love.append("48\tLove ").append(i).append("\thttp://catalog.example/thumb.png\thttp://catalog.example/love.mp4\n");
        }
        Files.write(file.toPath(), ("7\tGarba\thttp://catalog.example/thumb.png\thttp://catalog.example/garba.mp4\n"
                + "48\tRain\thttp://catalog.example/thumb.png\thttp://catalog.example/rain.mp4\n"
                + "7\tNo video\thttp://catalog.example/thumb.png\t\n"
                + "7\tKite\thttp://catalog.example/thumb.png\thttp://catalog.example/kite.mp4\n" + love).getBytes("UTF-8"));
        catalog = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/catalog/CatalogServer.java", "80", file.getPath()).inheritIO().start();
        for (int i = 0; i < 200; i++) {
            try (Socket socket = new Socket("127.0.0.1", 80)) {
                return;
            } catch (IOException notYet) {
                Thread.sleep(100);
            }
        }
    }

    @After
    public void stopCatalog() throws InterruptedException {
        catalog.destroy();
        catalog.waitFor();
    }

    @Test
    public void listsTheCategoryRefreshesAndOpensAVideo() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsVideoActivity.class)
                .putExtra("categoryname", "Gujarati");
        DetailsVideoActivity activity = Robolectric.buildActivity(DetailsVideoActivity.class, intent).setup().get();
        assertEquals("Gujarati", ((TextView) activity.findViewById(R.id.tvToolbarSettingTitle)).getText().toString());

        ProgressBar progress = activity.findViewById(R.id.disprogress);
        MainLooper.idleUntil(() -> progress.getVisibility() == View.GONE);
        RecyclerView list = activity.findViewById(R.id.recycle_view_popular_fragment);
        assertEquals(Arrays.asList("Garba", "Kite"), names(activity.PopularVideoData));
        assertEquals(2, list.getChildCount());
        ImageView thumbnail = list.getChildAt(0).findViewById(R.id.rounded_image_view_item_video);
        MainLooper.idleUntil(() -> thumbnail.getDrawable() != null);

        pullToRefresh(activity);
        assertEquals(Arrays.asList("Garba", "Kite"), names(activity.PopularVideoData));
        assertEquals(2, list.getChildCount());

        list.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WatchVideos_F.class.getName(), started.getComponent().getClassName());
        assertEquals(2, ((List<?>) started.getSerializableExtra("arraylist")).size());
        assertEquals(1, started.getIntExtra("position", -1));
        assertEquals("user", started.getStringExtra("frag"));
    }

    @Test
    public void scrollingWhileARefreshIsOnItsWayKeepsTheListWhole() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsVideoActivity.class)
                .putExtra("categoryname", "Love");
        DetailsVideoActivity activity = Robolectric.buildActivity(DetailsVideoActivity.class, intent).setup().get();
        ProgressBar progress = activity.findViewById(R.id.disprogress);
        MainLooper.idleUntil(() -> progress.getVisibility() == View.GONE);
        assertEquals(12, activity.PopularVideoData.size());

        refreshListener(activity).onRefresh();
        RecyclerView list = activity.findViewById(R.id.recycle_view_popular_fragment);
        list.scrollBy(0, 2000);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_refreshl_popular_fragment);
        MainLooper.idleUntil(() -> !swipe.isRefreshing());
        assertEquals(12, activity.PopularVideoData.size());
    }

    @Test
    public void withTheCatalogDownBothSpinnersStop() throws Exception {
        stopCatalog();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsVideoActivity.class)
                .putExtra("categoryname", "Love");
        DetailsVideoActivity activity = Robolectric.buildActivity(DetailsVideoActivity.class, intent).setup().get();

        ProgressBar progress = activity.findViewById(R.id.disprogress);
        MainLooper.idleUntil(() -> progress.getVisibility() == View.GONE);
        pullToRefresh(activity);
        assertEquals(0, activity.PopularVideoData.size());
    }

    /** Pulls as a user does: the listener that initAction set, then waits until the spinner stops. */
    private static void pullToRefresh(DetailsVideoActivity activity) throws Exception {
        refreshListener(activity).onRefresh();
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_refreshl_popular_fragment);
        MainLooper.idleUntil(() -> !swipe.isRefreshing());
    }

    private static SwipeRefreshLayout.OnRefreshListener refreshListener(DetailsVideoActivity activity) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swipe_refreshl_popular_fragment));
    }

    private static List<String> names(List<DataItemMaster> videos) {
        List<String> names = new ArrayList<>();
        for (DataItemMaster video : videos) {
            names.add(video.name);
        }
        return names;
    }
}
