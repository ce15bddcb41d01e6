/*
 * Connects SettingsFragment's annotated fields and click handler to a view tree: each required
 * view is looked up by id and stored in the fragment, and the two unit strings are read from
 * resources. Seven clickable views, the back image and the six setting rows, all forward clicks to
 * the single onViewClicked, which switches on the view id. unbind reverses this by clearing the
 * fragment's fields and detaching the listeners, and it may run only once.
 */
package com.evrovo.dailywaterreminder.ui.settings;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.ui.views.GPSImageView;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private SettingsFragment target;

  /**
   * References to the clickable views, kept so unbind can remove their listeners.
   */
  private View view7f0900a9;

  private View view7f0900ad;

  private View view7f0900af;

  private View view7f0900b1;

  private View view7f0900b3;

  private View view7f0900b5;

  private View view7f0900b7;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_fr_setting_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_fr_setting_back, "field 'imgBack'", GPSImageView.class);
    view7f0900b5 = view;
    // The debouncing listener ignores a tap that arrives before the previous tap has been handled
    // on the main thread, so a quick double tap opens one dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rll_unit, "field 'rllUnit' and method 'onViewClicked'");
    target.rllUnit = Utils.castView(view, R.id.rll_unit, "field 'rllUnit'", RelativeLayout.class);
    view7f0900b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rll_activity_level, "field 'rllActivityLevel' and method 'onViewClicked'");
    target.rllActivityLevel = Utils.castView(view, R.id.rll_activity_level, "field 'rllActivityLevel'", RelativeLayout.class);
    view7f0900a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rll_weather, "field 'rllWeather' and method 'onViewClicked'");
    target.rllWeather = Utils.castView(view, R.id.rll_weather, "field 'rllWeather'", RelativeLayout.class);
    view7f0900b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rll_intake_goal, "field 'rllIntakeGoal' and method 'onViewClicked'");
    target.rllIntakeGoal = Utils.castView(view, R.id.rll_intake_goal, "field 'rllIntakeGoal'", RelativeLayout.class);
    view7f0900ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rll_gender, "field 'rllGender' and method 'onViewClicked'");
    target.rllGender = Utils.castView(view, R.id.rll_gender, "field 'rllGender'", RelativeLayout.class);
    view7f0900af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rll_weight, "field 'rllWeight' and method 'onViewClicked'");
    target.rllWeight = Utils.castView(view, R.id.rll_weight, "field 'rllWeight'", RelativeLayout.class);
    view7f0900b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The label views are only read and written by the fragment, so they are looked up and cast
    // without listeners.
    target.txtUnit = Utils.findRequiredViewAsType(source, R.id.txt_unit, "field 'txtUnit'", TextView.class);
    target.txtActivityLevel = Utils.findRequiredViewAsType(source, R.id.txt_activity_level, "field 'txtActivityLevel'", TextView.class);
    target.txtWeather = Utils.findRequiredViewAsType(source, R.id.txt_weather, "field 'txtWeather'", TextView.class);
    target.txtIntakeGoal = Utils.findRequiredViewAsType(source, R.id.txt_intake_goal, "field 'txtIntakeGoal'", TextView.class);
    target.txtGender = Utils.findRequiredViewAsType(source, R.id.txt_gender, "field 'txtGender'", TextView.class);
    target.txtWeight = Utils.findRequiredViewAsType(source, R.id.txt_weight, "field 'txtWeight'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // Unit labels are read once, at bind time, from the resources of the view's context.
    target.kgMl = res.getString(R.string.kg_ml);
    target.ibsOz = res.getString(R.string.ibs);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // A second call finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's view references so the destroyed view tree is no longer reachable
    // through it.
    target.imgBack = null;
    target.rllUnit = null;
    target.rllActivityLevel = null;
    target.rllWeather = null;
    target.rllIntakeGoal = null;
    target.rllGender = null;
    target.rllWeight = null;
    target.txtUnit = null;
    target.txtActivityLevel = null;
    target.txtWeather = null;
    target.txtIntakeGoal = null;
    target.txtGender = null;
    target.txtWeight = null;

    // Removing each listener breaks the link from the views back to the fragment through the click
    // callbacks.
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;
    view7f0900a9.setOnClickListener(null);
    view7f0900a9 = null;
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
    view7f0900ad.setOnClickListener(null);
    view7f0900ad = null;
    view7f0900af.setOnClickListener(null);
    view7f0900af = null;
    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;
  }
}
