/*
 * Binds HomeActivity's target text view and Start row and reads its seven strings, routing Start
 * taps through a debouncing listener to onViewClicked. ButterKnife.bind in onCreate runs this
 * constructor, so textInHome and the strings used for the saved entries are set before they are
 * read. unbind clears the two views and the listener but keeps the strings.
 */
package com.evrovo.dailywaterreminder.ui.intro;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrovo.dailywaterreminder.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View view7f0900f2;

  /**
   * The decor view is searched, so setContentView must come before binding, as it does in
   * onCreate.
   */
  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.txtMl = Utils.findRequiredViewAsType(source, R.id.txt_ml, "field 'txtMl'", TextView.class);
    // Throws if lnStart is missing from the layout, naming both the field and the handler in the
    // message.
    view = Utils.findRequiredView(source, R.id.lnStart, "field 'lnStart' and method 'onViewClicked'");
    target.lnStart = Utils.castView(view, R.id.lnStart, "field 'lnStart'", LinearLayout.class);
    view7f0900f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.textInHome = res.getString(R.string.text_home);
    target.sedentary = res.getString(R.string.sedentary);
    target.temperate = res.getString(R.string.temperate);
    target.minu60 = res.getString(R.string.minute_60);
    target.defaultMinutes = res.getString(R.string.default_minutes);
    target.classic = res.getString(R.string.classic);
    target.notify = res.getString(R.string.notify);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws here before the cleared view field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMl = null;
    target.lnStart = null;

    view7f0900f2.setOnClickListener(null);
    view7f0900f2 = null;
  }
}
