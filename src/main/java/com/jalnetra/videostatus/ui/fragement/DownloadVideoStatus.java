/*
 * Lists the files saved in one folder under external storage as a two-column grid with thumbnails,
 * or shows an empty-state text when there are none. onCreateView wires the grid to an adapter over
 * list and starts a DownloadVideoStatusAsync. Its background step fills that same list and builds
 * a thumbnail for each file, and its completion step on the main thread tells the adapter and
 * picks which view to show.
 */
package com.jalnetra.videostatus.ui.fragement;

import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalnetra.videostatus.Class.DataItemMaster;
import com.jalnetra.videostatus.R;
import com.jalnetra.videostatus.adapter.CategoryAdapter;
import com.jalnetra.videostatus.adapter.DownloadAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadVideoStatus extends Fragment {

    private RecyclerView recycle_view_popular_fragment;
    DataItemMaster VideoDowload;
    private Button button_try_again;
    private SwipeRefreshLayout swipe_refreshl_popular_fragment;
    ProgressBar progressBar;
    private GridLayoutManager gridLayoutManager;
    private CategoryAdapter articleAdapter;
    ImageView iv_path;
    RecyclerView rl_downloaded_video_list;
    VideoView vv_video;
    private int visibleItemCount;
    TextView image_view_empty;
    DownloadAdapter adapter;
    private int totalItemCount, pastVisiblesItems;
    List<DataItemMaster> list;

    public DownloadVideoStatus() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_popular, container, false);
        progressBar = view.findViewById(R.id.disprogress);
        // A fresh list is made each time the view is created. The adapter and the task share this
        // object, so it must exist before either is built.
        list = new ArrayList<>();
        button_try_again = view.findViewById(R.id.button_try_again);
        image_view_empty = view.findViewById(R.id.image_view_empty);
        recycle_view_popular_fragment = view.findViewById(R.id.recycle_view_popular_fragment);
        swipe_refreshl_popular_fragment = view.findViewById(R.id.swipe_refreshl_popular_fragment);
        swipe_refreshl_popular_fragment.setProgressViewOffset(false, 0, 200);
        gridLayoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 2, GridLayoutManager.VERTICAL, false);
        recycle_view_popular_fragment.setHasFixedSize(true);
        adapter = new DownloadAdapter(list, getActivity());
        recycle_view_popular_fragment.setAdapter(adapter);
        recycle_view_popular_fragment.setLayoutManager(gridLayoutManager);

        // Started after the adapter is attached. Each new view starts its own scan into its own
        // new list.
        new DownloadVideoStatusAsync().execute();

        return view;
    }


    /**
     * Runs in three steps: spinner on, scan off the main thread, result applied on the main
     * thread. The String result is always null because doInBackground returns nothing else.
     */
    public class DownloadVideoStatusAsync extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }


        @Override
        protected String doInBackground(String... params) {

            // If the folder is missing, is not a directory or cannot be listed, the list stays
            // empty and onPostExecute shows the empty text.
            File direct = new File(Environment.getExternalStorageDirectory(), "ChingariVideo");
            if (direct.isDirectory()) {
                File[] files = direct.listFiles();
                for (int i = 0; files != null && i < files.length; i++) {
                    VideoDowload= new DataItemMaster();
                    VideoDowload.videourl = files[i].getAbsolutePath();
                    // The name is the text after the last slash with ".mp4" removed wherever it
                    // occurs, so ".../clip.mp4" becomes "clip"; any other extension stays in the
                    // name.
                    String name = files[i].getAbsolutePath().substring(files[i].getAbsolutePath().lastIndexOf("/") + 1);
                    String namewithoutext = name.replace(".mp4", "");
                    VideoDowload.name = namewithoutext;
                    // Decoding a frame from each file is slow work kept off the main thread here.
                    // The thumbnail may be null for a file that is not a readable video.
                    VideoDowload.bImagePreview = ThumbnailUtils.createVideoThumbnail(files[i].getAbsolutePath(),
                            MediaStore.Video.Thumbnails.MINI_KIND);

                    // Every file in the folder is added, not only .mp4 ones, and nothing sorts
                    // them, so order follows listFiles, which guarantees none.
                    list.add(VideoDowload);

                }
            }


            return null;
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.e("Response", "" + result);
            progressBar.setVisibility(View.GONE);

            // The adapter is notified only once, after the whole scan, because the list was filled
            // off the main thread without telling it.
            adapter.notifyDataSetChanged();
            if(list.isEmpty()){
                recycle_view_popular_fragment.setVisibility(View.GONE);
                image_view_empty.setVisibility(View.VISIBLE);
            }else{
                recycle_view_popular_fragment.setVisibility(View.VISIBLE);
                image_view_empty.setVisibility(View.GONE);
            }

        }

    }


}
