/*
 * Tests the video lesson list read from the backend's bucket listing, and the SimplePlayer screen.
 * Each test starts the loopback Backend and records media players. The list test taps an item and
 * inspects the intent sent to SimplePlayer. The failure test forces an error status, and the
 * player test drives full screen and the back key.
 */
package com.brilanex.chinese.csix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.chinese.csix.activity.SimplePlayer;
import com.brilanex.chinese.csix.activity.VideoTeachingActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;

import backend.Backend;

/** The video lessons from the bucket, and the player. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        Host.recordPlayers();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void lessonsAreListedInOrderAndOpenSigned() {
        VideoTeachingActivity videos = Robolectric.buildActivity(VideoTeachingActivity.class).setup().get();
        RecyclerView list = videos.findViewById(R.id.recyclerVideoTeaching);
        // The expected order is by lesson number, with 第10课 last. A plain string sort, like the
        // backend's sorted paths, puts 第10课 first, because '0' sorts before 课; the app must
        // reorder the list.
        assertEquals(Arrays.asList("第1课 单韵母.mp4", "第1课 复习.mp4", "第2课 声母b p m f.mp4", "第3课 声母d t n l.mp4", "第10课 整体认读音节.mp4"),
                Host.texts(list));
        // The loading dialog must already be closed once setup has read the listing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Host.tap(list, 4);
        Intent player = Host.nextStarted();
        assertEquals(SimplePlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("第10课 整体认读音节.mp4", player.getStringExtra("title"));
        String url = player.getStringExtra("url");
        // The URL must point at the Backend's loopback port and carry a Signature parameter, so
        // the app opens a signed object URL rather than a bare path.
        assertTrue(url, url.startsWith("http://127.0.0.1:18321/csix-video/video/") && url.contains("Signature="));
    }

    @Test
    public void failedListingDismissesTheLoadingDialog() {
        // Status 403 makes the bucket answer AccessDenied. The hit count proves a request was
        // made, and after it the list must stay empty and the loading dialog must still close.
        backend.failStatus = 403;
        VideoTeachingActivity videos = Robolectric.buildActivity(VideoTeachingActivity.class).setup().get();
        Host.runUntil("the loading dialog to close", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(backend.hits("/csix-video") > 0);
        assertEquals(0, ((RecyclerView) videos.findViewById(R.id.recyclerVideoTeaching)).getAdapter().getItemCount());
    }

    @Test
    public void playerPlaysTheUrlAndBackLeavesFullScreenFirst() {
        // The path is percent-encoded; the player must pass it through unchanged, which the
        // DataSource comparison checks.
        String url = "http://127.0.0.1:18321/csix-video/video/22%E5%A4%A9/a.mp4";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimplePlayer.class)
                .putExtra("title", "第1课").putExtra("url", url);
        ActivityController<SimplePlayer> controller = Robolectric.buildActivity(SimplePlayer.class, intent).setup();
        SimplePlayer player = controller.get();
        assertEquals("第1课", ((QMUITopBarLayout) player.findViewById(R.id.topBar)).getTitleView().getText().toString());
        assertEquals(DataSource.toDataSource(url), Host.startedPlayer().getDataSource());

        NiceVideoPlayer video = player.findViewById(R.id.videoPlayer);
        // The first back press must undo enterFullScreen without finishing the activity; only the
        // second finishes it.
        video.enterFullScreen();
        assertTrue(video.b());
        player.onBackPressed();
        assertFalse(video.b());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());

        // An empty url must not start the player, so no started intent is expected.
        SimplePlayer.companion.start(player, "第1课", "");
        assertNull(Host.nextStarted());
    }
}
