/*
 * Connects SettingActivity's annotated fields to its layout and sends clicks on the wake-up, sleep
 * and Next rows to its onViewClicked. Each clickable row is kept in a field so that unbind can
 * detach its listener. Unbind also nulls every bound field and can run only once.
 */
package com.evrovo.dailywaterreminder.ui.intro;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrovo.dailywaterreminder.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null as its already-unbound marker.
   */
  private SettingActivity target;

  private View view7f0900f8;

  private View view7f0900f7;

  private View view7f0900d9;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Text views need only a typed lookup. Rows that take clicks are first found as a plain View
    // so they can also be given a listener before the cast.
    target.txtWakeUp = Utils.findRequiredViewAsType(source, R.id.txt_wake_up, "field 'txtWakeUp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lnl_btn_wake_up, "field 'lnlBtnWakeUp' and method 'onViewClicked'");
    target.lnlBtnWakeUp = Utils.castView(view, R.id.lnl_btn_wake_up, "field 'lnlBtnWakeUp'", LinearLayout.class);
    view7f0900f8 = view;
    // All three listeners forward to one method that branches on the view id. The debouncing
    // listener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtSleep = Utils.findRequiredViewAsType(source, R.id.txt_sleep, "field 'txtSleep'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lnl_btn_sleep, "field 'lnlBtnSleep' and method 'onViewClicked'");
    target.lnlBtnSleep = Utils.castView(view, R.id.lnl_btn_sleep, "field 'lnlBtnSleep'", LinearLayout.class);
    view7f0900f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnNext, "field 'lnNext' and method 'onViewClicked'");
    target.lnNext = Utils.castView(view, R.id.lnNext, "field 'lnNext'", LinearLayout.class);
    view7f0900d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second call, after which the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtWakeUp = null;
    target.lnlBtnWakeUp = null;
    target.txtSleep = null;
    target.lnlBtnSleep = null;
    target.lnNext = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    view7f0900f8.setOnClickListener(null);
    view7f0900f8 = null;
    view7f0900f7.setOnClickListener(null);
    view7f0900f7 = null;
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
  }
}
