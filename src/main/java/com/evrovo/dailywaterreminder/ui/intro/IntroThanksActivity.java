/*
 * Routes the first onboarding screen by a stored flag. While the flag is false it shows the
 * thank-you layout, and once it is true it forwards straight to gender selection. Pressing OK sets
 * the flag and forwards the same way, so later launches skip this screen.
 */
package com.evrovo.dailywaterreminder.ui.intro;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.utilities.MyPreferenceHelper;
import com.evrovo.dailywaterreminder.utilities.Util;

public class IntroThanksActivity extends AppCompatActivity {

    /**
     * Preference key under which MyPreferenceHelper stores the flag.
     */
    private static final String IS_FIRST_TIME_LOGGIN_APP = "is_first_time_loggin_app";

    private Unbinder unbinder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isFirstTimeLoginApp = MyPreferenceHelper.isFirstTimeLoginApp(IS_FIRST_TIME_LOGGIN_APP, this);

        Log.e("sdsdsd", "intro" + isFirstTimeLoginApp);
        if (!isFirstTimeLoginApp) {
            setContentView(R.layout.activity_intro_thank);
            initControl();
        } else {
            startActivity(new Intent(IntroThanksActivity.this, SelectGenderActivity.class));
            finish();
        }

        // Setting the layout again before binding gives both branches the btn_ok view that the
        // binding requires.
        setContentView(R.layout.activity_intro_thank);
        unbinder = ButterKnife.bind(this);
    }

    private void initControl() {

    }

    @OnClick(R.id.btn_ok)
    public void onClick(View view) {
        Util.removeDoubleClick(view);
        MyPreferenceHelper.setFirstTimeLoginApp(IS_FIRST_TIME_LOGGIN_APP, true, this);

        startActivity(new Intent(IntroThanksActivity.this, SelectGenderActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is set at the end of every onCreate path, including the one that already called
        // finish.
        unbinder.unbind();
    }
}
