/*
 * Binds three views of MainActivity's layout into its fields and clears them again through
 * butterknife's Unbinder. The constructor looks each view up, and unbind may run only once.
 */
package com.evrovo.dailywaterreminder.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.ui.views.MyAddWaterView;
import com.evrovo.dailywaterreminder.ui.views.MyNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no root given, views are looked up from the activity window's decor view, so the
    // activity's content must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout change
    // shows up at bind time rather than as a later null field.
    target.myNavigationView = Utils.findRequiredViewAsType(source, R.id.naviga_setting, "field 'myNavigationView'", MyNavigationView.class);
    target.frameMain = Utils.findRequiredViewAsType(source, R.id.frame_main_setting, "field 'frameMain'", FrameLayout.class);
    target.myAddWaterView = Utils.findRequiredViewAsType(source, R.id.my_add_water_view, "field 'myAddWaterView'", MyAddWaterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails fast instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.myNavigationView = null;
    target.frameMain = null;
    target.myAddWaterView = null;
  }
}
