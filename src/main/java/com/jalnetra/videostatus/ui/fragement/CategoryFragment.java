/*
 * Shows the fixed list of category names in a two-column vertical grid. The view is inflated and
 * wired once in onCreateView, and nothing is loaded from the network or from disk here.
 */
package com.jalnetra.videostatus.ui.fragement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalnetra.videostatus.Class.DataItemMaster;
import com.jalnetra.videostatus.R;
import com.jalnetra.videostatus.adapter.CategoryAdapter;
import com.jalnetra.videostatus.adapter.CategroyNameAdapter;

import java.util.List;

public class CategoryFragment extends Fragment {
    private RecyclerView recycle_view_category;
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
    CategroyNameAdapter adapter;
    private int totalItemCount, pastVisiblesItems;
    List<DataItemMaster> list;
    /**
     * Display order of the categories. Each string is also one of the exact names
     * DetailsVideoActivity compares its "categoryname" extra against, so a name changed here alone
     * would match none of that screen's branches if it is passed through as that extra.
     */
    String name[]={"Panjabi","Gujarati","Love","Marathi","English","Tamil","Kannada","Attitude","Romantic",
            "Sad","Dialog","Malayalam","Telugu","Rakshabandhan","Rajasthani",
            "Navratri","Mahadev","Haryanvi","Bollywood","Birthday","Bhojpuri","Bengali","15 August"};

    public CategoryFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        recycle_view_category=view.findViewById(R.id.recycle_view_category);

        // Two spans per row, vertical, not reversed; getActivity() is non-null here because
        // onCreateView runs only while the fragment is attached.
        gridLayoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 2, GridLayoutManager.VERTICAL, false);
        recycle_view_category.setHasFixedSize(true);
        // The adapter is given the name array itself and the host activity as its context.
        adapter =new CategroyNameAdapter(name,getActivity());
        recycle_view_category.setAdapter(adapter);
        recycle_view_category.setLayoutManager(gridLayoutManager);




        return view;
    }


}
