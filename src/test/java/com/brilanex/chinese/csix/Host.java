/*
 * Keeps Robolectric tests in step with background work. runUntil alternates short real sleeps with
 * advancing the main looper's clock, and the other helpers build on it to wait for players, list
 * items and started activities. recordPlayers must run before the code under test creates players,
 * since only players created after it are recorded.
 */
package com.brilanex.chinese.csix;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Host side of the tests: lets the main thread and the clock run while background work answers. */
public final class Host {
    /** The media players the app created since recordPlayers, in order. */
    public static final List<ShadowMediaPlayer> players = new ArrayList<>();

    /** Records every media player, lets each play any source, and names asset sources by offset. */
    public static void recordPlayers() {
        players.clear();
        // Every source gets a 1000 ms duration and no preparation delay, so any asset can be
        // prepared and started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // File descriptors are named by their start offset, so two assets in the same package get
        // different names, and asset() builds an equal source for comparison.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
    }

    /** The source a player gets for the asset at path. */
    public static DataSource asset(String path) throws IOException {
        try (AssetFileDescriptor fd = RuntimeEnvironment.getApplication().getAssets().openFd(path)) {
            return DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getDeclaredLength());
        }
    }

    /** The last player created, once it has started. */
    public static ShadowMediaPlayer startedPlayer() {
        runUntil("a player to start", () -> !players.isEmpty()
                && players.get(players.size() - 1).getState() == ShadowMediaPlayer.State.STARTED);
        return players.get(players.size() - 1);
    }

    /** Runs the main looper, 100 ms of clock a step, until done holds (10 s of real time at most). */
    public static void runUntil(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                // The real sleep gives background threads time to post results, and the 100 ms
                // clock step then runs delayed main-thread tasks. A task posted 250 ms ahead runs
                // on the third pass.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The words a list of TextView tiles shows, once laid out. */
    public static List<String> texts(RecyclerView list) {
        runUntil("the list to show", () -> list.isShown() && list.getChildCount() > 0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only the children laid out now are read, not the whole adapter data, and each must
            // be a TextView.
            texts.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /** Taps the item at position of a laid-out list. */
    public static void tap(RecyclerView list, int position) {
        runUntil("item " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling lets whatever the click posted to the main thread run before the test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        // Each call removes the intent it returns from the queue.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity and returns its intent. */
    public static Intent awaitStarted() {
        Intent[] started = new Intent[1];
        // The one-slot array carries the intent out of the lambda, which may only capture
        // effectively final locals.
        runUntil("an activity to start", () -> (started[0] = nextStarted()) != null);
        return started[0];
    }
}
