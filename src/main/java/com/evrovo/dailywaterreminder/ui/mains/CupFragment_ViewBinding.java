/*
 * Connects CupFragment's fields to its inflated view. The constructor looks up the wave progress
 * view by id, failing if it is missing or of another type, and reads the ml string from the view's
 * resources. unbind clears the view reference, and can do so only once.
 */
package com.evrovo.dailywaterreminder.ui.mains;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fanrunqi.waveprogress.WaveProgressView;

import com.evrovo.dailywaterreminder.R;

public class CupFragment_ViewBinding implements Unbinder {
  private CupFragment target;

  @UiThread
  public CupFragment_ViewBinding(CupFragment target, View source) {
    this.target = target;

    target.waveProgressView = Utils.findRequiredViewAsType(source, R.id.cup_cup_cup, "field 'waveProgressView'", WaveProgressView.class);

    Context context = source.getContext();
    target.ml = context.getResources().getString(R.string.ml);
  }

  @Override
  @CallSuper
  public void unbind() {
    CupFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waveProgressView = null;
  }
}
