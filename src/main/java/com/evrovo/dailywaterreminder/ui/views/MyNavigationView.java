/*
 * Bottom navigation bar with Home, Report and Setting tabs plus an Add button. The selected tab's
 * text and icon are coloured blue and the others black, and Report and Setting also show an
 * underline border when selected. Tab taps update these visuals and notify the
 * OnClickNavigationBottom listener set through setNavigaListener. backState restores the Home look
 * without notifying anyone. Fields are bound only in the two-argument constructor.
 */
package com.evrovo.dailywaterreminder.ui.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrovo.dailywaterreminder.R;

public class MyNavigationView extends RelativeLayout {
    @BindView(R.id.lnl_btn_naviga_report) LinearLayout btnReport;
    @BindView(R.id.lnl_btn_naviga_setting) LinearLayout btnSetting;
    @BindView(R.id.lnl_naviga_boder_report) LinearLayout boderReport;
    @BindView(R.id.lnl_naviga_boder_setting) LinearLayout boderSetting;
    @BindView(R.id.img_naviga_report) ImageView imgReport;
    @BindView(R.id.img_naviga_setting) ImageView imgSetting;
    @BindView(R.id.txt_naviga_report) TextView txtReport;
    @BindView(R.id.txt_naviga_setting) TextView txtSetting;
    @BindView(R.id.rll_btn_naviga_add) RelativeLayout btnAdd;
    @BindView(R.id.img_naviga_home) ImageView imgHome;
    @BindView(R.id.txt_naviga_home) TextView txtHome;

    /**
     * May be null. clickBtnAdd and clickBtnHome check for null before calling it, and the Setting
     * and Report handlers do nothing at all without it.
     */
    private OnClickNavigationBottom onClickNavigationBottom;


    @OnClick(R.id.rll_btn_naviga_add)
    public void clickBtnAdd() {
        if (onClickNavigationBottom != null) {
            onClickNavigationBottom.clickBtnAdd();
        }
    }

    /**
     * Applies the Home look even when no listener is set, notifies the listener, then makes the
     * Add button visible, undoing any earlier hideBtnAdd.
     */
    @OnClick(R.id.lnl_btn_naviga_home)
    public void clickBtnHome() {
        // There is no Home border; Home is marked only by its blue text and icon.
        boderReport.setVisibility(View.INVISIBLE);
        boderSetting.setVisibility(View.INVISIBLE);
        txtReport.setTextColor(getResources().getColor(R.color.colorBlack));
        txtSetting.setTextColor(getResources().getColor(R.color.colorBlack));
        imgReport.setImageResource(R.drawable.ic_report_black);
        imgSetting.setImageResource(R.drawable.ic_settings_black);
        txtHome.setTextColor(getResources().getColor(R.color.colorBlue));
        imgHome.setImageResource(R.drawable.ic_home_blue);
        if (onClickNavigationBottom != null) {
            onClickNavigationBottom.clickBtnHome();
        }
        btnAdd.setVisibility(VISIBLE);
    }

    @OnClick(R.id.lnl_btn_naviga_setting)
    public void clickBtnNavigaSetting() {
        // Both the notification and the visual switch happen only when a listener is set, so
        // without one the tap changes nothing. The Add button's visibility is left as it is.
        if (onClickNavigationBottom != null) {
            onClickNavigationBottom.clickBtnSetting();
            boderReport.setVisibility(INVISIBLE);
            boderSetting.setVisibility(VISIBLE);
            txtReport.setTextColor(getResources().getColor(R.color.colorBlack));
            txtSetting.setTextColor(getResources().getColor(R.color.colorBlue));
            imgReport.setImageResource(R.drawable.ic_report_black);
            imgSetting.setImageResource(R.drawable.ic_settings_blue_2);
            txtHome.setTextColor(getResources().getColor(R.color.colorBlack));
            imgHome.setImageResource(R.drawable.ic_home_black);

        }
    }

    @OnClick(R.id.lnl_btn_naviga_report)
    public void clickBtnNavigaReport() {
        // Mirrors the Setting handler with the roles swapped: Report gets the border and the blue
        // text and icon, while Setting and Home turn black.
        if (onClickNavigationBottom != null) {
            onClickNavigationBottom.clickBtnReport();
            boderReport.setVisibility(VISIBLE);
            boderSetting.setVisibility(INVISIBLE);
            txtReport.setTextColor(getResources().getColor(R.color.colorBlue));
            txtSetting.setTextColor(getResources().getColor(R.color.colorBlack));
            imgReport.setImageResource(R.drawable.ic_report_blue_2);
            imgSetting.setImageResource(R.drawable.ic_settings_black);
            txtHome.setTextColor(getResources().getColor(R.color.colorBlack));
            imgHome.setImageResource(R.drawable.ic_home_black);


        }
    }


    public void setNavigaListener(OnClickNavigationBottom onClickNavigationBottom) {
        this.onClickNavigationBottom = onClickNavigationBottom;
    }

    public MyNavigationView(Context context) {
        super(context);
    }

    public MyNavigationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates into this view, so ButterKnife can find the layout's children starting from
        // here.
        inflater.inflate(R.layout.layout_navigation_view, this, true);
        ButterKnife.bind(this);
    }


    /**
     * Same visual reset as a Home tap, but it neither calls the listener nor touches the Add
     * button.
     */
    public void backState() {
        boderReport.setVisibility(INVISIBLE);
        boderSetting.setVisibility(INVISIBLE);
        txtReport.setTextColor(getResources().getColor(R.color.colorBlack));
        txtSetting.setTextColor(getResources().getColor(R.color.colorBlack));
        imgReport.setImageResource(R.drawable.ic_report_black);
        imgSetting.setImageResource(R.drawable.ic_settings_black);
        txtHome.setTextColor(getResources().getColor(R.color.colorBlue));
        imgHome.setImageResource(R.drawable.ic_home_blue);
    }

    public void showBtnAdd() {
        btnAdd.setVisibility(VISIBLE);
    }

    public void hideBtnAdd() {
        // GONE takes the button out of the layout. The INVISIBLE used for the tab borders keeps
        // their space.
        btnAdd.setVisibility(View.GONE);
    }

    public interface OnClickNavigationBottom {
        void clickBtnAdd();

        void clickBtnReport();

        void clickBtnSetting();

        void clickBtnHome();
    }

}
