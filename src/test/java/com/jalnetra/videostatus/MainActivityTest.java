package com.jalnetra.videostatus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnetra.videostatus.ui.MainActivity;
import com.jalnetra.videostatus.ui.fragement.DetailsVideoActivity;
import com.jalnetra.videostatus.ui.fragement.DownloadVideoStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeShowsCategoriesOpensOneAndSwitchesToDownloads() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();

        RecyclerView grid = activity.findViewById(R.id.recycle_view_category);
        assertEquals(23, grid.getAdapter().getItemCount());
        assertEquals("Panjabi", ((TextView) grid.getChildAt(0).findViewById(R.id.categoryname)).getText().toString());
        View gujarati = grid.getChildAt(1);
        assertEquals("Gujarati", ((TextView) gujarati.findViewById(R.id.categoryname)).getText().toString());

        gujarati.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsVideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Gujarati", started.getStringExtra("categoryname"));

        activity.findViewById(R.id.button_downloads).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof DownloadVideoStatus);
    }
}
