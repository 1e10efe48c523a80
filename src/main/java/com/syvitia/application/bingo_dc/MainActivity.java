/*
 * Shows the start screen and, when play is pressed, opens Game with three int extras, Vibration,
 * Sound and AutoFill, each read from one of the layout's checkboxes.
 */
package com.syvitia.application.bingo_dc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;

public class MainActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The checkboxes read by isTicked come from this layout, so it must be set before
        // clickPlay can run.
        setContentView(R.layout.activity_main);
    }

    // starts the game with the options ticked: 1 where checked, 0 where not
    public void clickPlay(View view)
    {
        Intent intent = new Intent(this, Game.class);
        intent.putExtra("Vibration", isTicked(R.id.chk_vibration));
        intent.putExtra("Sound", isTicked(R.id.chk_sound));
        intent.putExtra("AutoFill", isTicked(R.id.chk_autoFill));
        startActivity(intent);
    }

    /**
     * The view is cast to CheckBox, so the id must name a CheckBox in activity_main or the cast
     * throws.
     */
    public int isTicked(int iCheckBoxId)
    {
        return ((CheckBox) findViewById(iCheckBoxId)).isChecked() ? 1 : 0;
    }
}
