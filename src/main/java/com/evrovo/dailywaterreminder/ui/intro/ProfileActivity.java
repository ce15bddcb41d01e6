/*
 * Second step of the intro flow: it takes the gender extra from the previous screen, lets the user
 * pick a weight and a Kg/Ibs unit, and passes gender, unit and weight on to SettingActivity. The
 * weight is kept only as the text of txtWeightAtcProfile, written as a number, a space and a unit.
 * The toggle listener rewrites that unit, the weight dialog's OK callback replaces the whole text,
 * and the Next click reads it back. Bound fields stay null until ButterKnife.bind runs in
 * onCreate.
 */
package com.evrovo.dailywaterreminder.ui.intro;

import android.content.Intent;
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
import com.evrovo.dailywaterreminder.ui.dialogs.WeightDialog;
import com.evrovo.dailywaterreminder.ui.views.BaseToggleSwitch;
import com.evrovo.dailywaterreminder.ui.views.CustomToggleSwitch;
import com.evrovo.dailywaterreminder.utilities.MyPreferenceHelper;
import com.evrovo.dailywaterreminder.utilities.Util;

import java.util.ArrayList;

public class ProfileActivity extends AppCompatActivity implements IOnClickBtnOkDialog {
    @BindView(R.id.n_items_toggle_switch)
    CustomToggleSwitch nItemsToggleSwitch;
    @BindView(R.id.txt_weight_atc_profile)
    TextView txtWeightAtcProfile;
    @BindView(R.id.lnl_weight_atc_profile)
    LinearLayout lnlWeightAtcProfile;
    @BindView(R.id.lnNext)
    LinearLayout lnNext;
    /**
     * Recomputed from the toggle position in both click branches before use, so whatever the
     * toggle listener last stored is overwritten before it leaves this screen.
     */
    private String unitWeight;
    private String weight;
    private String gender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);

        // May be null if the starting intent lacks the extra; this class only passes it on
        // unchanged.
        gender = getIntent().getStringExtra("GENDER");

        initControl();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyPreferenceHelperAds.setString(this, MyPreferenceHelperAds.mainSub, "Sub");

    }

    private void initControl() {

        ArrayList<String> listItem = new ArrayList<>();
        listItem.add("Kg");
        listItem.add("Ibs");

        // The label order fixes the positions that both the listener and onViewClicked switch on:
        // 0 is Kg and 1 is Ibs.
        nItemsToggleSwitch.setLabels(listItem);
        nItemsToggleSwitch.setOnToggleSwitchChangeListener(new BaseToggleSwitch.OnToggleSwitchChangeListener() {
            @Override
            public void onToggleSwitchChangeListener(int position, boolean isChecked) {
                switch (position) {
                    case 0:

                        // chuyen sang kg
                        unitWeight = "Kg";
                        changeCurrentWeight(txtWeightAtcProfile, unitWeight);
                        break;
                    case 1:
                        // chuyen sang lbs
                        unitWeight = "Ibs";
                        changeCurrentWeight(txtWeightAtcProfile, unitWeight);
                        break;
                }
            }
        });

    }

    @OnClick({R.id.lnl_weight_atc_profile, R.id.lnNext})
    public void onViewClicked(View view) {
        Util.removeDoubleClick(view);
        switch (view.getId()) {
            case R.id.lnl_weight_atc_profile:
                if (nItemsToggleSwitch.getCheckedTogglePosition() == 0) {

                    unitWeight = "Kg";
                } else {
                    unitWeight = "Ibs";
                }

                // Keeps only the number, so "60 Kg" becomes "60". That number is sent back to the
                // dialog joined with the current unit.
                weight = txtWeightAtcProfile.getText().toString().split(" ")[0];

                WeightDialog dialog = new WeightDialog(this, this);
                dialog.setNumber(weight + " " + unitWeight);
                dialog.show();

                break;

            case R.id.lnNext:


                // Unlike the dialog branch, this keeps the full text with its unit, such as "60
                // Kg", for both the extra and the stored WEIGHT preference.
                weight = txtWeightAtcProfile.getText().toString();
                if (nItemsToggleSwitch.getCheckedTogglePosition() == 0) {

                    unitWeight = "Kg";
                } else {
                    unitWeight = "Ibs";
                }

                Intent intent = new Intent(this, SettingActivity.class);
                intent.putExtra("GENDER", gender);
                intent.putExtra("UNITWEIGHT", unitWeight);
                intent.putExtra("WEIGHT", weight);
                startActivity(intent);

                MyPreferenceHelper.setString(ProfileActivity.this, MyPreferenceHelper.WEIGHT, weight);

                break;
        }
    }


    /**
     * Swaps only the unit suffix and leaves the number as it is, so "60 Kg" with "Ibs" becomes "60
     * Ibs". Empty text is left untouched, and text without a space gets the unit added after the
     * whole text.
     */
    public void changeCurrentWeight(TextView txt, String unit) {
        if (txt != null && !txt.getText().toString().isEmpty()) {
            txt.setText(txt.getText().toString().split(" ")[0] + " " + unit);
        }
    }

    @Override
    public void onClickBtnOk(String tag, String data) {
        // Replaces the whole weight text with the dialog's data and ignores the tag. The next
        // dialog click splits this text at the first space, so that split relies on a "number
        // unit" form.
        txtWeightAtcProfile.setText(data);
    }
}
