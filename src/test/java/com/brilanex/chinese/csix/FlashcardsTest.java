/*
 * Drives the flashcards screen under Robolectric. One test checks the first card, its sound,
 * replaying it, and wrapping around at both ends. The other swaps AssetReader for an empty card
 * list and expects prev and next to end up disabled.
 */
package com.brilanex.chinese.csix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brilanex.chinese.csix.activity.FlashcardsActivity;
import com.brilanex.chinese.csix.e.AssetReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The flashcards. */
@RunWith(RobolectricTestRunner.class)
public class FlashcardsTest {

    @Before
    public void record() {
        // Clears and re-registers the player hooks before every test, so players holds only this
        // test's players.
        Host.recordPlayers();
    }

    private static String text(FlashcardsActivity cards, int id) {
        return ((TextView) cards.findViewById(id)).getText().toString();
    }

    @Test
    public void cardsWrapAroundAndAudioReplays() throws Exception {
        FlashcardsActivity cards = Robolectric.buildActivity(FlashcardsActivity.class).setup().get();
        // The cards appear only after the looper runs, so the test waits for the position text
        // rather than reading it at once.
        Host.runUntil("the first card", () -> !text(cards, R.id.tv_flashcards_position).isEmpty());
        assertEquals("māo", text(cards, R.id.tv_flashcards_pinyin));
        assertEquals("猫", text(cards, R.id.tv_flashcards_name));
        assertEquals("1/12", text(cards, R.id.tv_flashcards_position));
        ShadowMediaPlayer first = Host.startedPlayer();
        assertEquals(Host.asset("audio/mao.MP3"), first.getDataSource());

        cards.findViewById(R.id.ll_flashcards_audio).performClick();
        // A tap on the audio row must start a fresh player and leave the first one in END.
        assertNotSame(first, Host.startedPlayer());
        assertEquals(ShadowMediaPlayer.State.END, first.getState());

        // From card 1, prev wraps to the last card, 12 of 12; next from there wraps back to 1.
        cards.findViewById(R.id.qib_prev).performClick();
        assertEquals("12/12", text(cards, R.id.tv_flashcards_position));
        assertEquals("月", text(cards, R.id.tv_flashcards_name));
        cards.findViewById(R.id.qib_next).performClick();
        assertEquals("1/12", text(cards, R.id.tv_flashcards_position));
    }

    @Implements(AssetReader.class)
    public static class NoCards {
        @Implementation
        public static String readAssetFile(Context context, String path) {
            return "[]";
        }
    }

    /**
     * instrumentedPackages lets Robolectric apply the shadow to AssetReader in the app's e
     * package, and NoCards makes every read return an empty JSON array.
     */
    @Test
    @Config(shadows = NoCards.class, instrumentedPackages = "com.brilanex.chinese.csix.e")
    public void noCardsDisablesPrevAndNext() {
        FlashcardsActivity cards = Robolectric.buildActivity(FlashcardsActivity.class).setup().get();
        View next = cards.findViewById(R.id.qib_next);
        Host.runUntil("the buttons to be disabled", () -> !next.isEnabled());
        assertFalse(cards.findViewById(R.id.qib_prev).isEnabled());
    }
}
