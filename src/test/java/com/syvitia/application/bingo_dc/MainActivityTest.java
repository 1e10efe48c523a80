/*
 * Checks the start screen: it ticks auto-fill and sound, presses play, and reads the Intent that
 * Robolectric records instead of launching it. That same Intent then builds a Game, which must
 * show a fresh numbered board.
 */
package com.syvitia.application.bingo_dc;

import android.content.Intent;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    @Test
    public void playStartsGameWithTheTickedOptions()
    {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((CheckBox) main.findViewById(R.id.chk_autoFill)).performClick();
        ((CheckBox) main.findViewById(R.id.chk_sound)).performClick();
        main.findViewById(R.id.btn_play).performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Game.class.getName(), intent.getComponent().getClassName());
        // Using -1 as the default tells a missing extra apart from a real 0.
        assertEquals(1, intent.getIntExtra("AutoFill", -1));
        assertEquals(1, intent.getIntExtra("Sound", -1));
        assertEquals(0, intent.getIntExtra("Vibration", -1));
        // Because AutoFill is 1, the board must already be numbered from 1 to 25 with nothing
        // marked.
        GameTest.assertNewBoard(Robolectric.buildActivity(Game.class, intent).setup().get());
    }
}
