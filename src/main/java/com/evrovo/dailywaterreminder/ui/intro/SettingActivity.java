/*
 * Third step of the intro flow: it collects wake-up and sleep times through two dialogs and
 * forwards them to HomeActivity, together with the gender, unit and weight extras received from
 * ProfileActivity. The times are kept only in the two TextViews. Each dialog's OK callback writes
 * one of them, chosen by tag, and Next reads both back. The locale is forced to en-US before the
 * layout is inflated.
 */
package com.evrovo.dailywaterreminder.ui.intro;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.ads.util.MyPreferenceHelperAds;
import com.evrovo.dailywaterreminder.interfaces.IOnClickBtnOkDialog;
import com.evrovo.dailywaterreminder.ui.dialogs.EndTimeDialog;
import com.evrovo.dailywaterreminder.ui.dialogs.StartTimeDialog;
import com.evrovo.dailywaterreminder.utilities.Util;

import java.util.Locale;

public class SettingActivity extends AppCompatActivity implements IOnClickBtnOkDialog {
    @BindView(R.id.txt_wake_up)
    TextView txtWakeUp;
    @BindView(R.id.lnl_btn_wake_up)
    LinearLayout lnlBtnWakeUp;
    @BindView(R.id.txt_sleep)
    TextView txtSleep;
    @BindView(R.id.lnl_btn_sleep)
    LinearLayout lnlBtnSleep;
    @BindView(R.id.lnNext)
    LinearLayout lnNext;

    private String startTime;
    private String endTime;
    private String unitWeight;
    private String weight;
    private String gender;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the inflated layout already resolves resources under the
        // en-US configuration.
        setLocaleEn(this);

        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);


        // Read once here and only passed on; any missing extra stays null.
        unitWeight = getIntent().getStringExtra("UNITWEIGHT");
        weight = getIntent().getStringExtra("WEIGHT");
        gender = getIntent().getStringExtra("GENDER");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyPreferenceHelperAds.setString(this, MyPreferenceHelperAds.mainSub, "Sub");

    }

    @OnClick({R.id.lnl_btn_wake_up, R.id.lnl_btn_sleep, R.id.lnNext})
    public void onViewClicked(View view) {
        Util.removeDoubleClick(view);
        switch (view.getId()) {
            case R.id.lnl_btn_wake_up:
                StartTimeDialog startTimeDialog = new StartTimeDialog(this, this);
                startTimeDialog.show();
                break;
            case R.id.lnl_btn_sleep:
                EndTimeDialog endTimeDialog = new EndTimeDialog(this, this);
                endTimeDialog.show();
                break;
            case R.id.lnNext:
                // If a dialog was never confirmed, this is whatever text the layout started with.
                startTime = txtWakeUp.getText().toString();
                endTime = txtSleep.getText().toString();
                Intent intent = new Intent(this, HomeActivity.class);
                intent.putExtra("GENDER", gender);
                intent.putExtra("UNITWEIGHT", unitWeight);
                intent.putExtra("WEIGHT", weight);
                intent.putExtra("STARTTIME", startTime);
                intent.putExtra("ENDTIME", endTime);

                startActivity(intent);
                break;
        }
    }

    @Override
    public void onClickBtnOk(String tag, String data) {

        // Tags other than the two below are ignored; switching on a null tag throws
        // NullPointerException.
        switch (tag) {
            case "START_TIME":
                txtWakeUp.setText(data);
                break;
            case "END_TIME":
                txtSleep.setText(data);
                break;

        }
    }

    /**
     * Sets the JVM default locale and updates the application context's resource configuration, so
     * the change reaches beyond this activity. The Configuration is built fresh and carries only
     * the locale.
     */
    public static void setLocaleEn(Context context) {
        Locale locale = new Locale("en", "US");
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        context.getApplicationContext().getResources().updateConfiguration(configuration, null);
    }
}
