/*
 * Runs a picture-and-word flashcard screen. initViews shows a loading dialog and parses the card
 * list from an asset JSON file on a worker thread using Gson and FlashcardsListType. After a 500
 * ms post, it either shows the first card or disables navigation when no cards were parsed. Prev
 * and next move currentPosition with wrap-around, and showCard fills in the pinyin, name,
 * position, image and audio for that index. At most one MediaPlayer is held in a field; it is
 * released before each new playback and in onPause. Views are fetched through findCachedView,
 * which caches them by id.
 */
package com.brilanex.chinese.csix.activity;

import android.annotation.SuppressLint;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brilanex.chinese.csix.Ids;
import com.brilanex.chinese.csix.R;
import com.brilanex.chinese.csix.common.AppBaseActivity;
import com.brilanex.chinese.csix.entity.FlashcardsModel;
import com.brilanex.chinese.csix.e.AssetReader;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public final class FlashcardsActivity extends AppBaseActivity {
    /**
     * Raw map from view id to View, created on first use by findCachedView.
     */
    private HashMap viewCache;
    /**
     * Null whenever no audio is loaded; releaseMediaPlayer always sets it back to null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Filled on the worker thread, then read on the main thread only after the delayed post.
     */
    private final ArrayList<FlashcardsModel> data = new ArrayList<>();
    /**
     * Index into data, kept within 0..size-1 by the wrap logic in the prev and next handlers while
     * data is non-empty.
     */
    private int currentPosition = 0;

    /**
     * Renders the card at currentPosition. Any exception is printed and swallowed, so an
     * out-of-range index such as 0 on an empty list leaves the views unchanged.
     */
    @SuppressLint("SetTextI18n")
    private final void showCard() {
        try {
            FlashcardsModel model = this.data.get(this.currentPosition);
            Intrinsics.checkNotNullExpressionValue(model, "data[currentPosition]");
            QMUIFontFitTextView pinyinView = (QMUIFontFitTextView) findCachedView(Ids.tv_flashcards_pinyin);
            Intrinsics.checkNotNullExpressionValue(pinyinView, "tv_flashcards_pinyin");
            pinyinView.setText(model.getPinYin());
            TextView nameView = (TextView) findCachedView(Ids.tv_flashcards_name);
            Intrinsics.checkNotNullExpressionValue(nameView, "tv_flashcards_name");
            nameView.setText(model.getName());
            TextView positionView = (TextView) findCachedView(Ids.tv_flashcards_position);
            Intrinsics.checkNotNullExpressionValue(positionView, "tv_flashcards_position");
            // The position is shown 1-based: currentPosition 0 with 12 cards displays "1/12".
            positionView.setText((this.currentPosition + 1) + "/" + this.data.size());
            Glide.with(this).load(this.data.get(this.currentPosition).getImg()).into((ImageView) findCachedView(Ids.iv_flashcards));
            // Every card display starts its own audio, so navigating plays the new card's sound
            // automatically.
            playAudio();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Plays the current card's audio from the assets; cards without audio stay silent.
    private final void playAudio() {
        try {
            // Releasing first means replaying a card or switching cards never leaves two players
            // alive.
            releaseMediaPlayer();
            String audioFile = this.data.get(this.currentPosition).getAudioFile();
            boolean hasAudio = true;
            // A null or empty file name means no player is created, and the field stays null after
            // the release above.
            if (audioFile == null || audioFile.length() == 0) {
                hasAudio = false;
            }
            if (hasAudio) {
                this.mediaPlayer = new MediaPlayer();
                // AssetManager.openFd fails for assets stored compressed in the APK; that
                // exception is caught below and the card stays silent.
                AssetFileDescriptor descriptor = getAssets().openFd(audioFile);
                Intrinsics.checkNotNullExpressionValue(descriptor, "assets.openFd(fileName)");
                MediaPlayer player = this.mediaPlayer;
                if (player != null) {
                    // The offset and declared length select this asset's bytes within the shared
                    // file that the descriptor points to.
                    player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getDeclaredLength());
                }
                descriptor.close();
                MediaPlayer listenedPlayer = this.mediaPlayer;
                if (listenedPlayer != null) {
                    // The callback starts whatever player the field holds when it fires, not its
                    // preparedPlayer argument; if releaseMediaPlayer has run by then, the field is
                    // null and nothing starts.
                    listenedPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public final void onPrepared(MediaPlayer preparedPlayer) {
                            MediaPlayer currentPlayer = mediaPlayer;
                            if (currentPlayer != null) {
                                currentPlayer.start();
                            }
                        }
                    });
                }
                MediaPlayer preparingPlayer = this.mediaPlayer;
                if (preparingPlayer != null) {
                    // prepare() is synchronous and blocks the calling thread, which here is the
                    // main thread, until the player is ready.
                    preparingPlayer.prepare();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops, resets and releases the player in that order, re-reading the field before each step.
     * Calling it when no player exists does nothing except set the field to null again.
     */
    private final void releaseMediaPlayer() {
        MediaPlayer stoppingPlayer = this.mediaPlayer;
        if (stoppingPlayer != null) {
            stoppingPlayer.stop();
        }
        MediaPlayer resettingPlayer = this.mediaPlayer;
        if (resettingPlayer != null) {
            resettingPlayer.reset();
        }
        MediaPlayer releasingPlayer = this.mediaPlayer;
        if (releasingPlayer != null) {
            releasingPlayer.release();
        }
        this.mediaPlayer = null;
    }

    /**
     * Looks the view up once per id and then serves it from the map. If findViewById returns null,
     * that null is stored too, and because a null result counts as a miss, the next call looks the
     * view up again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops audio from playing in the background; it does not resume on
        // return until a card is shown or the audio row is tapped.
        releaseMediaPlayer();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flashcards;
    }

    /**
     * Wires the top bar, starts the background load and attaches the navigation and audio
     * handlers. The handlers are attached right away, while the cards are still loading.
     */
    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findCachedView(Ids.topbar)).setTitle("看图识字");
        ((QMUITopBarLayout) findCachedView(Ids.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FlashcardsActivity.this.finish();
            }
        });
        // The dialog is dismissed inside the delayed runnable below, once parsing is done.
        showLoadingDialog("加载中...");
        // Loads the cards off the main thread, then shows the first one after a short delay.
        new Thread(new Runnable() {
            @Override
            public final void run() {
                String readAssetFile = AssetReader.readAssetFile(FlashcardsActivity.this, "json/flashcards.json");
                Type type = new FlashcardsListType().getType();
                data.addAll(new Gson().fromJson(readAssetFile, type));
                ((QMUITopBarLayout) FlashcardsActivity.this.findCachedView(Ids.topbar)).postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        dismissLoadingDialog();
                        if (!data.isEmpty()) {
                            showCard();
                            return;
                        }
                        // With no cards, both buttons are disabled, because the wrap logic would
                        // otherwise compute an index of size-1, which is -1 for an empty list.
                        QMUIAlphaImageButton prevButton = (QMUIAlphaImageButton) FlashcardsActivity.this.findCachedView(Ids.qib_prev);
                        Intrinsics.checkNotNullExpressionValue(prevButton, "qib_prev");
                        prevButton.setEnabled(false);
                        QMUIAlphaImageButton nextButton = (QMUIAlphaImageButton) FlashcardsActivity.this.findCachedView(Ids.qib_next);
                        Intrinsics.checkNotNullExpressionValue(nextButton, "qib_next");
                        nextButton.setEnabled(false);
                    }
                }, 500L);
            }
        }).start();
        ((QMUIAlphaImageButton) findCachedView(Ids.qib_prev)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Wraps backwards: at position 0 with 5 cards, the index becomes -1 and then 4,
                // the last card.
                currentPosition = currentPosition - 1;
                if (currentPosition == -1) {
                    currentPosition = data.size() - 1;
                }
                showCard();
            }
        });
        ((QMUIAlphaImageButton) findCachedView(Ids.qib_next)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Wraps forwards: at position 4 with 5 cards, the index becomes 5, which equals
                // the size, so it resets to 0.
                currentPosition = currentPosition + 1;
                if (currentPosition == data.size()) {
                    currentPosition = 0;
                }
                showCard();
            }
        });
        ((LinearLayout) findCachedView(Ids.ll_flashcards_audio)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Replays the current card's sound from the start, because playAudio releases the
                // old player and creates a new one.
                playAudio();
            }
        });
        FrameLayout banner = (FrameLayout) findCachedView(Ids.banner);
        FrameLayout banner2 = (FrameLayout) findCachedView(Ids.banner2);
        showBanner(banner, banner2);
    }
}
