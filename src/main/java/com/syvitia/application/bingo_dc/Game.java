/*
 * Runs one bingo board as an Android activity: a 5×5 grid of 25 buttons that are either dealt a
 * shuffled 1 to 25 or numbered by hand in tap order, then marked by taps and unmarked by long
 * presses. Each marking tap goes through getPositionByButtonName, which colours the cell, flips
 * its tag between "0" and "1" and then calls getFinalStatus; that counts the 12 lines through
 * getDoneRows, repaints the complete ones and updates the status text and image, animating BINGO
 * letters once five lines are done. A long press runs the same method in undo mode and hands the
 * cell's "row#col" position to unDoneRow, which restores the broken lines to random colours and
 * recounts. Button tags, the list of unfinished line names and the number and colour counters are
 * fields shared by all these calls, so initialize must run before any of them because it builds
 * those lists and tags every cell.
 */
package com.syvitia.application.bingo_dc;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.TypedValue;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Game state lives only in these fields; onCreate passes savedInstanceState to the superclass and
 * nothing else, so every board is built fresh through initialize.
 */
public class Game extends AppCompatActivity
{
    /**
     * iVibration and iSound are 0/1 switches read from the launching intent and set by the menu.
     * iAutoFill is 1 while the board is in play; with 0, taps write numbers instead of marking.
     * iCount is the next number to write by hand, running 1 to 26, and reaching 26 switches
     * iAutoFill to 1. iColorCount indexes arrRandomCol for the next marking colour and is read
     * only in 0..24 thanks to the wrap in getPositionByButtonName.
     */
    int iVibration = 0, iSound = 0, iAutoFill = 0, iCount = 1, iColorCount = 0;
    /**
     * Holds the 25 hex colour strings from fillColorsArray; it is rebuilt and shuffled on each new
     * game and shuffled again on every call to toggleHighLightDoneRow, so the colour found at a
     * given iColorCount changes whenever lines are repainted.
     */
    ArrayList arrRandomCol = null;
    /**
     * Text size in dip given to each cell when numbers are written by hand or the board is reset.
     */
    int iFontSize = 14;
    /**
     * Names of lines not yet complete: R1 to R5 for rows, C1 to C5 for columns, D1 for the a-to-y
     * diagonal and D2 for the u-to-e diagonal. getDoneRows removes a name when its line fills, and
     * unDoneRow treats a missing name as a line that was complete and must be restored.
     */
    ArrayList arrAllRows = null;

    /**
     * tView and imgView show how many more lines are needed; d only carries the drawable most
     * recently loaded for imgView.
     */
    TextView tView;
    Drawable d;
    ImageView imgView;

    /**
     * The 25 cells in reading order: a to e are the first row, f to j the second, down to u to y,
     * so the cell at row r and column c is the letter 5r+c places after a, e.g. row 1, column 2
     * gives 7, which is h.
     */
    Button button_a, button_b, button_c, button_d, button_e, button_f, button_g, button_h;
    Button button_i, button_j, button_k, button_l, button_m, button_n, button_o, button_p;
    Button button_q, button_r, button_s, button_t, button_u, button_v, button_w, button_x;
    Button button_y;

    /**
     * vibe is fetched once in onCreate; mp is created once there and the same player is started
     * for every press that plays the sound.
     */
    Vibrator vibe;
    MediaPlayer mp;

