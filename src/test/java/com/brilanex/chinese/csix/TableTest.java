/*
 * Checks the pinyin tables built by TableActivity and the per-initial syllable screen
 * TablePinActivity. Host.recordPlayers runs before each test, so a tap that starts audio can be
 * inspected through Host.startedPlayer. The asserts compare recycler texts and the asset path that
 * was played.
 */
package com.brilanex.chinese.csix;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.chinese.csix.activity.TableActivity;
import com.brilanex.chinese.csix.activity.TablePinActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The pinyin tables and the spelling screen. */
@RunWith(RobolectricTestRunner.class)
public class TableTest {

    @Before
    public void record() {
        Host.recordPlayers();
    }

    /**
     * paramsType picks the table: as the tests use it, 1 gives the finals grid and 3 the rows of
     * initials.
     */
    private static Intent table(int type) {
        return new Intent(RuntimeEnvironment.getApplication(), TableActivity.class)
                .putExtra("paramsTitle", "title").putExtra("paramsType", type);
    }

    /**
     * Opens TablePinActivity with the given initials as its tabs, the same extra that a tapped row
     * of the type-3 table passes on.
     */
    private static TablePinActivity pin(String... initials) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TablePinActivity.class)
                .putStringArrayListExtra("paramsStrings", new ArrayList<>(Arrays.asList(initials)));
        return Robolectric.buildActivity(TablePinActivity.class, intent).setup().get();
    }

    @Test
    public void finalsTablePlaysTheTappedFinal() throws Exception {
        TableActivity activity = Robolectric.buildActivity(TableActivity.class, table(1)).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler_table);
        // Position 5 is ü, so the tap must play pinyin/ü.MP3; the asset name keeps the ü and the
        // upper-case extension.
        assertEquals(Arrays.asList("a", "o", "e", "i", "u", "ü"), Host.texts(grid).subList(0, 6));
        Host.tap(grid, 5);
        assertEquals(Host.asset("pinyin/ü.MP3"), Host.startedPlayer().getDataSource());
    }

    @Test
    public void spellingRowOpensItsInitialsAsTabs() throws Exception {
        TableActivity activity = Robolectric.buildActivity(TableActivity.class, table(3)).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recycler_table1);
        // The row shows its initials joined by spaces, while the started intent carries them as a
        // list.
        assertEquals("b p m f", Host.texts(rows).get(0));
        Host.tap(rows, 0);
        Intent opened = Host.nextStarted();
        assertEquals(Arrays.asList("b", "p", "m", "f"), opened.getStringArrayListExtra("paramsStrings"));

        TablePinActivity pin = Robolectric.buildActivity(TablePinActivity.class, opened).setup().get();
        RecyclerView tabs = pin.findViewById(R.id.recycler_table_pin_title);
        RecyclerView syllables = pin.findViewById(R.id.recycler_table_pin);
        // The screen opens on the first tab, b. After the tap on tab 1 the list does not switch to
        // p at once, so runUntil waits for pa before tapping the second syllable, po.
        assertEquals(Arrays.asList("ba", "bo", "bi", "bu"), Host.texts(syllables));
        assertEquals(4, Host.texts(tabs).size());
        Host.tap(tabs, 1);
        Host.runUntil("p's syllables", () -> Host.texts(syllables).contains("pa"));
        Host.tap(syllables, 1);
        assertEquals(Host.asset("pinyin/po.MP3"), Host.startedPlayer().getDataSource());
    }

    @Test
    public void headPicksTheSyllablesAndUnknownHeadsGetTheDefault() {
        // Only the list of initials differs between these two screens: zh must give zha, zhe, zhi,
        // zhu, and g must give ga, ge, gu.
        RecyclerView syllables = pin("zh", "ch", "sh").findViewById(R.id.recycler_table_pin);
        assertEquals(Arrays.asList("zha", "zhe", "zhi", "zhu"), Host.texts(syllables));
        syllables = pin("g", "k", "h").findViewById(R.id.recycler_table_pin);
        assertEquals(Arrays.asList("ga", "ge", "gu"), Host.texts(syllables));
    }
}
