/*
 * Shows the videos found under one fixed storage prefix in a two-column grid and plays the tapped
 * one in SimplePlayer. initViews creates an empty adapter and its click listener, attaches the
 * adapter to the grid, and then starts loadVideos. loadVideos blocks the screen with a loading
 * dialog, asks OssManager for the listing, and sorts the result with FileNameComparator inside the
 * callback. It then hands the list to the adapter on the UI thread. A tap builds a signed URL from
 * the item's key and opens it with the item's name as the title.
 */
package com.brilanex.chinese.csix.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.chinese.csix.Ids;
import com.brilanex.chinese.csix.R;
import com.brilanex.chinese.csix.common.AppBaseActivity;
import com.brilanex.chinese.csix.c.VideoTeachingAdapter;
import com.brilanex.chinese.csix.e.e.OssFileItem;
import com.brilanex.chinese.csix.e.e.OssListCallback;
import com.brilanex.chinese.csix.e.e.OssManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class VideoTeachingActivity extends AppBaseActivity {
    private VideoTeachingAdapter adapter;

    private final void loadVideos() {
        // The dialog cannot be cancelled. It is dismissed when the listing ends, also when it
        // fails and files arrives null.
        this.showNotCancelableLoading("加载中...");
        OssManager.getInstance().listFiles("video/22天搞定拼音", new OssListCallback() {
            @Override
            public final void onListLoaded(List<OssFileItem> files) {
                // The list is sorted in place before it is posted, so the adapter receives the
                // sorted list. The comparator orders by the hash of the text before the first
                // space, not by the text itself.
                if (files != null) {
                    CollectionsKt.sortWith(files, FileNameComparator.INSTANCE);
                }
                // The dialog and the adapter are touched only on the UI thread. A null list leaves
                // the adapter empty.
                VideoTeachingActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        dismissLoadingDialog();
                        adapter.setNewInstance(files);
                    }
                });

            }
        });
    }

    /**
     * The same id-to-View memo used by SimplePlayer. It is created lazily in findCachedView.
     */
    private HashMap viewCache;

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_teaching;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) this.findCachedView(Ids.topBar)).setTitle("视频教学");
        ((QMUITopBarLayout) this.findCachedView(Ids.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                VideoTeachingActivity.this.finish();
            }
        });
        // The adapter starts empty. It must exist before loadVideos, because the callbacks read it.
        this.adapter = new VideoTeachingAdapter(new ArrayList<>());

        this.adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's current list. The signed URL is requested at tap
                // time rather than stored with the listing.
                OssFileItem item = VideoTeachingActivity.this.adapter.getItem(position);
                String fileName = item.getName();
                String url = OssManager.getInstance().getSignedUrl(item.getKey());
                // start opens nothing if the name or the URL is empty.
                SimplePlayer.companion.start(VideoTeachingActivity.this, fileName, url);
            }
        });
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(Ids.recyclerVideoTeaching);
        // Two items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(this.adapter);
        this.loadVideos();
        // The listing is asynchronous, so the banner is requested without waiting for the videos
        // to load.
        this.showBanner((FrameLayout) this.findCachedView(Ids.bannerView), (FrameLayout) this.findCachedView(Ids.bannerView2));
    }
}