    /**
     * Handles the menu items: New Game rebuilds the board through initialize, and the four sound
     * and vibration items each set their switch to a fixed value rather than toggling it. Every
     * selection, including ids matched by none of the branches, ends with invalidateOptionsMenu so
     * onPrepareOptionsMenu runs again and shows the other icon of each pair.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Item ids belong to the menu_game resource that onPrepareOptionsMenu inflates; an id
        // matching none of the branches leaves every field unchanged.
        int id = item.getItemId();

        if ( id == R.id.action_NewGame )
        {
            // A new game keeps the sound and vibration choices, because initialize never writes
            // iSound or iVibration.
            initialize();
        }
        else if( id == R.id.action_SoundOff )
        {
            // Only the flag changes here; getPositionByButtonName reads iSound on the next press
            // in play, so the change applies from then on.
            iSound = 0;
        }
        else if( id == R.id.action_SoundOn )
        {
            iSound = 1;
        }
        else if( id == R.id.action_VibrationOff )
        {
            // clickNumber reads iVibration on each tap, so turning it off stops the buzz from the
            // next tap.
            iVibration = 0;
        }
        else if( id == R.id.action_VibrationOn )
        {
            iVibration = 1;
        }

        // show the other sound and vibration items now
        invalidateOptionsMenu();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Rebuilds the menu on every call and then hides one item of each pair by position: indexes 1
     * and 2 follow iVibration and indexes 3 and 4 follow iSound, so the item order in the menu
     * resource must keep that layout. Index 0 is never hidden. Returning true lets the menu be
     * displayed.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // clear() is needed because this runs again after each invalidateOptionsMenu; without it
        // each inflate would append another full set of items.
        menu.clear();
        getMenuInflater().inflate( R.menu.menu_game , menu );

        // toggle vibration on and off icons
        if( iVibration == 0 )
        {
           menu.getItem(1).setVisible(false);
        }
        else
        {
           menu.getItem(2).setVisible(false);
        }

        // toggle sound on and off icons
        if( iSound == 0 )
        {
           menu.getItem(3).setVisible(false);
        }
        else
        {
           menu.getItem(4).setVisible(false);
        }

        return true;
    }


    /**
     * Reads the three switches from the launching intent, whose extras must be present because
     * getExtras() is used without a check; a key that is absent reads as 0 through Bundle.getInt.
     * The vibrator, sound player and status view are all set up before initialize, since
     * initialize writes to tView at once and later presses need vibe and mp.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById here or in initialize, or the lookups
        // find no views.
        setContentView(R.layout.activity_game);

        // get system services
        vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // get intent data
        Bundle extras=getIntent().getExtras();
        iVibration = extras.getInt("Vibration");
        iSound = extras.getInt("Sound");
        iAutoFill = extras.getInt("AutoFill");

        // load media player with sound resource
        mp = MediaPlayer.create(this,R.raw.sound);

        // tView has to be bound before initialize, which sets its text as its first step.
        tView = (TextView) findViewById(R.id.status);

        // On this first call iCount still holds its starting 1, so in hand-fill mode the cell
        // reset inside initialize is skipped and the buttons keep the text and colours from the
        // layout.
        initialize();
    }

    /**
     * Starts a game: puts the status back to the five-lines-needed state, rebuilds arrAllRows with
     * all 12 line names, draws a new shuffled 1 to 25 and a new shuffled colour list, rebinds
     * every cell with tag "0" and a long-press handler, and writes or clears cell text. It is
     * called from onCreate and from the New Game item, and iCount and iColorCount still hold the
     * previous game's values until the last two lines, which the reset condition depends on.
     */
    public void initialize()
    {
        // status of the game decides what is shown in textview and statusimg
        tView.setText(R.string.fiveRows);

        // The status image view is looked up here and not in onCreate, so getFinalStatus can only
        // run after initialize has run at least once.
        imgView = (ImageView) findViewById(R.id.statusImg);
        d = ResourcesCompat.getDrawable(getResources(), R.drawable.five , null );
        imgView.setImageDrawable(d);

        // initialise this list to contain all the 12 combinations
        arrAllRows = new ArrayList<String>();
        // The order of the names does not matter; elsewhere the list is only searched, added to
        // and removed from by value.
        arrAllRows.add("R1");
        arrAllRows.add("R2");
        arrAllRows.add("R3");
        arrAllRows.add("R4");
        arrAllRows.add("R5");
        arrAllRows.add("C1");
        arrAllRows.add("C2");
        arrAllRows.add("C3");
        arrAllRows.add("C4");
        arrAllRows.add("C5");
        arrAllRows.add("D1");
        arrAllRows.add("D2");

        // get random numbers and use them in slot of board buttons
        ArrayList arrRandomNos = new ArrayList<Integer>();
        // Values 1 to 25 inclusive, one per cell; after the shuffle, index k goes to the kth
        // button counting a as 0 and y as 24.
        for( int i = 1; i <= 25 ; i++ )
           arrRandomNos.add(i);

        // randomise
        Collections.shuffle(arrRandomNos);

        // initialize array to fill up random color values during number click event
        arrRandomCol = new ArrayList();
        // fillColorsArray appends to the list created just above, so every game starts with
        // exactly 25 colour entries.
        fillColorsArray();
        // randomise
        Collections.shuffle(arrRandomCol);

        // buttons
        button_a = (Button)findViewById(R.id.btn_a);
        // Tag "0" means the cell is not marked; every later check compares this tag as a string,
        // so each of the 25 buttons gets one here, which also clears marks left by a previous
        // game.
        button_a.setTag("0");
        // click listeners for long press for all buttons
        button_a.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
               // A long press runs getPositionByButtonName in undo mode (action 2), which returns
               // "row#col" for a marked cell and an empty string otherwise; unDoneRow ignores the
               // empty string. Returning true consumes the press, so no ordinary click follows it.
               unDoneRow(getPositionByButtonName(v.getId(),2));
               return true;
            }
        });

        // Each of the following 24 blocks repeats the same pattern; the handler reads v.getId(),
        // so it works from the view it is attached to, and setting it again on a new game replaces
        // the earlier listener.
        button_b = (Button)findViewById(R.id.btn_b);
        button_b.setTag("0");
        button_b.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                unDoneRow(getPositionByButtonName(v.getId(),2));
                return true;
            }
        });

        button_c = (Button)findViewById(R.id.btn_c);
        button_c.setTag("0");
        button_c.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                unDoneRow(getPositionByButtonName(v.getId(),2));
                return true;
            }
        });

        button_d = (Button)findViewById(R.id.btn_d);
        button_d.setTag("0");
        button_d.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                unDoneRow(getPositionByButtonName(v.getId(),2));
                return true;
            }
        });

        button_e = (Button)findViewById(R.id.btn_e);
        button_e.setTag("0");
        button_e.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                unDoneRow(getPositionByButtonName(v.getId(),2));
                return true;
            }
        });


        // Buttons f to j form the second row.
        button_f = (Button)findViewById(R.id.btn_f);
        button_f.setTag("0");
        button_f.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                unDoneRow(getPositionByButtonName(v.getId(),2));
                return true;
            }
        });

        button_g = (Button)findViewById(R.id.btn_g);
        button_g.setTag("0");
        button_g.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                unDoneRow(getPositionByButtonName(v.getId(),2));
                return true;
            }
        });

        button_h = (Button)findViewById(R.id.btn_h);
        button_h.setTag("0");
        button_h.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                unDoneRow(getPositionByButtonName(v.getId(),2));
                return true;
            }
        });

        button_i = (Button)findViewById(R.id.btn_i);
        button_i.setTag("0");
        button_i.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                unDoneRow(getPositionByButtonName(v.getId(),2));
                return true;
            }
        });

        button_j = (Button)findViewById(R.id.btn_j);
        button_j.setTag("0");
        button_j.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                unDoneRow(getPositionByButtonName(v.getId(),2));
                return true;
            }
        });

        // Buttons k to o form the third row; m in the middle is the centre cell that both
        // diagonals cross.
        button_k = (Button)findViewById(R.id.btn_k);
        button_k.setTag("0");
        button_k.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                unDoneRow(getPositionByButtonName(v.getId(),2));
                return true;
            }
        });

        button_l = (Button)findViewById(R.id.btn_l);
        button_l.setTag("0");
        button_l.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                unDoneRow(getPositionByButtonName(v.getId(),2));
                return true;
            }
        });

        button_m = (Button)findViewById(R.id.btn_m);
        button_m.setTag("0");
        button_m.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                unDoneRow(getPositionByButtonName(v.getId(),2));
                return true;
            }
        });

        button_n = (Button)findViewById(R.id.btn_n);
        button_n.setTag("0");
        button_n.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                unDoneRow(getPositionByButtonName(v.getId(),2));
                return true;
            }
        });

        button_o = (Button)findViewById(R.id.btn_o);
        button_o.setTag("0");
        button_o.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                unDoneRow(getPositionByButtonName(v.getId(),2));
                return true;
            }
        });

        // Buttons p to t form the fourth row.
        button_p = (Button)findViewById(R.id.btn_p);
        button_p.setTag("0");
        button_p.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                unDoneRow(getPositionByButtonName(v.getId(),2));
                return true;
            }
        });

        button_q = (Button)findViewById(R.id.btn_q);
        button_q.setTag("0");
        button_q.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                unDoneRow(getPositionByButtonName(v.getId(),2));
                return true;
            }
        });

        button_r = (Button)findViewById(R.id.btn_r);
        button_r.setTag("0");
        button_r.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                unDoneRow(getPositionByButtonName(v.getId(),2));
                return true;
            }
        });

        button_s = (Button)findViewById(R.id.btn_s);
        button_s.setTag("0");
        button_s.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                unDoneRow(getPositionByButtonName(v.getId(),2));
                return true;
            }
        });

        button_t = (Button)findViewById(R.id.btn_t);
        button_t.setTag("0");
        button_t.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                unDoneRow(getPositionByButtonName(v.getId(),2));
                return true;
            }
        });

        // Buttons u to y form the bottom row; u starts diagonal D2 and y ends diagonal D1.
        button_u = (Button)findViewById(R.id.btn_u);
        button_u.setTag("0");
        button_u.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                unDoneRow(getPositionByButtonName(v.getId(),2));
                return true;
            }
        });

        button_v = (Button)findViewById(R.id.btn_v);
        button_v.setTag("0");
        button_v.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                unDoneRow(getPositionByButtonName(v.getId(),2));
                return true;
            }
        });

        button_w = (Button)findViewById(R.id.btn_w);
        button_w.setTag("0");
        button_w.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                unDoneRow(getPositionByButtonName(v.getId(),2));
                return true;
            }
        });

        button_x = (Button)findViewById(R.id.btn_x);
        button_x.setTag("0");
        button_x.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                unDoneRow(getPositionByButtonName(v.getId(),2));
                return true;
            }
        });

        button_y = (Button)findViewById(R.id.btn_y);
        button_y.setTag("0");
        button_y.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                unDoneRow(getPositionByButtonName(v.getId(),2));
                return true;
            }
        });

        // each game is filled the way that was chosen; a board filled by hand starts empty again
        iAutoFill = getIntent().getExtras().getInt("AutoFill");
        // A hand-filled board gets no dealt numbers: replacing every entry with an empty string
        // turns the writes below into clears, so taps can number the cells in order. The list is
        // declared with the raw ArrayList type, which is what lets strings replace the integers.
        if( iAutoFill == 0 )
           Collections.fill(arrRandomNos, "");

        // if autofill is opted, or the board was filled by hand
        if( iAutoFill == 1 || iCount > 1 )
        {

            // Within one activity the mode is read from the same intent each time, so in hand-fill
            // mode this block runs only when the previous game had at least one number written,
            // e.g. iCount 26 after a full board, and then all 25 cells are blanked and restyled.
            // In dealt mode it always runs, giving a index 0 through y index 24.
            button_a.setText(arrRandomNos.get(0).toString());
            // set text style to no bold. Normal style
            button_a.setTypeface(null, Typeface.NORMAL);
            // return the color to its original form
            button_a.setTextSize(TypedValue.COMPLEX_UNIT_DIP, iFontSize);
            // Background and text colour go back to white and black here because marked,
            // highlighted and lettered cells would otherwise keep their look into the new game;
            // their tags were reset above.
            button_a.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            button_a.setTextColor(getResources().getColor(R.color.colorBlack));

            button_b.setText(arrRandomNos.get(1).toString());
            // set text style to no bold. Normal style
            button_b.setTypeface(null, Typeface.NORMAL);
            // return the color to its original form
            button_b.setTextSize(TypedValue.COMPLEX_UNIT_DIP, iFontSize);
            button_b.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            button_b.setTextColor(getResources().getColor(R.color.colorBlack));

            button_c.setText(arrRandomNos.get(2).toString());
            // set text style to no bold. Normal style
            button_c.setTypeface(null, Typeface.NORMAL);
            // return the color to its original form
            button_c.setTextSize(TypedValue.COMPLEX_UNIT_DIP, iFontSize);
            button_c.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            button_c.setTextColor(getResources().getColor(R.color.colorBlack));

            button_d.setText(arrRandomNos.get(3).toString());
            // set text style to no bold. Normal style
            button_d.setTypeface(null, Typeface.NORMAL);
            // return the color to its original form
            button_d.setTextSize(TypedValue.COMPLEX_UNIT_DIP, iFontSize);
            button_d.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            button_d.setTextColor(getResources().getColor(R.color.colorBlack));

            button_e.setText(arrRandomNos.get(4).toString());
            // set text style to no bold. Normal style
            button_e.setTypeface(null, Typeface.NORMAL);
            // return the color to its original form
            button_e.setTextSize(TypedValue.COMPLEX_UNIT_DIP, iFontSize);
            button_e.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            button_e.setTextColor(getResources().getColor(R.color.colorBlack));


            // Row two starts with index 5; the same index order as the buttons' reading order
            // continues down the grid.
            button_f.setText(arrRandomNos.get(5).toString());
            // set text style to no bold. Normal style
            button_f.setTypeface(null, Typeface.NORMAL);
            // return the color to its original form
            button_f.setTextSize(TypedValue.COMPLEX_UNIT_DIP, iFontSize);
            button_f.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            button_f.setTextColor(getResources().getColor(R.color.colorBlack));

            button_g.setText(arrRandomNos.get(6).toString());
            // set text style to no bold. Normal style
            button_g.setTypeface(null, Typeface.NORMAL);
            // return the color to its original form
            button_g.setTextSize(TypedValue.COMPLEX_UNIT_DIP, iFontSize);
            button_g.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            button_g.setTextColor(getResources().getColor(R.color.colorBlack));

            button_h.setText(arrRandomNos.get(7).toString());
            // set text style to no bold. Normal style
            button_h.setTypeface(null, Typeface.NORMAL);
            // return the color to its original form
            button_h.setTextSize(TypedValue.COMPLEX_UNIT_DIP, iFontSize);
            button_h.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            button_h.setTextColor(getResources().getColor(R.color.colorBlack));

            button_i.setText(arrRandomNos.get(8).toString());
            // set text style to no bold. Normal style
            button_i.setTypeface(null, Typeface.NORMAL);
            // return the color to its original form
            button_i.setTextSize(TypedValue.COMPLEX_UNIT_DIP, iFontSize);
            button_i.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            button_i.setTextColor(getResources().getColor(R.color.colorBlack));

            button_j.setText(arrRandomNos.get(9).toString());
            // set text style to no bold. Normal style
            button_j.setTypeface(null, Typeface.NORMAL);
            // return the color to its original form
            button_j.setTextSize(TypedValue.COMPLEX_UNIT_DIP, iFontSize);
            button_j.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            button_j.setTextColor(getResources().getColor(R.color.colorBlack));

            button_k.setText(arrRandomNos.get(10).toString());
            // set text style to no bold. Normal style
            button_k.setTypeface(null, Typeface.NORMAL);
            // return the color to its original form
            button_k.setTextSize(TypedValue.COMPLEX_UNIT_DIP, iFontSize);
            button_k.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            button_k.setTextColor(getResources().getColor(R.color.colorBlack));

            button_l.setText(arrRandomNos.get(11).toString());
            // set text style to no bold. Normal style
            button_l.setTypeface(null, Typeface.NORMAL);
            // return the color to its original form
            button_l.setTextSize(TypedValue.COMPLEX_UNIT_DIP, iFontSize);
            button_l.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            button_l.setTextColor(getResources().getColor(R.color.colorBlack));

            // The centre cell m takes index 12 of the shuffled list.
            button_m.setText(arrRandomNos.get(12).toString());
            // set text style to no bold. Normal style
            button_m.setTypeface(null, Typeface.NORMAL);
            // return the color to its original form
            button_m.setTextSize(TypedValue.COMPLEX_UNIT_DIP, iFontSize);
            button_m.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            button_m.setTextColor(getResources().getColor(R.color.colorBlack));

            button_n.setText(arrRandomNos.get(13).toString());
            // set text style to no bold. Normal style
            button_n.setTypeface(null, Typeface.NORMAL);
            // return the color to its original form
            button_n.setTextSize(TypedValue.COMPLEX_UNIT_DIP, iFontSize);
            button_n.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            button_n.setTextColor(getResources().getColor(R.color.colorBlack));

            button_o.setText(arrRandomNos.get(14).toString());
            // set text style to no bold. Normal style
            button_o.setTypeface(null, Typeface.NORMAL);
            // return the color to its original form
            button_o.setTextSize(TypedValue.COMPLEX_UNIT_DIP, iFontSize);
            button_o.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            button_o.setTextColor(getResources().getColor(R.color.colorBlack));

            button_p.setText(arrRandomNos.get(15).toString());
            // set text style to no bold. Normal style
            button_p.setTypeface(null, Typeface.NORMAL);
            // return the color to its original form
            button_p.setTextSize(TypedValue.COMPLEX_UNIT_DIP, iFontSize);
            button_p.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            button_p.setTextColor(getResources().getColor(R.color.colorBlack));

            button_q.setText(arrRandomNos.get(16).toString());
            // set text style to no bold. Normal style
            button_q.setTypeface(null, Typeface.NORMAL);
            // return the color to its original form
            button_q.setTextSize(TypedValue.COMPLEX_UNIT_DIP, iFontSize);
            button_q.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            button_q.setTextColor(getResources().getColor(R.color.colorBlack));

            button_r.setText(arrRandomNos.get(17).toString());
            // set text style to no bold. Normal style
            button_r.setTypeface(null, Typeface.NORMAL);
            // return the color to its original form
            button_r.setTextSize(TypedValue.COMPLEX_UNIT_DIP, iFontSize);
            button_r.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            button_r.setTextColor(getResources().getColor(R.color.colorBlack));

            button_s.setText(arrRandomNos.get(18).toString());
            // set text style to no bold. Normal style
            button_s.setTypeface(null, Typeface.NORMAL);
            // return the color to its original form
            button_s.setTextSize(TypedValue.COMPLEX_UNIT_DIP, iFontSize);
            button_s.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            button_s.setTextColor(getResources().getColor(R.color.colorBlack));

            button_t.setText(arrRandomNos.get(19).toString());
            // set text style to no bold. Normal style
            button_t.setTypeface(null, Typeface.NORMAL);
            // return the color to its original form
            button_t.setTextSize(TypedValue.COMPLEX_UNIT_DIP, iFontSize);
            button_t.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            button_t.setTextColor(getResources().getColor(R.color.colorBlack));

            button_u.setText(arrRandomNos.get(20).toString());
            // set text style to no bold. Normal style
            button_u.setTypeface(null, Typeface.NORMAL);
            // return the color to its original form
            button_u.setTextSize(TypedValue.COMPLEX_UNIT_DIP, iFontSize);
            button_u.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            button_u.setTextColor(getResources().getColor(R.color.colorBlack));

            button_v.setText(arrRandomNos.get(21).toString());
            // set text style to no bold. Normal style
            button_v.setTypeface(null, Typeface.NORMAL);
            // return the color to its original form
            button_v.setTextSize(TypedValue.COMPLEX_UNIT_DIP, iFontSize);
            button_v.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            button_v.setTextColor(getResources().getColor(R.color.colorBlack));

            button_w.setText(arrRandomNos.get(22).toString());
            // set text style to no bold. Normal style
            button_w.setTypeface(null, Typeface.NORMAL);
            // return the color to its original form
            button_w.setTextSize(TypedValue.COMPLEX_UNIT_DIP, iFontSize);
            button_w.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            button_w.setTextColor(getResources().getColor(R.color.colorBlack));

            button_x.setText(arrRandomNos.get(23).toString());
            // set text style to no bold. Normal style
            button_x.setTypeface(null, Typeface.NORMAL);
            // return the color to its original form
            button_x.setTextSize(TypedValue.COMPLEX_UNIT_DIP, iFontSize);
            button_x.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            button_x.setTextColor(getResources().getColor(R.color.colorBlack));

            // y takes the last index, 24, so all 25 shuffled values are used once each.
            button_y.setText(arrRandomNos.get(24).toString());
            // set text style to no bold. Normal style
            button_y.setTypeface(null, Typeface.NORMAL);
            // return the color to its original form
            button_y.setTextSize(TypedValue.COMPLEX_UNIT_DIP, iFontSize);
            button_y.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            button_y.setTextColor(getResources().getColor(R.color.colorBlack));

        }

        // and counts from the first number and colour
        iCount = 1;
        // Both counters are reset only after the cell writes, because the reset condition above
        // still needs the previous game's iCount.
        iColorCount = 0;
    }


    /**
     * Tap handler for a cell: runs getPositionByButtonName in marking mode (action 1), then
     * vibrates for 100 ms when vibration is on. The buzz happens even when the tap changes
     * nothing, such as on a cell that is already marked, and the returned position is not used
     * here.
     */
    public void clickNumber(View view)
    {
        getPositionByButtonName( view.getId() , 1 );

        if ( iVibration == 1)
           vibe.vibrate(100);
    }

    /**
     * Applies one tap (iAction 1) or long press (iAction 2) to the cell with id iButtonId and
     * returns its position as "row#col", e.g. "1#2" for button h. It returns an empty string when
     * the press leaves the board's marks as they are: marking a marked cell, unmarking an unmarked
     * one, pressing a banner letter, or any press while numbers are still being written by hand.
     * In hand-fill mode it writes iCount into a blank cell and switches to play once 25 numbers
     * are in. A mark ends with getFinalStatus; after an unmark, unDoneRow does the recount.
     */
    public String getPositionByButtonName( int iButtonId , int iAction)
    {
        // The empty string is the no-change result that unDoneRow tests for before doing anything.
        String sPosition = "";
        // iTextColor stays 0 for a tap and becomes a colour resource id only in undo mode, which
        // is how the switch below tells the two cases apart.
        int iColor = 0, iRow = 0, iCol = 0, iTextColor=0;
        String sTagValue = "0";
        Button button = (Button)findViewById(iButtonId);

        // if the number has been tapped i.e, action is 1 - apply a random color else
        // if long pressed and action is 2 - color has to be reset to white again
        // when the tagvalue of mark is 1 (tapped) only a long press should un-mark
        // hence tag value can be 0 only in ths case and viceversa
        if( iAction == 1 )
        {
            // reset
            if( iColorCount > 24)
               iColorCount = 0;

            // A cell that is already marked stays as it is; only a long press clears a mark.
            if( button.getTag().toString().equalsIgnoreCase("1") )
               return sPosition;

            // read random color value and parse it into a number
            String sColor = (String) arrRandomCol.get(iColorCount);
            // The colour at iColorCount is read before the increment; with the wrap above, the
            // index runs 0 to 24 and then starts over, e.g. the count of 25 left by the 25th mark
            // becomes 0 on the next tap. These steps also run on each tap while numbers are
            // written by hand, so the count moves during that phase too.
            iColor = Color.parseColor(sColor);
            iColorCount++;
            // sTagValue is only stored on the button by the switch below, which runs only when the
            // board is in play.
            sTagValue = "1";
        }
        else if( iAction == 2)
        {
            // Only a marked cell can be unmarked; a long press on an unmarked cell returns the
            // empty position, so unDoneRow does nothing.
            if( button.getTag().toString().equalsIgnoreCase("0") )
                return sPosition;

            // get the color to whiten the tapped cell
            iColor = Color.WHITE;

            // decrement color count to fetch color already shown as long as it is not 0
            // if it is 0 then it means all colors are used up and it was reset to 0. So
            // it cannot be decremented
            if( iColorCount > 0 )
               iColorCount--;

            // Undo restores black text; this is a resource id, resolved through getResources() in
            // the switch.
            iTextColor = R.color.colorBlack;
            sTagValue = "0";
        }

        // banner letters
        ArrayList arrBINGO = new ArrayList();
        // These are the letters addDelay writes into marked cells after a win; the test below
        // compares the cell's current text against them.
        arrBINGO.add("B");
        arrBINGO.add("I");
        arrBINGO.add("N");
        arrBINGO.add("G");
        arrBINGO.add("O");

        // banner. Do not count
        if( arrBINGO.contains( button.getText().toString() )  )
           return sPosition;

        // A cell showing a banner letter has already returned just above: since only cells tagged
        // "1" receive letters, a tap stopped at the tag check, while a long press stopped at the
        // letter check after stepping iColorCount back, leaving the cell marked. Here, hand-fill
        // writes iCount only into a blank cell, so a tap on a cell that already has a number
        // writes nothing.
        if ( iAutoFill == 0 && button.getText().toString().equalsIgnoreCase("") )
        {
            // set text
            button.setText(String.valueOf(iCount));

            // set text style to no bold
            button.setTypeface(null, Typeface.NORMAL);

            // set font size
            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, iFontSize);

            // iCount runs 1 to 25 as numbers are written and ends at 26 after the last blank cell
            // is filled.
            iCount++;
        }

        // Everything in this block needs the board in play. On the tap that writes the 25th
        // number, iCount reaches 26 but this test is made before iAutoFill is switched at the end,
        // so that tap writes its number and marks nothing; marking starts with the next tap, and
        // the switch stays on because nothing lowers iCount before initialize.
        if( iAutoFill == 1 )
        {
            // play sound
            if( iSound == 1)
                mp.start();

            // Sound plays for long presses as well as taps, since both reach this point. The
            // switch maps the id to its row and column (a to e row 0, f to j row 1, and so on) and
            // does the same three steps for any cell: set the background, restore the text style
            // only in undo mode, store the new tag.
            switch ( iButtonId )
            {
                // Top-left cell, position 0#0.
                case R.id.btn_a:
                    iRow = 0; iCol=0;
                    button.setBackgroundColor(iColor);

                    // navigated from longclick
                    if ( iTextColor != 0 )
                    {
                        button.setTextColor(getResources().getColor(iTextColor));
                        // set text style to no bold
                        button.setTypeface(null, Typeface.NORMAL);
                    }

                    // The tag is stored last; ifRowDone reads it to decide which lines are
                    // complete, so it must be set before getFinalStatus runs below.
                    button.setTag(sTagValue);
                    break;
                case R.id.btn_b:
                    iRow = 0; iCol=1;
                    button.setBackgroundColor(iColor);
                    // navigated from longclick
                    if ( iTextColor != 0 )
                    {
                        button.setTextColor(getResources().getColor(iTextColor));
                        // set text style to no bold
                        button.setTypeface(null, Typeface.NORMAL);
                    }

                    button.setTag(sTagValue);
                    break;
                case R.id.btn_c:
                    iRow = 0; iCol=2;
                    button.setBackgroundColor(iColor);
                    // navigated from longclick
                    if ( iTextColor != 0 )
                    {
                        button.setTextColor(getResources().getColor(iTextColor));
                        // set text style to no bold
                        button.setTypeface(null, Typeface.NORMAL);
                    }

                    button.setTag(sTagValue);
                    break;
                case R.id.btn_d:
                    iRow = 0; iCol=3;
                    button.setBackgroundColor(iColor);
                    // navigated from longclick
                    if ( iTextColor != 0 )
                    {
                        button.setTextColor(getResources().getColor(iTextColor));
                        // set text style to no bold
                        button.setTypeface(null, Typeface.NORMAL);
                    }

                    button.setTag(sTagValue);
                    break;

                case R.id.btn_e:
                    iRow = 0; iCol=4;
                    button.setBackgroundColor(iColor);
                    // navigated from longclick
                    if ( iTextColor != 0 )
                    {
                        button.setTextColor(getResources().getColor(iTextColor));
                        // set text style to no bold
                        button.setTypeface(null, Typeface.NORMAL);
                    }

                    button.setTag(sTagValue);
                    break;

                // The second row begins here, and the column index starts again at 0.
                case R.id.btn_f:
                    iRow = 1; iCol=0;
                    button.setBackgroundColor(iColor);
                    // navigated from longclick
                    if ( iTextColor != 0 )
                    {
                        button.setTextColor(getResources().getColor(iTextColor));
                        // set text style to no bold
                        button.setTypeface(null, Typeface.NORMAL);
                    }

                    button.setTag(sTagValue);
                    break;

                case R.id.btn_g:
                    iRow = 1; iCol=1;
                    button.setBackgroundColor(iColor);
                    // navigated from longclick
                    if ( iTextColor != 0 )
                    {
                        button.setTextColor(getResources().getColor(iTextColor));
                        // set text style to no bold
                        button.setTypeface(null, Typeface.NORMAL);
                    }

                    button.setTag(sTagValue);
                    break;

                case R.id.btn_h:
                    iRow = 1; iCol=2;
                    button.setBackgroundColor(iColor);
                    // navigated from longclick
                    if ( iTextColor != 0 )
                    {
                        button.setTextColor(getResources().getColor(iTextColor));
                        // set text style to no bold
                        button.setTypeface(null, Typeface.NORMAL);
                    }

                    button.setTag(sTagValue);
                    break;

                case R.id.btn_i:
                    iRow = 1; iCol=3;
                    button.setBackgroundColor(iColor);
                    // navigated from longclick
                    if ( iTextColor != 0 )
                    {
                        button.setTextColor(getResources().getColor(iTextColor));
                        // set text style to no bold
                        button.setTypeface(null, Typeface.NORMAL);
                    }

                    button.setTag(sTagValue);
                    break;

                case R.id.btn_j:
                    iRow = 1; iCol=4;
                    button.setBackgroundColor(iColor);
                    // navigated from longclick
                    if ( iTextColor != 0 )
                    {
                        button.setTextColor(getResources().getColor(iTextColor));
                        // set text style to no bold
                        button.setTypeface(null, Typeface.NORMAL);
                    }

                    button.setTag(sTagValue);
                    break;

                // The third row begins with k at 2#0.
                case R.id.btn_k:
                    iRow = 2; iCol=0;
                    button.setBackgroundColor(iColor);
                    // navigated from longclick
                    if ( iTextColor != 0 )
                    {
                        button.setTextColor(getResources().getColor(iTextColor));
                        // set text style to no bold
                        button.setTypeface(null, Typeface.NORMAL);
                    }

                    button.setTag(sTagValue);
                    break;

                case R.id.btn_l:
                    iRow = 2; iCol=1;
                    button.setBackgroundColor(iColor);
                    // navigated from longclick
                    if ( iTextColor != 0 )
                    {
                        button.setTextColor(getResources().getColor(iTextColor));
                        // set text style to no bold
                        button.setTypeface(null, Typeface.NORMAL);
                    }

                    button.setTag(sTagValue);
                    break;

                // The centre cell m, 2#2, lies on its row, its column and both diagonals.
                case R.id.btn_m:
                    iRow = 2; iCol=2;
                    button.setBackgroundColor(iColor);
                    // navigated from longclick
                    if ( iTextColor != 0 )
                    {
                        button.setTextColor(getResources().getColor(iTextColor));
                        // set text style to no bold
                        button.setTypeface(null, Typeface.NORMAL);
                    }

                    button.setTag(sTagValue);
                    break;

                case R.id.btn_n:
                    iRow = 2; iCol=3;
                    button.setBackgroundColor(iColor);
                    // navigated from longclick
                    if ( iTextColor != 0 )
                    {
                        button.setTextColor(getResources().getColor(iTextColor));
                        // set text style to no bold
                        button.setTypeface(null, Typeface.NORMAL);
                    }

                    button.setTag(sTagValue);
                    break;

                case R.id.btn_o:
                    iRow = 2; iCol=4;
                    button.setBackgroundColor(iColor);
                    // navigated from longclick
                    if ( iTextColor != 0 )
                    {
                        button.setTextColor(getResources().getColor(iTextColor));
                        // set text style to no bold
                        button.setTypeface(null, Typeface.NORMAL);
                    }

                    button.setTag(sTagValue);
                    break;

                // The fourth row begins with p at 3#0.
                case R.id.btn_p:
                    iRow = 3; iCol=0;
                    button.setBackgroundColor(iColor);
                    // navigated from longclick
                    if ( iTextColor != 0 )
                    {
                        button.setTextColor(getResources().getColor(iTextColor));
                        // set text style to no bold
                        button.setTypeface(null, Typeface.NORMAL);
                    }

                    button.setTag(sTagValue);
                    break;

                case R.id.btn_q:
                    iRow = 3; iCol=1;
                    button.setBackgroundColor(iColor);
                    // navigated from longclick
                    if ( iTextColor != 0 )
                    {
                        button.setTextColor(getResources().getColor(iTextColor));
                        // set text style to no bold
                        button.setTypeface(null, Typeface.NORMAL);
                    }

                    button.setTag(sTagValue);
                    break;

                case R.id.btn_r:
                    iRow = 3; iCol=2;
                    button.setBackgroundColor(iColor);
                    // navigated from longclick
                    if ( iTextColor != 0 )
                    {
                        button.setTextColor(getResources().getColor(iTextColor));
                        // set text style to no bold
                        button.setTypeface(null, Typeface.NORMAL);
                    }

                    button.setTag(sTagValue);
                    break;

                case R.id.btn_s:
                    iRow = 3; iCol=3;
                    button.setBackgroundColor(iColor);
                    // navigated from longclick
                    if ( iTextColor != 0 )
                    {
                        button.setTextColor(getResources().getColor(iTextColor));
                        // set text style to no bold
                        button.setTypeface(null, Typeface.NORMAL);
                    }

                    button.setTag(sTagValue);
                    break;

                case R.id.btn_t:
                    iRow = 3; iCol=4;
                    button.setBackgroundColor(iColor);
                    // navigated from longclick
                    if ( iTextColor != 0 )
                    {
                        button.setTextColor(getResources().getColor(iTextColor));
                        // set text style to no bold
                        button.setTypeface(null, Typeface.NORMAL);
                    }

                    button.setTag(sTagValue);
                    break;

                // The bottom row begins with u at 4#0.
                case R.id.btn_u:
                    iRow = 4; iCol=0;
                    button.setBackgroundColor(iColor);
                    // navigated from longclick
                    if ( iTextColor != 0 )
                    {
                        button.setTextColor(getResources().getColor(iTextColor));
                        // set text style to no bold
                        button.setTypeface(null, Typeface.NORMAL);
                    }

                    button.setTag(sTagValue);
                    break;

                case R.id.btn_v:
                    iRow = 4; iCol=1;
                    button.setBackgroundColor(iColor);
                    // navigated from longclick
                    if ( iTextColor != 0 )
                    {
                        button.setTextColor(getResources().getColor(iTextColor));
                        // set text style to no bold
                        button.setTypeface(null, Typeface.NORMAL);
                    }

                    button.setTag(sTagValue);
                    break;

                case R.id.btn_w:
                    iRow = 4; iCol=2;
                    button.setBackgroundColor(iColor);
                    // navigated from longclick
                    if ( iTextColor != 0 )
                    {
                        button.setTextColor(getResources().getColor(iTextColor));
                        // set text style to no bold
                        button.setTypeface(null, Typeface.NORMAL);
                    }

                    button.setTag(sTagValue);
                    break;

                case R.id.btn_x:
                    iRow = 4; iCol=3;
                    button.setBackgroundColor(iColor);
                    // navigated from longclick
                    if ( iTextColor != 0 )
                    {
                        button.setTextColor(getResources().getColor(iTextColor));
                        // set text style to no bold
                        button.setTypeface(null, Typeface.NORMAL);
                    }

                    button.setTag(sTagValue);
                    break;

                // Bottom-right cell, 4#4. An id matching no case would leave iRow and iCol at 0
                // and produce "0#0".
                case R.id.btn_y:
                    iRow = 4; iCol=4;
                    button.setBackgroundColor(iColor);
                    // navigated from longclick
                    if ( iTextColor != 0 )
                    {
                        button.setTextColor(getResources().getColor(iTextColor));
                        // set text style to no bold
                        button.setTypeface(null, Typeface.NORMAL);
                    }

                    button.setTag(sTagValue);
                    break;

            }

            // The position is a row digit, '#', then a column digit, e.g. "3#1" for q; unDoneRow
            // reads it back by those fixed character positions.
            sPosition = iRow + "#" + iCol;

            // check if few rows are done. Action is known. Only when doing action 1
            // only it is deemed to check
            if( iAction == 1 )
              getFinalStatus();
        }

        // only when all 25 steps are over the game can begin
        if( iCount == 26 )
           iAutoFill = 1;

        return sPosition;
    }

    /*
    Returns true when all five cells passed to this function have been marked.
     */
    public boolean ifRowDone( int iId1, int iId2, int iId3, int iId4, int iId5)
    {
        // Checks the five cells in argument order and returns false at the first tag equal to "0";
        // any other tag counts as marked. Each tag must be set, which initialize does for all 25
        // cells.
        Button button;

        button = (Button)findViewById(iId1);

        // tapped atleast once
        if( button.getTag().toString().equalsIgnoreCase("0") )
           return false;

        button = (Button)findViewById(iId2);
        if( button.getTag().toString().equalsIgnoreCase("0") )
            return false;

        button = (Button)findViewById(iId3);
        if( button.getTag().toString().equalsIgnoreCase("0") )
            return false;

        button = (Button)findViewById(iId4);
        if( button.getTag().toString().equalsIgnoreCase("0") )
            return false;

        button = (Button)findViewById(iId5);
        if( button.getTag().toString().equalsIgnoreCase("0") )
            return false;

        return true;
    }

    // Gets the number of complete rows
    public int getDoneRows()
    {
        // Checks all 12 lines on every call, not only those through the last pressed cell, so the
        // result is the full count from 0 to 12. Each complete line is also removed from
        // arrAllRows and repainted with option 1, which is how highlights come back after a tap's
        // random colour or an undo has painted over them; a line already missing from arrAllRows
        // is simply repainted.
        int iRowsDone=0;

        // Rows R1 to R5 are five consecutive letters each.
        if( ifRowDone( R.id.btn_a , R.id.btn_b , R.id.btn_c, R.id.btn_d, R.id.btn_e) )
        {
           if( arrAllRows.contains("R1") )
              arrAllRows.remove("R1");

           // Option 1 paints the line with the done colour and white bold text, replacing the
           // random colour the tap has just set on the new cell.
           toggleHighLightDoneRow( 1 ,R.id.btn_a , R.id.btn_b , R.id.btn_c, R.id.btn_d, R.id.btn_e );
           iRowsDone++;
        }

        if( ifRowDone( R.id.btn_f , R.id.btn_g , R.id.btn_h, R.id.btn_i, R.id.btn_j) )
        {
            if( arrAllRows.contains("R2") )
                arrAllRows.remove("R2");
            toggleHighLightDoneRow( 1 ,R.id.btn_f , R.id.btn_g , R.id.btn_h, R.id.btn_i, R.id.btn_j );
            iRowsDone++;
        }

        if( ifRowDone( R.id.btn_k , R.id.btn_l , R.id.btn_m, R.id.btn_n, R.id.btn_o) )
        {
            if( arrAllRows.contains("R3") )
                arrAllRows.remove("R3");
            toggleHighLightDoneRow( 1 ,R.id.btn_k , R.id.btn_l , R.id.btn_m, R.id.btn_n, R.id.btn_o );
            iRowsDone++;
        }

        if( ifRowDone( R.id.btn_p , R.id.btn_q , R.id.btn_r, R.id.btn_s, R.id.btn_t) )
        {

            if( arrAllRows.contains("R4") )
                arrAllRows.remove("R4");
            toggleHighLightDoneRow( 1 ,R.id.btn_p , R.id.btn_q , R.id.btn_r, R.id.btn_s, R.id.btn_t );
            iRowsDone++;
        }

        if( ifRowDone( R.id.btn_u , R.id.btn_v , R.id.btn_w, R.id.btn_x, R.id.btn_y) )
        {
            if( arrAllRows.contains("R5") )
                arrAllRows.remove("R5");
            toggleHighLightDoneRow( 1 ,R.id.btn_u , R.id.btn_v , R.id.btn_w, R.id.btn_x, R.id.btn_y );
            iRowsDone++;
        }

        // Columns C1 to C5 take every fifth letter, e.g. C1 is a, f, k, p, u.
        if( ifRowDone( R.id.btn_a , R.id.btn_f , R.id.btn_k, R.id.btn_p, R.id.btn_u) )
        {
            if( arrAllRows.contains("C1") )
                arrAllRows.remove("C1");
            toggleHighLightDoneRow( 1 ,R.id.btn_a , R.id.btn_f , R.id.btn_k, R.id.btn_p, R.id.btn_u );
            iRowsDone++;
        }

        if( ifRowDone( R.id.btn_b , R.id.btn_g , R.id.btn_l, R.id.btn_q, R.id.btn_v) )
        {
            if( arrAllRows.contains("C2") )
                arrAllRows.remove("C2");
            toggleHighLightDoneRow( 1 ,R.id.btn_b , R.id.btn_g , R.id.btn_l, R.id.btn_q, R.id.btn_v );
            iRowsDone++;
        }

        if( ifRowDone( R.id.btn_c , R.id.btn_h , R.id.btn_m, R.id.btn_r, R.id.btn_w) )
        {
            if( arrAllRows.contains("C3") )
                arrAllRows.remove("C3");
            toggleHighLightDoneRow( 1 ,R.id.btn_c , R.id.btn_h , R.id.btn_m, R.id.btn_r, R.id.btn_w );
            iRowsDone++;
        }

        if( ifRowDone( R.id.btn_d , R.id.btn_i , R.id.btn_n, R.id.btn_s, R.id.btn_x) )
        {
            if( arrAllRows.contains("C4") )
                arrAllRows.remove("C4");
            toggleHighLightDoneRow( 1 ,R.id.btn_d , R.id.btn_i , R.id.btn_n, R.id.btn_s, R.id.btn_x );
            iRowsDone++;
        }

        if( ifRowDone( R.id.btn_e , R.id.btn_j , R.id.btn_o, R.id.btn_t, R.id.btn_y) )
        {
            if( arrAllRows.contains("C5") )
                arrAllRows.remove("C5");
            toggleHighLightDoneRow( 1 ,R.id.btn_e , R.id.btn_j , R.id.btn_o, R.id.btn_t, R.id.btn_y );
            iRowsDone++;
        }

        // D1 runs from top left to bottom right (a, g, m, s, y) and D2 from bottom left to top
        // right (u, q, m, i, e). The centre m is on both, so one tap there can complete up to four
        // lines at once.
        if( ifRowDone( R.id.btn_a , R.id.btn_g , R.id.btn_m, R.id.btn_s, R.id.btn_y) )
        {
            if( arrAllRows.contains("D1") )
                arrAllRows.remove("D1");
            toggleHighLightDoneRow( 1 ,R.id.btn_a , R.id.btn_g , R.id.btn_m, R.id.btn_s, R.id.btn_y );
            iRowsDone++;
        }

        if( ifRowDone( R.id.btn_u , R.id.btn_q , R.id.btn_m, R.id.btn_i, R.id.btn_e) )
        {
            if( arrAllRows.contains("D2") )
                arrAllRows.remove("D2");
            toggleHighLightDoneRow( 1 ,R.id.btn_u , R.id.btn_q , R.id.btn_m, R.id.btn_i, R.id.btn_e );
            iRowsDone++;
        }

        // A count of 5 or more is what getFinalStatus treats as a win.
        return iRowsDone;
    }

    /**
     * Appends the 25 colour strings that marking draws from; it is called on a freshly created
     * list, so the list holds exactly 25, matching the wrap after index 24 in
     * getPositionByButtonName. #FFE57F is listed twice, so 24 distinct colours are in use and two
     * marks in one cycle can share a colour.
     */
    public void fillColorsArray()
    {
        // Each entry must be in a form Color.parseColor accepts, because the strings are parsed
        // only when a cell is marked or a line is restored.
        arrRandomCol.add("#ffebee");
        arrRandomCol.add("#DCEDC8");
        arrRandomCol.add("#FFECB3");
        arrRandomCol.add("#FFEAFB");
        arrRandomCol.add("#E0E0E0");
        arrRandomCol.add("#B388FF");
        arrRandomCol.add("#FFD180");
        arrRandomCol.add("#BBDEFB");
        arrRandomCol.add("#DCE775");
        arrRandomCol.add("#FFE57F");
        arrRandomCol.add("#FFD0C7");
        arrRandomCol.add("#F3E5F5");
        arrRandomCol.add("#ACD2FF");
        arrRandomCol.add("#F0F4C3");
        arrRandomCol.add("#FFCC80");
        arrRandomCol.add("#CFD8DC");
        arrRandomCol.add("#FFAB91");
        arrRandomCol.add("#FFCCBC");
        arrRandomCol.add("#F8BBD0");
        arrRandomCol.add("#B2DFDB");
        arrRandomCol.add("#E6EE9C");
        arrRandomCol.add("#E6FFC9");
        arrRandomCol.add("#FFE57F");
        arrRandomCol.add("#FFD54F");
        arrRandomCol.add("#E1BEE7");

    }

    /*
    Option 1 highlights the five cells as a done row (done color, white bold text).
    Option 2 gives each cell a random color again with black normal text.
     */
    public void toggleHighLightDoneRow( int iOption, int iId1, int iId2, int iId3, int iId4, int iId5)
    {
        // Builds the five backgrounds to apply; in option 1 all five are the rowDone colour
        // resource id. The shuffle of arrRandomCol happens on every call, including each repaint
        // from getDoneRows, and it reorders the shared list that later marks read by iColorCount.
        ArrayList<Integer> arrCols = new ArrayList<Integer>();
        Collections.shuffle(arrRandomCol);

        // adds 5 times same color value
        for( int i=0; i<5; i++ )
           arrCols.add(R.color.rowDone);

        // These defaults give the done-line look; option 2 overrides both.
        int iTextColor= Color.WHITE;
        int iStyle = Typeface.BOLD;

        // navigated from long press
        if( iOption == 2 )
        {
            // restart coloring
            Collections.shuffle(arrRandomCol);

            // add(index, value) inserts rather than replaces, so after these five calls the list
            // is the five parsed colours followed by five rowDone ids, and get(0) to get(4) below
            // read the parsed colours while the resource ids sit at indexes 5 to 9.
            arrCols.add(0, Color.parseColor((String)arrRandomCol.get(0)));
            arrCols.add(1, Color.parseColor((String)arrRandomCol.get(1)));
            arrCols.add(2, Color.parseColor((String)arrRandomCol.get(2)));
            arrCols.add(3, Color.parseColor((String)arrRandomCol.get(3)));
            arrCols.add(4, Color.parseColor((String)arrRandomCol.get(4)));
            iTextColor = Color.BLACK;
            iStyle = Typeface.NORMAL;

        }

        // The two kinds of value need different setters: parsed colours are colour ints for
        // setBackgroundColor, while R.color.rowDone is a resource id for setBackgroundResource.
        Button button = (Button)findViewById(iId1);
        if( iOption == 2 )
           button.setBackgroundColor(arrCols.get(0));
        else
           button.setBackgroundResource(arrCols.get(0));

        // Text colour and typeface are set on every cell of the line, including cells that also
        // belong to other complete lines; getFinalStatus later repaints those lines through
        // getDoneRows.
        button.setTextColor(iTextColor);
        // set text style to bold / normal
        button.setTypeface(null, iStyle);

        button = (Button)findViewById(iId2);
        if( iOption == 2 )
           button.setBackgroundColor(arrCols.get(1));
        else
           button.setBackgroundResource(arrCols.get(1));

        button.setTextColor(iTextColor);
        // set text style to bold / normal
        button.setTypeface(null, iStyle);

        button = (Button)findViewById(iId3);
        if( iOption == 2 )
           button.setBackgroundColor(arrCols.get(2));
        else
           button.setBackgroundResource(arrCols.get(2));

        button.setTextColor(iTextColor);
        // set text style to bold / normal
        button.setTypeface(null, iStyle);

        button = (Button)findViewById(iId4);
        if( iOption == 2 )
           button.setBackgroundColor(arrCols.get(3));
        else
            button.setBackgroundResource(arrCols.get(3));

        button.setTextColor(iTextColor);
        // set text style to bold / normal
        button.setTypeface(null, iStyle);


        // Fifth cell; in option 2 the order in which the caller passes the ids decides which of
        // the five random colours each cell gets.
        button = (Button)findViewById(iId5);
        if( iOption == 2 )
           button.setBackgroundColor(arrCols.get(4));
        else
           button.setBackgroundResource(arrCols.get(4));

        button.setTextColor(iTextColor);
        // set text style to bold / normal
        button.setTypeface(null, iStyle);
    }


    /*
   After a delay of 1000 milliseconds, a still marked cell shows the given letter
   with the done row color and white bold text.
    */
    public void addDelay( final Button button, final String sText)
    {
        // new Handler() binds to the looper of the calling thread, the main thread for these click
        // callbacks, so the runnable updates the view there after 1000 ms. Each call posts its own
        // runnable, and the tag is tested when it runs, so a cell unmarked by a long press or
        // reset by a new game within that second is left alone.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable()
        {
            public void run()
            {
                // The mark is checked when the runnable fires, not when it was posted.
                if( button.getTag().toString().equalsIgnoreCase("1"))
                {
                    // Replacing the number with a letter is what the banner check in
                    // getPositionByButtonName looks for; the number is not kept, so the cell shows
                    // a number again only when initialize writes new text.
                    button.setText(sText);
                    button.setBackgroundResource(R.color.rowDone);
                    button.setTextColor(Color.WHITE);
                    button.setTypeface(null, Typeface.BOLD);

                }
            }
        }, 1000);
    }

    /*
    BINGO has happened. Add a delay and then animate
     */
    public void animateOnBingo()
    {
        // Schedules one delayed update per cell, 25 in all, with each row taking one letter: a to
        // e get B, f to j I, k to o N, p to t G, u to y O. Only marked cells change, so each row
        // shows its letter in its marked cells. Every getFinalStatus call with five or more lines
        // schedules another full set.
        addDelay( button_a , "B");
        addDelay( button_b , "B");
        addDelay( button_c , "B");
        addDelay( button_d , "B");
        addDelay( button_e , "B");
        addDelay( button_f , "I");
        addDelay( button_g , "I");
        addDelay( button_h , "I");
        addDelay( button_i , "I");
        addDelay( button_j , "I");
        addDelay( button_k , "N");
        addDelay( button_l , "N");
        addDelay( button_m , "N");
        addDelay( button_n , "N");
        addDelay( button_o , "N");
        addDelay( button_p , "G");
        addDelay( button_q , "G");
        addDelay( button_r , "G");
        addDelay( button_s , "G");
        addDelay( button_t , "G");
        // The bottom row takes the last letter, O.
        addDelay( button_u , "O");
        addDelay( button_v , "O");
        addDelay( button_w , "O");
        addDelay( button_x , "O");
        addDelay( button_y , "O");
    }


    /*
    Undo row upon long pressing a cell and check if any RC is done
     */
    public void unDoneRow( String sPosition)
    {
        // An empty position means getPositionByButtonName made no change, so there is nothing to
        // undo or recount.
        if( sPosition.equalsIgnoreCase("") )
           return;

        // string has row and column
        // any row or column that was done and is now unmarked is added back to the all list and to arrRowsToUnHighLight
        ArrayList arrRowsToUnHighLight = new ArrayList();

        // The position is "row#col" with one digit on each side, e.g. "3#1": substring(0,1) gives
        // row 3 and substring(2) gives column 1, which selects button q below.
        int iRow = Integer.parseInt(sPosition.substring(0,1));
        int iCol = Integer.parseInt(sPosition.substring(2));

        // For the pressed cell, each line through it (its row, its column and any diagonal it lies
        // on) that is missing from arrAllRows was complete before this press; it goes back into
        // the list and is queued to lose its highlight. Lines that were not complete are left
        // alone.
        switch ( iRow )
        {
            case 0: // first row
                switch ( iCol )
                {
                    case 0: // button a. first cell
                        // Cell a also lies on D1, so three lines are tested.
                        if( !arrAllRows.contains("R1") )
                        {
                            arrRowsToUnHighLight.add("R1");
                            arrAllRows.add("R1");
                        }
                        if( !arrAllRows.contains("C1") )
                        {
                            arrRowsToUnHighLight.add("C1");
                            arrAllRows.add("C1");
                        }
                        if( !arrAllRows.contains("D1") )
                        {
                            arrRowsToUnHighLight.add("D1");
                            arrAllRows.add("D1");
                        }

                        // Un-highlighting comes before the white background:
                        // toggleHighLightDoneRow gives every cell of each line a random colour,
                        // this cell included, and the next step turns this cell white again.
                        unHighLightRows(arrRowsToUnHighLight);

                        button_a.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        break;
                    case 1: // button b
                        // Cell b lies on no diagonal, so only its row and column are tested.
                        if( !arrAllRows.contains("R1") )
                        {
                            arrRowsToUnHighLight.add("R1");
                            arrAllRows.add("R1");
                        }
                        if( !arrAllRows.contains("C2") )
                        {
                            arrRowsToUnHighLight.add("C2");
                            arrAllRows.add("C2");
                        }

                        unHighLightRows(arrRowsToUnHighLight);

                        button_b.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        break;
                    case 2: // button c
                        if( !arrAllRows.contains("R1") )
                        {
                            arrRowsToUnHighLight.add("R1");
                            arrAllRows.add("R1");
                        }
                        if( !arrAllRows.contains("C3") )
                        {
                            arrRowsToUnHighLight.add("C3");
                            arrAllRows.add("C3");
                        }

                        unHighLightRows(arrRowsToUnHighLight);

                        button_c.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        break;
                    case 3: // button d
                        if( !arrAllRows.contains("R1") )
                        {
                            arrRowsToUnHighLight.add("R1");
                            arrAllRows.add("R1");
                        }
                        if( !arrAllRows.contains("C4") )
                        {
                            arrRowsToUnHighLight.add("C4");
                            arrAllRows.add("C4");
                        }

                        unHighLightRows(arrRowsToUnHighLight);

                        button_d.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        break;
                    case 4: // button e
                        // Cell e is the top end of D2, so three lines are tested.
                        if( !arrAllRows.contains("R1") )
                        {
                            arrRowsToUnHighLight.add("R1");
                            arrAllRows.add("R1");
                        }
                        if( !arrAllRows.contains("C5") )
                        {
                            arrRowsToUnHighLight.add("C5");
                            arrAllRows.add("C5");
                        }
                        if( !arrAllRows.contains("D2") )
                        {
                            arrRowsToUnHighLight.add("D2");
                            arrAllRows.add("D2");
                        }

                        unHighLightRows(arrRowsToUnHighLight);

                        button_e.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        break;
                }
                break;
            case 1: // second row
                switch (iCol)
                {
                    case 0: // button f
                        if( !arrAllRows.contains("R2") )
                        {
                            arrRowsToUnHighLight.add("R2");
                            arrAllRows.add("R2");
                        }
                        if( !arrAllRows.contains("C1") )
                        {
                            arrRowsToUnHighLight.add("C1");
                            arrAllRows.add("C1");
                        }

                        unHighLightRows(arrRowsToUnHighLight);

                        button_f.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        break;
                    // Cell g lies on D1 as well as its row and column.
                    case 1: // button g
                        if( !arrAllRows.contains("R2") )
                        {
                            arrRowsToUnHighLight.add("R2");
                            arrAllRows.add("R2");
                        }
                        if( !arrAllRows.contains("C2") )
                        {
                            arrRowsToUnHighLight.add("C2");
                            arrAllRows.add("C2");
                        }
                        if( !arrAllRows.contains("D1") )
                        {
                            arrRowsToUnHighLight.add("D1");
                            arrAllRows.add("D1");
                        }

                        unHighLightRows(arrRowsToUnHighLight);

                        button_g.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        break;
                    case 2: // button h
                        if( !arrAllRows.contains("R2") )
                        {
                            arrRowsToUnHighLight.add("R2");
                            arrAllRows.add("R2");
                        }
                        if( !arrAllRows.contains("C3") )
                        {
                            arrRowsToUnHighLight.add("C3");
                            arrAllRows.add("C3");
                        }

                        unHighLightRows(arrRowsToUnHighLight);

                        button_h.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        break;
                    // Cell i lies on D2 as well as its row and column.
                    case 3: // button i
                        if( !arrAllRows.contains("R2") )
                        {
                            arrRowsToUnHighLight.add("R2");
                            arrAllRows.add("R2");
                        }
                        if( !arrAllRows.contains("C4") )
                        {
                            arrRowsToUnHighLight.add("C4");
                            arrAllRows.add("C4");
                        }
                        if( !arrAllRows.contains("D2") )
                        {
                            arrRowsToUnHighLight.add("D2");
                            arrAllRows.add("D2");
                        }

                        unHighLightRows(arrRowsToUnHighLight);

                        button_i.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        break;
                    case 4: // button j
                        if( !arrAllRows.contains("R2") )
                        {
                            arrRowsToUnHighLight.add("R2");
                            arrAllRows.add("R2");
                        }
                        if( !arrAllRows.contains("C5") )
                        {
                            arrRowsToUnHighLight.add("C5");
                            arrAllRows.add("C5");
                        }

                        unHighLightRows(arrRowsToUnHighLight);

                        button_j.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        break;
                }
                break;
            case 2: // third row
                switch (iCol)
                {
                    case 0: // button k
                        if( !arrAllRows.contains("R3") )
                        {
                            arrRowsToUnHighLight.add("R3");
                            arrAllRows.add("R3");
                        }
                        if( !arrAllRows.contains("C1") )
                        {
                            arrRowsToUnHighLight.add("C1");
                            arrAllRows.add("C1");
                        }

                        unHighLightRows(arrRowsToUnHighLight);

                        button_k.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        break;
                    case 1: // button l
                        if( !arrAllRows.contains("R3") )
                        {
                            arrRowsToUnHighLight.add("R3");
                            arrAllRows.add("R3");
                        }
                        if( !arrAllRows.contains("C2") )
                        {
                            arrRowsToUnHighLight.add("C2");
                            arrAllRows.add("C2");
                        }

                        unHighLightRows(arrRowsToUnHighLight);

                        button_l.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        break;
                    // The centre cell m is on its row, its column and both diagonals, so up to
                    // four lines can be restored by one long press here.
                    case 2: // button m
                        if( !arrAllRows.contains("R3") )
                        {
                            arrRowsToUnHighLight.add("R3");
                            arrAllRows.add("R3");
                        }
                        if( !arrAllRows.contains("C3") )
                        {
                            arrRowsToUnHighLight.add("C3");
                            arrAllRows.add("C3");
                        }
                        if( !arrAllRows.contains("D1") )
                        {
                            arrRowsToUnHighLight.add("D1");
                            arrAllRows.add("D1");
                        }
                        if( !arrAllRows.contains("D2") )
                        {
                            arrRowsToUnHighLight.add("D2");
                            arrAllRows.add("D2");
                        }

                        unHighLightRows(arrRowsToUnHighLight);

                        button_m.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        break;
                    case 3: // button n
                        if( !arrAllRows.contains("R3") )
                        {
                            arrRowsToUnHighLight.add("R3");
                            arrAllRows.add("R3");
                        }
                        if( !arrAllRows.contains("C4") )
                        {
                            arrRowsToUnHighLight.add("C4");
                            arrAllRows.add("C4");
                        }

                        unHighLightRows(arrRowsToUnHighLight);

                        button_n.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        break;
                    case 4: // button o
                        if( !arrAllRows.contains("R3") )
                        {
                            arrRowsToUnHighLight.add("R3");
                            arrAllRows.add("R3");
                        }
                        if( !arrAllRows.contains("C5") )
                        {
                            arrRowsToUnHighLight.add("C5");
                            arrAllRows.add("C5");
                        }

                        unHighLightRows(arrRowsToUnHighLight);

                        button_o.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        break;
                }
                break;
            case 3: // fourth row
                switch (iCol)
                {
                    case 0: // button p
                        if( !arrAllRows.contains("R4") )
                        {
                            arrRowsToUnHighLight.add("R4");
                            arrAllRows.add("R4");
                        }
                        if( !arrAllRows.contains("C1") )
                        {
                            arrRowsToUnHighLight.add("C1");
                            arrAllRows.add("C1");
                        }

                        unHighLightRows(arrRowsToUnHighLight);

                        button_p.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        break;
                    // Cell q lies on D2 as well as its row and column.
                    case 1: // button q
                        if( !arrAllRows.contains("R4") )
                        {
                            arrRowsToUnHighLight.add("R4");
                            arrAllRows.add("R4");
                        }
                        if( !arrAllRows.contains("C2") )
                        {
                            arrRowsToUnHighLight.add("C2");
                            arrAllRows.add("C2");
                        }
                        if( !arrAllRows.contains("D2") )
                        {
                            arrRowsToUnHighLight.add("D2");
                            arrAllRows.add("D2");
                        }

                        unHighLightRows(arrRowsToUnHighLight);

                        button_q.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        break;
                    case 2: // button r
                        if( !arrAllRows.contains("R4") )
                        {
                            arrRowsToUnHighLight.add("R4");
                            arrAllRows.add("R4");
                        }
                        if( !arrAllRows.contains("C3") )
                        {
                            arrRowsToUnHighLight.add("C3");
                            arrAllRows.add("C3");
                        }

                        unHighLightRows(arrRowsToUnHighLight);

                        button_r.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        break;
                    // Cell s lies on D1 as well as its row and column.
                    case 3: // button s
                        if( !arrAllRows.contains("R4") )
                        {
                            arrRowsToUnHighLight.add("R4");
                            arrAllRows.add("R4");
                        }
                        if( !arrAllRows.contains("C4") )
                        {
                            arrRowsToUnHighLight.add("C4");
                            arrAllRows.add("C4");
                        }
                        if( !arrAllRows.contains("D1") )
                        {
                            arrRowsToUnHighLight.add("D1");
                            arrAllRows.add("D1");
                        }

                        unHighLightRows(arrRowsToUnHighLight);

                        button_s.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        break;
                    case 4: // button t
                        if( !arrAllRows.contains("R4") )
                        {
                            arrRowsToUnHighLight.add("R4");
                            arrAllRows.add("R4");
                        }
                        if( !arrAllRows.contains("C5") )
                        {
                            arrRowsToUnHighLight.add("C5");
                            arrAllRows.add("C5");
                        }

                        unHighLightRows(arrRowsToUnHighLight);

                        button_t.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        break;
                }
                break;
            case 4: // fifth row
                switch (iCol)
                {
                    // Cell u is the bottom end of D2, so three lines are tested.
                    case 0: // button u
                        if( !arrAllRows.contains("R5") )
                        {
                            arrRowsToUnHighLight.add("R5");
                            arrAllRows.add("R5");
                        }
                        if( !arrAllRows.contains("C1") )
                        {
                            arrRowsToUnHighLight.add("C1");
                            arrAllRows.add("C1");
                        }
                        if( !arrAllRows.contains("D2") )
                        {
                            arrRowsToUnHighLight.add("D2");
                            arrAllRows.add("D2");
                        }

                        unHighLightRows(arrRowsToUnHighLight);

                        button_u.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        break;
                    case 1: // button v
                        if( !arrAllRows.contains("R5") )
                        {
                            arrRowsToUnHighLight.add("R5");
                            arrAllRows.add("R5");
                        }
                        if( !arrAllRows.contains("C2") )
                        {
                            arrRowsToUnHighLight.add("C2");
                            arrAllRows.add("C2");
                        }

                        unHighLightRows(arrRowsToUnHighLight);

                        button_v.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        break;
                    case 2: // button w
                        if( !arrAllRows.contains("R5") )
                        {
                            arrRowsToUnHighLight.add("R5");
                            arrAllRows.add("R5");
                        }
                        if( !arrAllRows.contains("C3") )
                        {
                            arrRowsToUnHighLight.add("C3");
                            arrAllRows.add("C3");
                        }

                        unHighLightRows(arrRowsToUnHighLight);

                        button_w.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        break;
                    case 3: // button x
                        if( !arrAllRows.contains("R5") )
                        {
                            arrRowsToUnHighLight.add("R5");
                            arrAllRows.add("R5");
                        }
                        if( !arrAllRows.contains("C4") )
                        {
                            arrRowsToUnHighLight.add("C4");
                            arrAllRows.add("C4");
                        }

                        unHighLightRows(arrRowsToUnHighLight);

                        button_x.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        break;
                    // Cell y is the bottom end of D1, so three lines are tested.
                    case 4: // button y
                        if( !arrAllRows.contains("R5") )
                        {
                            arrRowsToUnHighLight.add("R5");
                            arrAllRows.add("R5");
                        }
                        if( !arrAllRows.contains("C5") )
                        {
                            arrRowsToUnHighLight.add("C5");
                            arrAllRows.add("C5");
                        }
                        if( !arrAllRows.contains("D1") )
                        {
                            arrRowsToUnHighLight.add("D1");
                            arrAllRows.add("D1");
                        }

                        unHighLightRows(arrRowsToUnHighLight);

                        button_y.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                        break;
                }
                break;
        }

        // The recount repaints any line that is still complete, so a cell shared with a broken
        // line, just given a random colour, gets the done colour back; the status text and image
        // are then set from the new count.
        getFinalStatus();

    }

    /**
     * Maps a line name to its five cells and repaints them with option 2; the cell sets match
     * those tested in getDoneRows. Names are compared ignoring case, and a name matching none of
     * the 12 changes nothing.
     */
    private void unHighLightRow(String sRowName)
    {
        if( sRowName.equalsIgnoreCase("R1") )
        {
            toggleHighLightDoneRow( 2 ,R.id.btn_a , R.id.btn_b , R.id.btn_c, R.id.btn_d, R.id.btn_e);
        }
        else if( sRowName.equalsIgnoreCase("R2") )
        {
            toggleHighLightDoneRow( 2 ,R.id.btn_f , R.id.btn_g , R.id.btn_h, R.id.btn_i, R.id.btn_j);
        }
        else if( sRowName.equalsIgnoreCase("R3") )
        {
            toggleHighLightDoneRow( 2 ,R.id.btn_k , R.id.btn_l , R.id.btn_m, R.id.btn_n, R.id.btn_o);
        }
        else if( sRowName.equalsIgnoreCase("R4") )
        {
            toggleHighLightDoneRow( 2 ,R.id.btn_p , R.id.btn_q , R.id.btn_r, R.id.btn_s, R.id.btn_t);
        }
        else if( sRowName.equalsIgnoreCase("R5") )
        {
            toggleHighLightDoneRow( 2 ,R.id.btn_u , R.id.btn_v , R.id.btn_w, R.id.btn_x, R.id.btn_y);
        }
        else if( sRowName.equalsIgnoreCase("C1") )
        {
            toggleHighLightDoneRow( 2 ,R.id.btn_a, R.id.btn_f, R.id.btn_k, R.id.btn_p, R.id.btn_u);
        }
        else if( sRowName.equalsIgnoreCase("C2") )
        {
            toggleHighLightDoneRow( 2 ,R.id.btn_b , R.id.btn_g , R.id.btn_l, R.id.btn_q, R.id.btn_v);
        }
        else if( sRowName.equalsIgnoreCase("C3") )
        {
            toggleHighLightDoneRow( 2 ,R.id.btn_c, R.id.btn_h, R.id.btn_m, R.id.btn_r, R.id.btn_w);
        }
        else if( sRowName.equalsIgnoreCase("C4") )
        {
            toggleHighLightDoneRow( 2 ,R.id.btn_d , R.id.btn_i , R.id.btn_n, R.id.btn_s, R.id.btn_x);
        }
        else if( sRowName.equalsIgnoreCase("C5") )
        {
            toggleHighLightDoneRow( 2 ,R.id.btn_e , R.id.btn_j , R.id.btn_o, R.id.btn_t, R.id.btn_y);
        }
        else if( sRowName.equalsIgnoreCase("D1") )
        {
            // D1 and D2 pass their cells in the same order as getDoneRows uses.
            toggleHighLightDoneRow( 2 ,R.id.btn_a , R.id.btn_g , R.id.btn_m, R.id.btn_s, R.id.btn_y);
        }
        else if( sRowName.equalsIgnoreCase("D2") )
        {
            toggleHighLightDoneRow( 2 ,R.id.btn_u , R.id.btn_q , R.id.btn_m, R.id.btn_i, R.id.btn_e);
        }

    }

    /*
    Sets image and text according to the number of completed rows.
    Five or more completed rows is a win and calls animateOnBingo()
     */
    public void getFinalStatus()
    {
        // getDoneRows both counts and repaints, so this call also keeps the done-line highlights
        // current after every mark and every undo.
        final int iRowsDone=getDoneRows();

        // The status shows the lines still needed, five minus those done: 0 done gives the
        // fiveRows text and five image, and 3 done gives twoRows and two. Exactly five done shows
        // the win state and starts animateOnBingo.
        switch (iRowsDone)
        {
            case 0:
                tView.setText(R.string.fiveRows);
                d = ResourcesCompat.getDrawable(getResources(), R.drawable.five , null );
                imgView.setImageDrawable(d);
                break;
            case 1:
                tView.setText(R.string.fourRows);
                d = ResourcesCompat.getDrawable(getResources(), R.drawable.four , null );
                imgView.setImageDrawable(d);
                break;
            case 2:
                tView.setText(R.string.threeRows);
                d = ResourcesCompat.getDrawable(getResources(), R.drawable.three , null );
                imgView.setImageDrawable(d);
                break;
            case 3:
                tView.setText(R.string.twoRows);
                d = ResourcesCompat.getDrawable(getResources(), R.drawable.two , null );
                imgView.setImageDrawable(d);
                break;
            case 4:
                tView.setText(R.string.oneRow);
                d = ResourcesCompat.getDrawable(getResources(), R.drawable.one , null );
                imgView.setImageDrawable(d);
                break;
            case 5:
                tView.setText(R.string.win);
                d = ResourcesCompat.getDrawable(getResources(), R.drawable.win , null );
                imgView.setImageDrawable(d);
                animateOnBingo();
                break;
            // Reached with 6 to 12 complete lines, which is possible because one cell can complete
            // several lines; it is handled the same as exactly 5.
            default:
                tView.setText(R.string.win);
                d = ResourcesCompat.getDrawable(getResources(), R.drawable.win , null );
                imgView.setImageDrawable(d);
                animateOnBingo();
                break;
        }
    }

    /**
     * Un-highlights each named line in list order; an empty list does nothing. The lines all come
     * from one cell in unDoneRow, and any two of them share only that cell, which unDoneRow
     * whitens afterwards.
     */
    public void unHighLightRows(ArrayList arrRows)
    {
        for( int i=0; i<arrRows.size(); i++)
        {
           // Elements come from a raw list, so toString() turns each into the name unHighLightRow
           // compares.
           unHighLightRow(arrRows.get(i).toString());
        }
    }


}
