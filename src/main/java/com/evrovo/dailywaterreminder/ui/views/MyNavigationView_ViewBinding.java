/*
 * Connects MyNavigationView's fields to the views of its inflated layout and wires its four
 * tappable views (Report, Setting, Add and Home) to the matching click methods. The constructor
 * looks up every id in the source view and throws if any is missing. unbind() nulls all eleven
 * fields, removes the four click listeners, and may run only once.
 */
package com.evrovo.dailywaterreminder.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrovo.dailywaterreminder.R;

public class MyNavigationView_ViewBinding implements Unbinder {
  private MyNavigationView target;

  /**
   * These four references keep the clickable views so that unbind() can clear their listeners. The
   * Home row has no field in the target, so btnHomeView is the only handle on it.
   */
  private View btnReportView;
  private View btnSettingView;
  private View btnAddView;
  private View btnHomeView;

  @UiThread
  public MyNavigationView_ViewBinding(MyNavigationView target) {
    // The target is also the search root, because MyNavigationView inflates its layout into
    // itself.
    this(target, target);
  }

  @UiThread
  public MyNavigationView_ViewBinding(final MyNavigationView target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once, cast into its field and given a debouncing listener.
    // The listener collapses rapid repeat taps into a single call of the target's method.
    view = Utils.findRequiredView(source, R.id.lnl_btn_naviga_report, "field 'btnReport' and method 'clickBtnNavigaReport'");
    target.btnReport = Utils.castView(view, R.id.lnl_btn_naviga_report, "field 'btnReport'", LinearLayout.class);
    btnReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnNavigaReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnl_btn_naviga_setting, "field 'btnSetting' and method 'clickBtnNavigaSetting'");
    target.btnSetting = Utils.castView(view, R.id.lnl_btn_naviga_setting, "field 'btnSetting'", LinearLayout.class);
    btnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnNavigaSetting();
      }
    });
    // Views that only display state are looked up and type-checked in one step. A missing id or a
    // wrong class throws, and the message names the field.
    target.boderReport = Utils.findRequiredViewAsType(source, R.id.lnl_naviga_boder_report, "field 'boderReport'", LinearLayout.class);
    target.boderSetting = Utils.findRequiredViewAsType(source, R.id.lnl_naviga_boder_setting, "field 'boderSetting'", LinearLayout.class);
    target.imgReport = Utils.findRequiredViewAsType(source, R.id.img_naviga_report, "field 'imgReport'", ImageView.class);
    target.imgSetting = Utils.findRequiredViewAsType(source, R.id.img_naviga_setting, "field 'imgSetting'", ImageView.class);
    target.txtReport = Utils.findRequiredViewAsType(source, R.id.txt_naviga_report, "field 'txtReport'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txt_naviga_setting, "field 'txtSetting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rll_btn_naviga_add, "field 'btnAdd' and method 'clickBtnAdd'");
    target.btnAdd = Utils.castView(view, R.id.rll_btn_naviga_add, "field 'btnAdd'", RelativeLayout.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnAdd();
      }
    });
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_naviga_home, "field 'imgHome'", ImageView.class);
    target.txtHome = Utils.findRequiredViewAsType(source, R.id.txt_naviga_home, "field 'txtHome'", TextView.class);
    // Home is bound only for its click, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.lnl_btn_naviga_home, "method 'clickBtnHome'");
    btnHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnHome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNavigationView target = this.target;
    // A second unbind() throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnReport = null;
    target.btnSetting = null;
    target.boderReport = null;
    target.boderSetting = null;
    target.imgReport = null;
    target.imgSetting = null;
    target.txtReport = null;
    target.txtSetting = null;
    target.btnAdd = null;
    target.imgHome = null;
    target.txtHome = null;

    // Detaching the listeners stops later taps from reaching the target's methods.
    btnReportView.setOnClickListener(null);
    btnReportView = null;
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
  }
}
