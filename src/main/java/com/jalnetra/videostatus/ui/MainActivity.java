package com.jalnetra.videostatus.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.jalnetra.videostatus.R;
import com.jalnetra.videostatus.ui.fragement.CategoryFragment;
import com.jalnetra.videostatus.ui.fragement.DownloadVideoStatus;

/**
 * Home screen: the category grid, or the downloaded videos, in one container.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            show(new CategoryFragment());
        }

        findViewById(R.id.button_categories).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(new CategoryFragment());
            }
        });
        findViewById(R.id.button_downloads).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(new DownloadVideoStatus());
            }
        });
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }
}
