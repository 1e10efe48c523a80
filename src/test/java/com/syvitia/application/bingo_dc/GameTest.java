/*
 * Robolectric tests that start Game from an Intent like the one MainActivity builds, then tap and
 * long-press cells and check each cell's text, tag, background colour and the status text. Every
 * test calls start first, which sets the shared game field, and the helpers cell, tap, background
 * and assertStatus all read that field. A tag of "0" means unmarked and "1" means marked.
 * registerSound runs before each test so that Game's media player has a known source to play.
 */
package com.syvitia.application.bingo_dc;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Menu;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameTest
{
    // the board's cells a to y, row by row
    static final int[] CELLS = { R.id.btn_a, R.id.btn_b, R.id.btn_c, R.id.btn_d, R.id.btn_e,
                                 R.id.btn_f, R.id.btn_g, R.id.btn_h, R.id.btn_i, R.id.btn_j,
                                 R.id.btn_k, R.id.btn_l, R.id.btn_m, R.id.btn_n, R.id.btn_o,
                                 R.id.btn_p, R.id.btn_q, R.id.btn_r, R.id.btn_s, R.id.btn_t,
                                 R.id.btn_u, R.id.btn_v, R.id.btn_w, R.id.btn_x, R.id.btn_y };

    /**
     * Set by start. Calling start a second time replaces it with a fresh activity, which the sound
     * test relies on.
     */
    Game game;

    @Before
    public void registerSound()
    {
        // the host's part: Robolectric plays no media it has not been told of
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.syvitia.application.bingo_dc/" + R.raw.sound),
                                       new ShadowMediaPlayer.MediaInfo(50, 0));
    }

    /**
     * Each option is passed as an int, 1 for on and 0 for off, the same as MainActivity's extras.
     * setup runs the activity through create, start and resume so the board and menu exist.
     */
    void start(int iVibration, int iSound, int iAutoFill)
    {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Game.class)
                .putExtra("Vibration", iVibration).putExtra("Sound", iSound).putExtra("AutoFill", iAutoFill);
        game = Robolectric.buildActivity(Game.class, intent).setup().get();
    }

    Button cell(int iIndex)
    {
        // CELLS runs row by row, so row r and column c is index 5r+c. For example, 12 is the
        // centre cell.
        return (Button) game.findViewById(CELLS[iIndex]);
    }

    /**
     * Order matters when filling by hand, because each blank cell that is tapped gets the next
     * number.
     */
    void tap(int... arrIndexes)
    {
        for (int i : arrIndexes)
            cell(i).performClick();
    }

    void assertStatus(int iString)
    {
        assertEquals(game.getString(iString), game.tView.getText().toString());
    }

    int background(int iIndex)
    {
        // This only works while a cell's background is a plain ColorDrawable. Any other drawable
        // fails the test with a ClassCastException.
        return ((ColorDrawable) cell(iIndex).getBackground()).getColor();
    }

    int rowDone()
    {
        return game.getResources().getColor(R.color.rowDone);
    }

    // a new board: 1 to 25, each once, nothing marked
    static void assertNewBoard(Game game)
    {
        // A set drops duplicates. With 25 cells, finding every number from 1 to 25 in it proves
        // each number appears exactly once.
        HashSet<String> setNumbers = new HashSet<String>();
        for (int i = 0; i < 25; i++)
        {
            Button button = (Button) game.findViewById(CELLS[i]);
            setNumbers.add(button.getText().toString());
            assertEquals("0", button.getTag());
        }
        for (int i = 1; i <= 25; i++)
            assertTrue(setNumbers.contains(String.valueOf(i)));
        assertEquals(game.getString(R.string.fiveRows), game.tView.getText().toString());
    }

    void assertMenuShows(Integer... arrIds)
    {
        Menu menu = shadowOf(game).getOptionsMenu();
        ArrayList<Integer> arrShown = new ArrayList<Integer>();
        // Ids are gathered in menu order, so both which items are visible and their order are
        // checked.
        for (int i = 0; i < menu.size(); i++)
            if (menu.getItem(i).isVisible())
                arrShown.add(menu.getItem(i).getItemId());
        assertEquals(Arrays.asList(arrIds), arrShown);
    }

    @Test
    public void autoFillShowsOneToTwentyFive()
    {
        start(0, 0, 1);
        assertNewBoard(game);
    }

    @Test
    public void fillingByHandNumbersEachTappedCellThenMarks()
    {
        start(0, 0, 0);
        // With AutoFill 0 the board starts blank.
        for (int i = 0; i < 25; i++)
            assertEquals("", cell(i).getText().toString());

        // a numbered cell keeps its number; cells tapped from y back to a get the next number
        tap(24, 24);
        for (int i = 23; i >= 0; i--)
            tap(i);
        // Cell y was tapped twice but numbered once, getting 1. Then x got 2, and so on, until a
        // got 25, so cell i holds 25 - i.
        for (int i = 0; i < 25; i++)
            assertEquals(String.valueOf(25 - i), cell(i).getText().toString());
        // Numbering a cell does not mark it.
        for (int i = 0; i < 25; i++)
            assertEquals("0", cell(i).getTag());

        // Once all 25 cells are numbered, a tap marks the cell instead of numbering it.
        tap(12);
        assertEquals("1", cell(12).getTag());

        // a new game, whole or half filled, is filled by hand again from 1
        for (int iGame = 0; iGame < 2; iGame++)
        {
            shadowOf(game).clickMenuItem(R.id.action_NewGame);
            for (int i = 0; i < 25; i++)
                assertEquals("", cell(i).getText().toString());
            tap(3);
            assertEquals("1", cell(3).getText().toString());
            assertEquals("0", cell(3).getTag());
        }
    }

    @Test
    public void eachDoneLineLowersTheStatus()
    {
        start(0, 0, 1);
        tap(1);
        assertEquals("1", cell(1).getTag());
        assertNotEquals(Color.WHITE, background(1));
        assertStatus(R.string.fiveRows);

        // a column, a diagonal, a row, the other diagonal
        tap(6, 11, 16, 21);
        assertStatus(R.string.fourRows);
        assertEquals(rowDone(), background(11));
        // Cells 20, 16, 12, 8 and 4 form the other diagonal, and cell 16 counts for both lines.
        tap(20, 12, 8, 4);
        assertStatus(R.string.threeRows);
        // Cells 15 to 19 complete the fourth row.
        tap(15, 17, 18, 19);
        assertStatus(R.string.twoRows);
        // Cells 0, 6, 12, 18 and 24 form the main diagonal, which gives four lines.
        tap(0, 24);
        assertStatus(R.string.oneRow);
        assertEquals(rowDone(), background(0));

        // a marked cell ignores a second tap
        tap(13);
        int iColor = background(13);
        tap(13);
        assertEquals(iColor, background(13));
        assertEquals("1", cell(13).getTag());
        assertStatus(R.string.oneRow);
    }

    @Test
    public void longPressUnmarksAndCountsAgain()
    {
        start(0, 0, 1);
        // Row one (cells 0 to 4) and column a (cells 0, 5, 10, 15 and 20) give two lines.
        tap(0, 1, 2, 3, 4, 5, 10, 15, 20);
        assertStatus(R.string.threeRows);

        // Long-pressing cell 7, which is unmarked, changes neither its tag nor the line count.
        cell(7).performLongClick();
        assertEquals("0", cell(7).getTag());
        assertStatus(R.string.threeRows);

        // c is in the first row only: that row is undone, the first column stays done
        cell(2).performLongClick();
        assertEquals("0", cell(2).getTag());
        assertEquals(Color.WHITE, background(2));
        assertEquals(Color.BLACK, cell(2).getCurrentTextColor());
        // Cell b loses the done colour along with row one, while cells a and f keep it through
        // column a.
        assertNotEquals(rowDone(), background(1));
        assertEquals(rowDone(), background(0));
        assertEquals(rowDone(), background(5));
        assertStatus(R.string.fourRows);
    }

    @Test
    public void fiveLinesWinAndShowBingo()
    {
        start(0, 0, 1);
        // Cells 0 to 19 complete four rows. Cell 21 then completes column b, the fifth line.
        for (int i = 0; i < 20; i++)
            tap(i);
        tap(21);
        assertStatus(R.string.win);

        // Running the main looper for one simulated second lets work that Game posted run before
        // the letters are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        String sLetters = "BBBBBIIIIINNNNNGGGGG";
        for (int i = 0; i < 20; i++)
            assertEquals(sLetters.substring(i, i + 1), cell(i).getText().toString());
        assertEquals("O", cell(21).getText().toString());
        // Only cell 21 shows O. Cell 22, which is not on a done line, does not.
        assertNotEquals("O", cell(22).getText().toString());

        // Unmarking and then re-marking a cell after the win leaves it marked, keeps its O and
        // keeps the win status.
        cell(21).performLongClick();
        tap(21);
        assertEquals("1", cell(21).getTag());
        assertEquals("O", cell(21).getText().toString());
        assertStatus(R.string.win);
    }

    @Test
    public void tapPlaysSoundAndVibratesWhenOn()
    {
        // With both options at 0, a tap neither plays sound nor vibrates.
        start(0, 0, 1);
        tap(0);
        assertFalse(game.mp.isPlaying());
        assertFalse(shadowOf(game.vibe).isVibrating());

        // This builds a second activity with sound and vibration on.
        start(1, 1, 1);
        tap(0);
        assertTrue(game.mp.isPlaying());
        assertTrue(shadowOf(game.vibe).isVibrating());
    }

    @Test
    public void menuTurnsSoundAndVibrationOnAndOffAndStartsANewGame()
    {
        start(0, 0, 1);
        // With both options off, the menu offers to turn each one on.
        assertMenuShows(R.id.action_NewGame, R.id.action_VibrationOn, R.id.action_SoundOn);

        shadowOf(game).clickMenuItem(R.id.action_SoundOn);
        shadowOf(game).clickMenuItem(R.id.action_VibrationOn);
        // Runs any queued main-thread work so the menu shows the new state before its items are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, game.iSound);
        assertEquals(1, game.iVibration);
        assertMenuShows(R.id.action_NewGame, R.id.action_VibrationOff, R.id.action_SoundOff);

        // Row one is one line, which leaves four. A new game then clears the numbers, marks and
        // colours.
        tap(0, 1, 2, 3, 4);
        assertStatus(R.string.fourRows);
        shadowOf(game).clickMenuItem(R.id.action_NewGame);
        assertNewBoard(game);
        assertEquals(Color.WHITE, background(0));
    }
}
