/*
 * Connects ProfileActivity's annotated fields to views in its layout and sends clicks on the
 * weight row and the Next row to onViewClicked. The constructor looks up every view under the
 * given root, and unbind undoes each of those steps. When a binding is added or removed, both must
 * change together.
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
import com.evrovo.dailywaterreminder.ui.views.CustomToggleSwitch;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call throws IllegalStateException.
   */
  private ProfileActivity target;

  /**
   * Held only so that unbind can detach the click listener set on the weight row.
   */
  private View view7f090100;

  private View view7f0900d9;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.nItemsToggleSwitch = Utils.findRequiredViewAsType(source, R.id.n_items_toggle_switch, "field 'nItemsToggleSwitch'", CustomToggleSwitch.class);
    target.txtWeightAtcProfile = Utils.findRequiredViewAsType(source, R.id.txt_weight_atc_profile, "field 'txtWeightAtcProfile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lnl_weight_atc_profile, "field 'lnlWeightAtcProfile' and method 'onViewClicked'");
    target.lnlWeightAtcProfile = Utils.castView(view, R.id.lnl_weight_atc_profile, "field 'lnlWeightAtcProfile'", LinearLayout.class);
    view7f090100 = view;
    // Both rows forward to the same method, which tells them apart by view id. The debouncing
    // listener drops repeat clicks that arrive in quick succession.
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
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nItemsToggleSwitch = null;
    target.txtWeightAtcProfile = null;
    target.lnlWeightAtcProfile = null;
    target.lnNext = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    view7f090100.setOnClickListener(null);
    view7f090100 = null;
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
  }
}
