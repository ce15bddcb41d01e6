/*
 * Binds MyAddWaterView's fields to the views of its inflated layout and routes taps on the cancel
 * button to onViewClicked. unbind() reverses this and may be called only once.
 */
package com.evrovo.dailywaterreminder.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrovo.dailywaterreminder.R;

public class MyAddWaterView_ViewBinding implements Unbinder {
  private MyAddWaterView target;

  private View rllBtnCancelTypeWaterView;

  @UiThread
  public MyAddWaterView_ViewBinding(MyAddWaterView target) {
    // Uses the target itself as the search root, because MyAddWaterView inflates its layout into
    // itself.
    this(target, target);
  }

  @UiThread
  public MyAddWaterView_ViewBinding(final MyAddWaterView target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source; the description string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.rll_btn_cancel_type_water, "field 'rllBtnCancelTypeWater' and method 'onViewClicked'");
    target.rllBtnCancelTypeWater = Utils.castView(view, R.id.rll_btn_cancel_type_water, "field 'rllBtnCancelTypeWater'", RelativeLayout.class);
    // Kept so that unbind() can detach the click listener.
    rllBtnCancelTypeWaterView = view;
    // The debouncing listener collapses rapid repeat taps into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rcvTypeWater = Utils.findRequiredViewAsType(source, R.id.rcv_type_water, "field 'rcvTypeWater'", RecyclerView.class);
    target.lnlMainAdd = Utils.findRequiredViewAsType(source, R.id.lnl_main_add, "field 'lnlMainAdd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddWaterView target = this.target;
    // A second call throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rllBtnCancelTypeWater = null;
    target.rcvTypeWater = null;
    target.lnlMainAdd = null;

    rllBtnCancelTypeWaterView.setOnClickListener(null);
    rllBtnCancelTypeWaterView = null;
  }
}
