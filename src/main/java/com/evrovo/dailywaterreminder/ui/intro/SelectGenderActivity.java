/*
 * First step of the intro flow. Unless the default preferences hold "AMBE" as true, it shows a
 * male/female picker and, once a choice is made, starts ProfileActivity with the choice as the
 * GENDER extra. When the flag is true, it opens MainActivity and finishes without setting a
 * layout, so initControl never runs and the view fields stay null. Each selection resets both
 * options through invisiableImag before highlighting one, so at most one appears selected.
 */
package com.evrovo.dailywaterreminder.ui.intro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.ads.util.MyPreferenceHelperAds;
import com.evrovo.dailywaterreminder.ui.MainActivity;
import com.evrovo.dailywaterreminder.utilities.Util;

public class SelectGenderActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout lnFemale;
    private LinearLayout lnMale;
    private LinearLayout lnNext;
    private ImageView imgFemale;
    private ImageView imgMale;
    private ImageView imgBgMale;
    private ImageView imgBgFemale;

    /**
     * Set only by a selection click. Next stays hidden until such a click happens, so this is
     * non-null by the time it is sent.
     */
    private String gender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key reads as false, so a first run shows the picker.
        if(!prefs.getBoolean("AMBE",false))
        {

            setContentView(R.layout.activity_select);
            initControl();
        }
        else
        {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyPreferenceHelperAds.setString(this, MyPreferenceHelperAds.mainSub, "Sub");

    }

    private void initControl() {
        lnFemale = findViewById(R.id.lnFemale);
        lnMale = findViewById(R.id.lnMale);
        lnNext = findViewById(R.id.lnNext);

        imgFemale = findViewById(R.id.imgFemale);
        imgMale = findViewById(R.id.imgMale);
        imgBgMale = findViewById(R.id.imgBgMale);
        imgBgFemale = findViewById(R.id.imgBgFemale);
        lnFemale = findViewById(R.id.lnFemale);

        // Kept hidden until a gender is chosen; the selection branches reveal it.
        lnNext.setVisibility(View.GONE);

        lnFemale.setOnClickListener(this);
        lnMale.setOnClickListener(this);
        lnNext.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        Util.removeDoubleClick(v);

        if (v.getId() == R.id.lnFemale) {
            gender = "Female";
            // Clears both highlights first, so switching from Male leaves only Female marked.
            invisiableImag();
            if (lnNext.getVisibility() == View.GONE) {
                lnNext.setVisibility(View.VISIBLE);

            }
            imgFemale.setVisibility(View.VISIBLE);
            imgBgFemale.setImageResource(R.drawable.circle_select_home);
        } else if (v.getId() == R.id.lnMale) {
            gender = "Male";

            invisiableImag();
            if (lnNext.getVisibility() == View.GONE) {
                lnNext.setVisibility(View.VISIBLE);

            }
            imgMale.setVisibility(View.VISIBLE);
            imgBgMale.setImageResource(R.drawable.circle_select_home);
        } else if (v.getId() == R.id.lnNext) {
            Intent intent = new Intent(this, ProfileActivity.class);
            intent.putExtra("GENDER", gender);
            // This activity is not finished here, so going back returns to it with the last choice
            // still shown.
            startActivity(intent);


        }

    }

    /**
     * Returns both options to the unselected look: check images invisible and backgrounds reset to
     * the plain circle.
     */
    private void invisiableImag() {
        imgFemale.setVisibility(View.INVISIBLE);
        imgMale.setVisibility(View.INVISIBLE);
        imgBgMale.setImageResource(R.drawable.circle_decorator);
        imgBgFemale.setImageResource(R.drawable.circle_decorator);
    }
}
