/*
 * Connects the OK button of the thank-you layout to IntroThanksActivity.onClick through a
 * debouncing listener and removes that listener in unbind. No field of the activity is set, so the
 * button is kept only in view7f090130 for unbind.
 */
package com.evrovo.dailywaterreminder.ui.intro;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrovo.dailywaterreminder.R;

public class IntroThanksActivity_ViewBinding implements Unbinder {
  private IntroThanksActivity target;

  private View view7f090130;

  @UiThread
  public IntroThanksActivity_ViewBinding(IntroThanksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroThanksActivity_ViewBinding(final IntroThanksActivity target, View source) {
    this.target = target;

    View view;
    // Throws if btn_ok is not in the layout, naming onClick in the message.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    view7f090130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws here before touching the already cleared view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view7f090130.setOnClickListener(null);
    view7f090130 = null;
  }
}
