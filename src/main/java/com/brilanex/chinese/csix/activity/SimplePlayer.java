/*
 * Plays one video whose title and URL arrive as intent extras set by Companion.start. initViews
 * wires the back button, then setupPlayer reads the extras, sets up a NiceVideoPlayer with a
 * TxVideoPlayerController and starts playback, and finally the banner is shown. Views are looked
 * up through findCachedView, which remembers each id's result. A back press goes first to the
 * player. onDestroy calls f_2.a().b() and swallows any exception it throws.
 */
package com.brilanex.chinese.csix.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.brilanex.chinese.csix.Ids;
import com.brilanex.chinese.csix.R;
import com.brilanex.chinese.csix.common.AppBaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.f_2;

import java.util.HashMap;

public final class SimplePlayer extends AppBaseActivity {
    /**
     * Launch through companion.start so the title and url extras are present.
     */
    public static final SimplePlayer.Companion companion = new SimplePlayer.Companion();
    /**
     * Maps a view id to its View. It is created on the first findCachedView call.
     */
    private HashMap viewCache;

    /**
     * Both extras are read with no fallback. start only launches this screen when both are
     * non-empty.
     */
    private final void setupPlayer() {
        String title = this.getIntent().getStringExtra("title");
        String url = this.getIntent().getStringExtra("url");
        ((QMUITopBarLayout) this.findCachedView(Ids.topBar)).setTitle(title);
        ((NiceVideoPlayer) this.findCachedView(Ids.videoPlayer)).setPlayerType(222);
        ((NiceVideoPlayer) this.findCachedView(Ids.videoPlayer)).l(url, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        ((NiceVideoPlayer) this.findCachedView(Ids.videoPlayer)).setController(controller);
        ((NiceVideoPlayer) this.findCachedView(Ids.videoPlayer)).start();
    }

    /**
     * A result that findViewById returns as null is stored but still reads as absent, so that id
     * is looked up again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void doOnBackPressed() {
        // When the player's b() returns true, its c() is called and the base back handling is
        // skipped. Otherwise the base handling runs.
        NiceVideoPlayer player = (NiceVideoPlayer) this.findCachedView(Ids.videoPlayer);
        boolean handled = false;
        if (player != null) {
            if (player.b()) {
                player.c();
                handled = true;
            }
        }

        if (!handled) {
            super.doOnBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Any exception from this call is printed and not rethrown. super.onDestroy has already
        // run by this point.
        try {
            f_2.a().b();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_player;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) this.findCachedView(Ids.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                SimplePlayer.this.finish();
            }
        });
        // Runs after the back button is wired and before the banner is shown.
        this.setupPlayer();
        this.showBanner((FrameLayout) this.findCachedView(Ids.bannerView), (FrameLayout) this.findCachedView(Ids.bannerView2));
    }

    public static final class Companion {
        public final void start(Context context, String title, String url) {
            // A null context or an empty title or url means nothing is launched. For example,
            // start(ctx, "", url) returns without starting anything. Because length() is called on
            // them, title and url are expected to be non-null.
            if (context != null && !(title.length() == 0) && !(url.length() == 0)) {
                Intent intent = new Intent(context, SimplePlayer.class);
                intent.putExtra("title", title);
                intent.putExtra("url", url);
                context.startActivity(intent);
            }

        }

        /**
         * The constructor is private, so the static companion field is the only instance.
         */
        private Companion() {
        }
    }
}
