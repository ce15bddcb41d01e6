/*
 * Offers three weather choices as checkboxes with at most one ticked, and on OK passes the ticked
 * choice's string with the WEATHER key to the listener. The caller stores the current choice with
 * setCheckBox; setupViews compares it with the bound hot, cold and temperate strings and ticks the
 * match. A tap on a row moves the tick through setUpCheckBox, which ticks its first argument and
 * clears the other two. Cancel, or OK with nothing ticked, closes without notifying.
 */
package com.evrovo.dailywaterreminder.ui.dialogs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.interfaces.IOnClickBtnOkDialog;
import com.evrovo.dailywaterreminder.ui.views.MyAlertDialog;
import com.evrovo.dailywaterreminder.utilities.AnimationDialog;

public class WeatherDialog extends MyAlertDialog {

  public final static String WEATHER_DIALOG = "WEATHER";

  @BindView(R.id.cb_hot)
  CheckBox cbHot;
  @BindView(R.id.rll_hot)
  RelativeLayout rllHot;
  @BindView(R.id.cb_temperate)
  CheckBox cbTemperate;
  @BindView(R.id.rll_temperate)
  RelativeLayout rllTemperate;
  @BindView(R.id.cb_cold)
  CheckBox cbCold;
  @BindView(R.id.rll_cold)
  RelativeLayout rllCold;
  @BindView(R.id.lnl_btn_dialog_weather_cancel)
  LinearLayout lnlBtnDialogWeatherCancel;
  @BindView(R.id.lnl_btn_dialog_weather_ok)
  LinearLayout lnlBtnDialogWeatherOk;
  @BindView(R.id.vgr_dialog_weather)
  ViewGroup viewGroup;

  @BindString(R.string.hot)
  String hot;

  @BindString(R.string.cold)
  String cold;

  @BindString(R.string.temperate)
  String temperate;

  /**
   * Must be non-null when setupViews runs, since equals is called on it; text matching none of the
   * three strings leaves the boxes as the layout sets them.
   */
  private String weather;

  private IOnClickBtnOkDialog iOnClickBtnListener;

  public WeatherDialog(Context context, IOnClickBtnOkDialog iOnClickBtnListener) {
    super(context);
    this.iOnClickBtnListener = iOnClickBtnListener;
  }

  public void setCheckBox(String weather) {
    this.weather = weather;
  }

  @Override
  protected void setupViews() {
    // Only an exact match with a bound resource string preselects a box.
    if (weather.equals(hot)) {
      setUpCheckBox(cbHot ,cbTemperate, cbCold);
    } else if (weather.equals(cold)) {
      setUpCheckBox(cbCold, cbHot, cbTemperate);
    } else if (weather.equals(temperate)) {
      setUpCheckBox(cbTemperate, cbHot, cbCold);
    }
  }

  @Override
  protected void setAnimation() {
    new AnimationDialog().animateDialog(viewGroup);
  }

  @OnClick({R.id.rll_cold, R.id.rll_hot, R.id.rll_temperate, R.id.lnl_btn_dialog_weather_cancel, R.id.lnl_btn_dialog_weather_ok})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rll_cold:
        // Each row passes its own box first, so after the tap only that box is ticked.
        setUpCheckBox(cbCold, cbHot, cbTemperate);
        break;
      case R.id.rll_hot:
        setUpCheckBox(cbHot, cbTemperate, cbCold);
        break;
      case R.id.rll_temperate:
        setUpCheckBox(cbTemperate, cbHot, cbCold);
        break;
      case R.id.lnl_btn_dialog_weather_cancel:
        dismiss();
        break;
      case R.id.lnl_btn_dialog_weather_ok:
        // The first ticked box in the order cold, hot, temperate decides the value; with none
        // ticked, no value is sent.
        if(cbCold.isChecked()) {
          iOnClickBtnListener.onClickBtnOk(WEATHER_DIALOG, cold);
        } else if(cbHot.isChecked()) {
          iOnClickBtnListener.onClickBtnOk(WEATHER_DIALOG, hot);
        } else if(cbTemperate.isChecked()) {
          iOnClickBtnListener.onClickBtnOk(WEATHER_DIALOG, temperate);
        }
        // Runs whether or not a value was sent.
        dismiss();
        break;
    }
  }

  /**
   * The first argument is checked and the other two are cleared.
   * Callers pass the selected box first.
   */
  private void setUpCheckBox(CheckBox cb1, CheckBox cb2, CheckBox cb3) {
    cb1.setChecked(true);
    cb2.setChecked(false);
    cb3.setChecked(false);
  }

  @Override
  protected int provideLayout() {
    return R.layout.layout_dialog_weather;
  }
}
